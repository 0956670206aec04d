/*
 * Gives typed access to the six views of picker_breathold_hold_backdrop: the card, the hold
 * switch, the time group with its minute and second pickers, and the free-hold group. Inflate
 * overloads reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap
 * an already inflated root. The concrete subclass finds the views and passes them to the protected
 * constructor, which keeps them in final fields.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tallaza.breathholdbe.R;

/**
 * Binding for picker_breathold_hold_backdrop. The switch shows either the minutes/seconds pickers
 * (clTime) or the free-hold label (clFreeHold).
 */
public abstract class PickerBreatholdHoldBackdropBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFreeHold;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final MaterialCardView mcvPicker;

  @NonNull
  public final NumberPicker pickerMinutes;

  @NonNull
  public final NumberPicker pickerSeconds;

  @NonNull
  public final SwitchMaterial smHold;

  /**
   * Receives the views already cast, in name order rather than in the subclass's slot order.
   */
  protected PickerBreatholdHoldBackdropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFreeHold, ConstraintLayout clTime,
      MaterialCardView mcvPicker, NumberPicker pickerMinutes, NumberPicker pickerSeconds,
      SwitchMaterial smHold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFreeHold = clFreeHold;
    this.clTime = clTime;
    this.mcvPicker = mcvPicker;
    this.pickerMinutes = pickerMinutes;
    this.pickerSeconds = pickerSeconds;
    this.smHold = smHold;
  }

  @NonNull
  public static PickerBreatholdHoldBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the app-wide default component and defers to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerBreatholdHoldBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the card is returned
    // unattached.
    return ViewDataBinding.<PickerBreatholdHoldBackdropBinding>inflateInternal(inflater, R.layout.picker_breathold_hold_backdrop, root, attachToRoot, component);
  }

  @NonNull
  public static PickerBreatholdHoldBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: resolves the default component and continues with the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerBreatholdHoldBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the card comes back detached, without layout parameters from any
    // container.
    return ViewDataBinding.<PickerBreatholdHoldBackdropBinding>inflateInternal(inflater, R.layout.picker_breathold_hold_backdrop, null, false, component);
  }

  public static PickerBreatholdHoldBackdropBinding bind(@NonNull View view) {
    // Resolves the default component and forwards to the two-argument bind, which expects this
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerBreatholdHoldBackdropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of picker_breathold_hold_backdrop.
    return (PickerBreatholdHoldBackdropBinding)bind(component, view, R.layout.picker_breathold_hold_backdrop);
  }
}
