/*
 * Declares the typed data-binding handle for the cycles backdrop layout, with its card, row
 * container and number picker as final fields. Every static inflate and bind overload reaches
 * ViewDataBinding with this layout's resource id, and a concrete subclass supplies the resolved
 * views. Overloads without a component argument pass the default component from DataBindingUtil.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

public abstract class PickerCyclesBackdropBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCycles;

  @NonNull
  public final MaterialCardView mcvPicker;

  @NonNull
  public final NumberPicker pickerCycles;

  /**
   * Only subclasses call this, handing in views they have already resolved. _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected PickerCyclesBackdropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCycles, MaterialCardView mcvPicker, NumberPicker pickerCycles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCycles = llCycles;
    this.mcvPicker = mcvPicker;
    this.pickerCycles = pickerCycles;
  }

  @NonNull
  public static PickerCyclesBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickerCyclesBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and builds the binding object for the inflated view.
    return ViewDataBinding.<PickerCyclesBackdropBinding>inflateInternal(inflater, R.layout.picker_cycles_backdrop, root, attachToRoot, component);
  }

  @NonNull
  public static PickerCyclesBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickerCyclesBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the root gets no container layout parameters
    // and stays detached.
    return ViewDataBinding.<PickerCyclesBackdropBinding>inflateInternal(inflater, R.layout.picker_cycles_backdrop, null, false, component);
  }

  @NonNull
  public static PickerCyclesBackdropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickerCyclesBackdropBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by this layout id and returns the general ViewDataBinding type, so
    // its result is cast back to this class.
    return (PickerCyclesBackdropBinding)bind(component, view, R.layout.picker_cycles_backdrop);
  }
}
