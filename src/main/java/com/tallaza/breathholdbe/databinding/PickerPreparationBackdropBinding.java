/*
 * Data-binding base for the picker_preparation_backdrop layout. It exposes a card whose views fall
 * into a time group and an assist group: minutes and seconds pickers, a time-assist switch, and a
 * breath-assist spinner with its label, all as final fields. Every inflate and bind overload ends
 * in ViewDataBinding. ViewDataBinding picks the concrete subclass for this layout resource and
 * constructs it with the views it found by ID, and that constructor is the only place the fields
 * are set. The overloads that take a component are deprecated; the others supply DataBindingUtil's
 * default component.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tallaza.breathholdbe.R;

public abstract class PickerPreparationBackdropBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAssist;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final MaterialCardView mcvPicker;

  /**
   * Typed as a plain View, so code that needs a specific widget type must cast it.
   */
  @NonNull
  public final View myTimePickerColonTwo;

  @NonNull
  public final LinearLayout pickerHolder;

  @NonNull
  public final NumberPicker pickerMinutes;

  @NonNull
  public final NumberPicker pickerSeconds;

  @NonNull
  public final SwitchMaterial smTimeAssist;

  @NonNull
  public final Spinner spBreathAssist;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvPickAssistText;

  /**
   * Protected and filled only by a subclass. The parameter order must match the order in which the
   * subclass casts its bindings array.
   */
  protected PickerPreparationBackdropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAssist, ConstraintLayout clTime,
      MaterialCardView mcvPicker, View myTimePickerColonTwo, LinearLayout pickerHolder,
      NumberPicker pickerMinutes, NumberPicker pickerSeconds, SwitchMaterial smTimeAssist,
      Spinner spBreathAssist, TextView textView, TextView tvPickAssistText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAssist = clAssist;
    this.clTime = clTime;
    this.mcvPicker = mcvPicker;
    this.myTimePickerColonTwo = myTimePickerColonTwo;
    this.pickerHolder = pickerHolder;
    this.pickerMinutes = pickerMinutes;
    this.pickerSeconds = pickerSeconds;
    this.smTimeAssist = smTimeAssist;
    this.spBreathAssist = spBreathAssist;
    this.textView = textView;
    this.tvPickAssistText = tvPickAssistText;
  }

  @NonNull
  public static PickerPreparationBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerPreparationBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // binds the result.
    return ViewDataBinding.<PickerPreparationBackdropBinding>inflateInternal(inflater, R.layout.picker_preparation_backdrop, root, attachToRoot, component);
  }

  @NonNull
  public static PickerPreparationBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; DataBindingUtil's default component is filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerPreparationBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false returns a detached tree whose root layout params are
    // not resolved.
    return ViewDataBinding.<PickerPreparationBackdropBinding>inflateInternal(inflater, R.layout.picker_preparation_backdrop, null, false, component);
  }

  public static PickerPreparationBackdropBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerPreparationBackdropBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a picker_preparation_backdrop tree, because the result is cast
    // to this type.
    return (PickerPreparationBackdropBinding)bind(component, view, R.layout.picker_preparation_backdrop);
  }
}
