/*
 * Declares the typed data-binding handle for the decrement backdrop layout. It exposes the card,
 * two constraint containers, a number picker, a spinner and three text views as final fields. The
 * static inflate and bind overloads all go through ViewDataBinding with this layout's resource id,
 * and the subclass passes in the resolved views. Overloads with no component argument supply
 * DataBindingUtil's default component.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

public abstract class PickerDecrementBackdropBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRemove;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final MaterialCardView mcvPicker;

  @NonNull
  public final NumberPicker pickerRemoveCycle;

  @NonNull
  public final Spinner spFrom;

  @NonNull
  public final TextView tvChangeText;

  @NonNull
  public final TextView tvCycleText;

  @NonNull
  public final TextView tvRemoveText;

  /**
   * Called only by subclasses with views already resolved. Each field is assigned exactly once
   * here. _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected PickerDecrementBackdropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRemove, ConstraintLayout clTime,
      MaterialCardView mcvPicker, NumberPicker pickerRemoveCycle, Spinner spFrom,
      TextView tvChangeText, TextView tvCycleText, TextView tvRemoveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRemove = clRemove;
    this.clTime = clTime;
    this.mcvPicker = mcvPicker;
    this.pickerRemoveCycle = pickerRemoveCycle;
    this.spFrom = spFrom;
    this.tvChangeText = tvChangeText;
    this.tvCycleText = tvCycleText;
    this.tvRemoveText = tvRemoveText;
  }

  @NonNull
  public static PickerDecrementBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickerDecrementBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the decrement layout under root, attaching it only when
    // attachToRoot is true. It returns the binding built for the inflated view.
    return ViewDataBinding.<PickerDecrementBackdropBinding>inflateInternal(inflater, R.layout.picker_decrement_backdrop, root, attachToRoot, component);
  }

  @NonNull
  public static PickerDecrementBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickerDecrementBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the inflated root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<PickerDecrementBackdropBinding>inflateInternal(inflater, R.layout.picker_decrement_backdrop, null, false, component);
  }

  @NonNull
  public static PickerDecrementBackdropBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickerDecrementBackdropBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by this layout id and returns the general ViewDataBinding type, hence
    // the cast back to this class.
    return (PickerDecrementBackdropBinding)bind(component, view, R.layout.picker_decrement_backdrop);
  }
}
