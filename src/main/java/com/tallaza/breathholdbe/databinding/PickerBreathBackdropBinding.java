/*
 * Gives typed access to the card and spinner of the picker_breath_backdrop layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * wraps a view that is already inflated. Both routes return the concrete subclass, which fills the
 * two final fields once in its constructor, so they point at the same views for the binding's
 * whole life.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

/**
 * Binding for picker_breath_backdrop: the card with the breathing-exercise spinner. The root card
 * is exposed as mcvBreath.
 */
public abstract class PickerBreathBackdropBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView mcvBreath;

  @NonNull
  public final Spinner spBreathAssist;

  /**
   * Receives views the subclass has already found in the inflated tree and passes the local field
   * count on to ViewDataBinding.
   */
  protected PickerBreathBackdropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView mcvBreath, Spinner spBreathAssist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvBreath = mcvBreath;
    this.spBreathAssist = spBreathAssist;
  }

  @NonNull
  public static PickerBreathBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the app-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerBreathBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned card is not
    // added to it.
    return ViewDataBinding.<PickerBreathBackdropBinding>inflateInternal(inflater, R.layout.picker_breath_backdrop, root, attachToRoot, component);
  }

  @NonNull
  public static PickerBreathBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument route: resolves the default component and falls through to the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerBreathBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the card is returned detached and has no container to
    // build layout parameters from.
    return ViewDataBinding.<PickerBreathBackdropBinding>inflateInternal(inflater, R.layout.picker_breath_backdrop, null, false, component);
  }

  public static PickerBreathBackdropBinding bind(@NonNull View view) {
    // Resolves the default component and defers to the two-argument bind, whose cast needs this
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerBreathBackdropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of picker_breath_backdrop.
    return (PickerBreathBackdropBinding)bind(component, view, R.layout.picker_breath_backdrop);
  }
}
