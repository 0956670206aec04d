/*
 * Declares the typed data-binding handle for the free-cycles backdrop layout. It exposes eight
 * final fields: two constraint containers, two linear layouts, the card, a number picker, a
 * material switch and a text view. The static inflate and bind overloads all pass this layout's
 * resource id to ViewDataBinding, and a concrete subclass resolves the views and passes them to
 * the constructor. Overloads that omit the component argument use the default component registered
 * with DataBindingUtil.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tallaza.breathholdbe.R;

public abstract class PickerCyclesFreeBackdropBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCycles;

  @NonNull
  public final ConstraintLayout clFreeCycles;

  @NonNull
  public final LinearLayout llCycleContainer;

  @NonNull
  public final LinearLayout llCycles;

  @NonNull
  public final MaterialCardView mcvPicker;

  @NonNull
  public final NumberPicker pickerCycles;

  @NonNull
  public final SwitchMaterial smCycles;

  @NonNull
  public final TextView tvFreeCyclesText;

  /**
   * Stores the views a subclass has already resolved; fields are assigned once and never change.
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected PickerCyclesFreeBackdropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCycles, ConstraintLayout clFreeCycles,
      LinearLayout llCycleContainer, LinearLayout llCycles, MaterialCardView mcvPicker,
      NumberPicker pickerCycles, SwitchMaterial smCycles, TextView tvFreeCyclesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCycles = clCycles;
    this.clFreeCycles = clFreeCycles;
    this.llCycleContainer = llCycleContainer;
    this.llCycles = llCycles;
    this.mcvPicker = mcvPicker;
    this.pickerCycles = pickerCycles;
    this.smCycles = smCycles;
    this.tvFreeCyclesText = tvFreeCyclesText;
  }

  @NonNull
  public static PickerCyclesFreeBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickerCyclesFreeBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the free-cycles layout under root, attaching it only when
    // attachToRoot is true. It returns the binding built for the inflated view.
    return ViewDataBinding.<PickerCyclesFreeBackdropBinding>inflateInternal(inflater, R.layout.picker_cycles_free_backdrop, root, attachToRoot, component);
  }

  @NonNull
  public static PickerCyclesFreeBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickerCyclesFreeBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root has no container layout parameters.
    return ViewDataBinding.<PickerCyclesFreeBackdropBinding>inflateInternal(inflater, R.layout.picker_cycles_free_backdrop, null, false, component);
  }

  @NonNull
  public static PickerCyclesFreeBackdropBinding bind(@NonNull View view) {
    // Binds a view the caller already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PickerCyclesFreeBackdropBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by this layout id and returns the general type, so the
    // result is cast back to this class.
    return (PickerCyclesFreeBackdropBinding)bind(component, view, R.layout.picker_cycles_free_backdrop);
  }
}
