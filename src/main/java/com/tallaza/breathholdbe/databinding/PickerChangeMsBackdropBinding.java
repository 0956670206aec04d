/*
 * Gives typed access to the card and its every-cycle, sign and seconds pickers in
 * picker_change_ms_backdrop. All inflate overloads end in ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads wrap an already inflated root. The concrete subclass
 * finds the four views and passes them in, and the protected constructor stores them in final
 * fields.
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
 * Binding for picker_change_ms_backdrop: every-cycle, sign and seconds pickers in one card.
 */
public abstract class PickerChangeMsBackdropBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView mcvPicker;

  @NonNull
  public final NumberPicker pickerChangeSign;

  @NonNull
  public final NumberPicker pickerEveryCycle;

  @NonNull
  public final NumberPicker pickerSeconds;

  /**
   * The three pickers arrive in name order (sign, every cycle, seconds), not in their slot order.
   */
  protected PickerChangeMsBackdropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView mcvPicker, NumberPicker pickerChangeSign,
      NumberPicker pickerEveryCycle, NumberPicker pickerSeconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvPicker = mcvPicker;
    this.pickerChangeSign = pickerChangeSign;
    this.pickerEveryCycle = pickerEveryCycle;
    this.pickerSeconds = pickerSeconds;
  }

  @NonNull
  public static PickerChangeMsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the app-wide default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerChangeMsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only provides layout parameters and the card is not added to
    // it.
    return ViewDataBinding.<PickerChangeMsBackdropBinding>inflateInternal(inflater, R.layout.picker_change_ms_backdrop, root, attachToRoot, component);
  }

  @NonNull
  public static PickerChangeMsBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent: gets the default component and uses the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerChangeMsBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the card detached, with no parent to derive layout
    // parameters.
    return ViewDataBinding.<PickerChangeMsBackdropBinding>inflateInternal(inflater, R.layout.picker_change_ms_backdrop, null, false, component);
  }

  public static PickerChangeMsBackdropBinding bind(@NonNull View view) {
    // Resolves the default component and defers to the two-argument bind, which needs this
    // layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerChangeMsBackdropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of picker_change_ms_backdrop.
    return (PickerChangeMsBackdropBinding)bind(component, view, R.layout.picker_change_ms_backdrop);
  }
}
