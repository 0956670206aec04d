/*
 * Gives typed access to the seven views of picker_breathing_ttr_backdrop: the card, the time/reps
 * switch, the two groups and their minute, second and reps pickers. The inflate overloads funnel
 * into ViewDataBinding.inflateInternal with this layout id, while the bind overloads wrap an
 * already inflated root. The concrete subclass locates the views and hands them to the protected
 * constructor, which keeps them in final fields.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tallaza.breathholdbe.R;

/**
 * Binding for picker_breathing_ttr_backdrop. The switch chooses between total time (minutes and
 * seconds in llTime) and repetitions (llReps).
 */
public abstract class PickerBreathingTtrBackdropBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llReps;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final MaterialCardView mcvPicker;

  @NonNull
  public final NumberPicker pickerMinutes;

  @NonNull
  public final NumberPicker pickerReps;

  @NonNull
  public final NumberPicker pickerSeconds;

  @NonNull
  public final SwitchMaterial smTimeReps;

  /**
   * Views come in name order (llReps, llTime, mcvPicker and so on), not in the order the subclass
   * numbers them.
   */
  protected PickerBreathingTtrBackdropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llReps, LinearLayout llTime, MaterialCardView mcvPicker,
      NumberPicker pickerMinutes, NumberPicker pickerReps, NumberPicker pickerSeconds,
      SwitchMaterial smTimeReps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReps = llReps;
    this.llTime = llTime;
    this.mcvPicker = mcvPicker;
    this.pickerMinutes = pickerMinutes;
    this.pickerReps = pickerReps;
    this.pickerSeconds = pickerSeconds;
    this.smTimeReps = smTimeReps;
  }

  @NonNull
  public static PickerBreathingTtrBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the app-wide default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerBreathingTtrBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false makes root serve only for layout parameters; the card is not added to it.
    return ViewDataBinding.<PickerBreathingTtrBackdropBinding>inflateInternal(inflater, R.layout.picker_breathing_ttr_backdrop, root, attachToRoot, component);
  }

  @NonNull
  public static PickerBreathingTtrBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: fetches the default component and continues with the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerBreathingTtrBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the card is returned detached and without parent-derived
    // layout parameters.
    return ViewDataBinding.<PickerBreathingTtrBackdropBinding>inflateInternal(inflater, R.layout.picker_breathing_ttr_backdrop, null, false, component);
  }

  public static PickerBreathingTtrBackdropBinding bind(@NonNull View view) {
    // Resolves the default component and forwards to the two-argument bind, which needs this
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerBreathingTtrBackdropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of picker_breathing_ttr_backdrop.
    return (PickerBreathingTtrBackdropBinding)bind(component, view, R.layout.picker_breathing_ttr_backdrop);
  }
}
