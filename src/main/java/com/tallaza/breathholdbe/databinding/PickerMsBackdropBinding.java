/*
 * Exposes the views of the picker_ms_backdrop layout as public final fields: a card holding a
 * minutes and a seconds NumberPicker, a colon view between them and a text view. Every static
 * inflate and bind method ends in ViewDataBinding. ViewDataBinding picks the concrete subclass for
 * this layout resource and runs its constructor, and that constructor is the only place these
 * fields get set. The overloads without a component argument pass DataBindingUtil's default
 * component, which is the usual entry point.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

public abstract class PickerMsBackdropBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final MaterialCardView mcvPicker;

  @NonNull
  public final View myTimePickerColonTwo;

  @NonNull
  public final NumberPicker pickerMinutes;

  @NonNull
  public final NumberPicker pickerSeconds;

  @NonNull
  public final TextView textView;

  /**
   * Protected so that only a subclass can build this, handing over views it has already found.
   * _localFieldCount tells the base class how many observed fields it tracks.
   */
  protected PickerMsBackdropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTime, MaterialCardView mcvPicker, View myTimePickerColonTwo,
      NumberPicker pickerMinutes, NumberPicker pickerSeconds, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTime = clTime;
    this.mcvPicker = mcvPicker;
    this.myTimePickerColonTwo = myTimePickerColonTwo;
    this.pickerMinutes = pickerMinutes;
    this.pickerSeconds = pickerSeconds;
    this.textView = textView;
  }

  @NonNull
  public static PickerMsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerMsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, adds it to root only when attachToRoot is
    // true, and then binds the new view tree.
    return ViewDataBinding.<PickerMsBackdropBinding>inflateInternal(inflater, R.layout.picker_ms_backdrop, root, attachToRoot, component);
  }

  @NonNull
  public static PickerMsBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerMsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the view detached, so layout params declared on its root are not
    // resolved against any parent.
    return ViewDataBinding.<PickerMsBackdropBinding>inflateInternal(inflater, R.layout.picker_ms_backdrop, null, false, component);
  }

  public static PickerMsBackdropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerMsBackdropBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a picker_ms_backdrop tree, because the result is cast to this
    // type.
    return (PickerMsBackdropBinding)bind(component, view, R.layout.picker_ms_backdrop);
  }
}
