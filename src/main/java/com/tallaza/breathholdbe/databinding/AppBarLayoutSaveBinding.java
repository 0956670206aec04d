/*
 * Declares the data-binding type for the app_bar_layout_save layout and exposes its AppBarLayout
 * and MaterialToolbar as final fields set by the constructor. Its static inflate and bind methods
 * do no view lookups themselves; they pass the layout id and a binding component to
 * ViewDataBinding, which creates the concrete binding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.tallaza.breathholdbe.R;

public abstract class AppBarLayoutSaveBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablAnchor;

  @NonNull
  public final MaterialToolbar topMaterialToolbar;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and is passed straight
   * to ViewDataBinding.
   */
  protected AppBarLayoutSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout ablAnchor, MaterialToolbar topMaterialToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablAnchor = ablAnchor;
    this.topMaterialToolbar = topMaterialToolbar;
  }

  @NonNull
  public static AppBarLayoutSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarLayoutSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AppBarLayoutSaveBinding>inflateInternal(inflater, R.layout.app_bar_layout_save, parent, attachToParent, component);
  }

  @NonNull
  public static AppBarLayoutSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarLayoutSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppBarLayoutSaveBinding>inflateInternal(inflater, R.layout.app_bar_layout_save, null, false, component);
  }

  public static AppBarLayoutSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarLayoutSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning a binding of this type for
    // R.layout.app_bar_layout_save.
    return (AppBarLayoutSaveBinding) bind(component, view, R.layout.app_bar_layout_save);
  }
}
