/*
 * Gives typed access to the card and the two NumberPickers of picker_breathing_sms_backdrop. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads wrap a view already inflated from it. The concrete subclass finds the three views and
 * passes them to the protected constructor, which stores them in final fields for the binding's
 * life.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

/**
 * Binding for picker_breathing_sms_backdrop: a seconds picker and a tenths picker inside one card,
 * used for the inhale, retain, exhale and sustain times.
 */
public abstract class PickerBreathingSmsBackdropBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView mcvPicker;

  @NonNull
  public final NumberPicker pickerMillis;

  @NonNull
  public final NumberPicker pickerSeconds;

  /**
   * Fields arrive already found and cast; their order here is by name, not by their slot numbers.
   */
  protected PickerBreathingSmsBackdropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView mcvPicker, NumberPicker pickerMillis,
      NumberPicker pickerSeconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvPicker = mcvPicker;
    this.pickerMillis = pickerMillis;
    this.pickerSeconds = pickerSeconds;
  }

  @NonNull
  public static PickerBreathingSmsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the app-wide default component and forwards to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerBreathingSmsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the card comes back
    // unattached.
    return ViewDataBinding.<PickerBreathingSmsBackdropBinding>inflateInternal(inflater, R.layout.picker_breathing_sms_backdrop, root, attachToRoot, component);
  }

  @NonNull
  public static PickerBreathingSmsBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent: picks up the default component and uses the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerBreathingSmsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the card detached, with no container to build layout
    // parameters from.
    return ViewDataBinding.<PickerBreathingSmsBackdropBinding>inflateInternal(inflater, R.layout.picker_breathing_sms_backdrop, null, false, component);
  }

  public static PickerBreathingSmsBackdropBinding bind(@NonNull View view) {
    // Resolves the default component and defers to the two-argument bind, which expects this
    // layout's root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerBreathingSmsBackdropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of picker_breathing_sms_backdrop.
    return (PickerBreathingSmsBackdropBinding)bind(component, view, R.layout.picker_breathing_sms_backdrop);
  }
}
