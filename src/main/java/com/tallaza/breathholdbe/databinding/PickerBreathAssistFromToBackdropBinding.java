/*
 * Gives typed access to the card and the two number pickers of the
 * picker_breath_assist_from_to_backdrop layout. Every inflate overload ends in inflateInternal
 * with that layout's id and differs only in parent, attach flag and binding component; the
 * overloads without a component pass DataBindingUtil's default. bind wraps a view that is already
 * inflated, and the subclass fills the three view fields through the protected constructor.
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
 * Binding for picker_breath_assist_from_to_backdrop: the first and last cycle pickers of a breathing
 * assist range.
 */
public abstract class PickerBreathAssistFromToBackdropBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView mcvPicker;

  @NonNull
  public final NumberPicker pickerFromCycle;

  @NonNull
  public final NumberPicker pickerToCycle;

  protected PickerBreathAssistFromToBackdropBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView mcvPicker, NumberPicker pickerFromCycle,
      NumberPicker pickerToCycle) {
    // The local field count goes on to ViewDataBinding unchanged; it is the number of observable
    // fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvPicker = mcvPicker;
    this.pickerFromCycle = pickerFromCycle;
    this.pickerToCycle = pickerToCycle;
  }

  @NonNull
  public static PickerBreathAssistFromToBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerBreathAssistFromToBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PickerBreathAssistFromToBackdropBinding>inflateInternal(inflater, R.layout.picker_breath_assist_from_to_backdrop, root, attachToRoot, component);
  }

  @NonNull
  public static PickerBreathAssistFromToBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PickerBreathAssistFromToBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned binding's root
    // view to the hierarchy itself.
    return ViewDataBinding.<PickerBreathAssistFromToBackdropBinding>inflateInternal(inflater, R.layout.picker_breath_assist_from_to_backdrop, null, false, component);
  }

  /**
   * The view passed in must be the root of this layout, as the cast in the overload below
   * requires.
   */
  public static PickerBreathAssistFromToBackdropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PickerBreathAssistFromToBackdropBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of picker_breath_assist_from_to_backdrop.
    return (PickerBreathAssistFromToBackdropBinding)bind(component, view, R.layout.picker_breath_assist_from_to_backdrop);
  }
}
