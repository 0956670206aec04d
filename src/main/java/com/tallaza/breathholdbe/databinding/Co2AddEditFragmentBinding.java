/*
 * Declares the data-binding holder for the co2_add_edit_fragment layout, the add/edit form for a
 * CO2 table that is bound to a CO2AddEditViewModel. Besides plain views, it keeps nested bindings
 * for the included picker backdrops and the save app bar. Every inflate and bind overload ends in
 * ViewDataBinding's static helpers, with DataBindingUtil's default component used where the caller
 * gives none. Concrete subclasses supply setViewModel, and only the field is stored here.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallaza.breathholdbe.R;
import com.tallaza.breathholdbe.ui.co2.viewmodels.CO2AddEditViewModel;

/**
 * Abstract because the work of pushing view-model values into the views happens in the subclass
 * that implements setViewModel.
 */
public abstract class Co2AddEditFragmentBinding extends ViewDataBinding {
  /**
   * A nested binding, not a View, so the included layout's own views are reached through this
   * field's members.
   */
  @NonNull
  public final AppBarLayoutSaveBinding appBarLayout;

  @NonNull
  public final PickerPreparationBackdropBinding breathBackdrop;

  @NonNull
  public final ConstraintLayout clBreath;

  @NonNull
  public final ConstraintLayout clCycle;

  @NonNull
  public final ConstraintLayout clDecrement;

  @NonNull
  public final ConstraintLayout clHold;

  @NonNull
  public final PickerCyclesBackdropBinding cycleBackdrop;

  @NonNull
  public final PickerDecrementBackdropBinding decrementAssistBackdrop;

  /**
   * decrementBackdrop and holdBackdrop share the PickerMsBackdropBinding type, so the same
   * included layout appears twice and each copy has its own binding.
   */
  @NonNull
  public final PickerMsBackdropBinding decrementBackdrop;

  @NonNull
  public final EditText etName;

  @NonNull
  public final PickerMsBackdropBinding holdBackdrop;

  @NonNull
  public final ImageView ivBreathMore;

  @NonNull
  public final ImageView ivCycleMore;

  @NonNull
  public final ImageView ivDecrementMore;

  @NonNull
  public final ImageView ivHoldMore;

  @NonNull
  public final LinearLayout llBreathContainer;

  @NonNull
  public final LinearLayout llCycleContainer;

  @NonNull
  public final LinearLayout llDecrementContainer;

  @NonNull
  public final LinearLayout llHoldContainer;

  /**
   * Typed as ConstraintLayout despite its ll prefix, so callers must treat it as a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llTitleCategory;

  @NonNull
  public final MaterialButton mbPreview;

  @NonNull
  public final ScrollView productGrid;

  @NonNull
  public final TextView tvBreathAssist;

  @NonNull
  public final TextView tvBreathText;

  @NonNull
  public final TextView tvBreathTime;

  @NonNull
  public final TextView tvCycleReps;

  @NonNull
  public final TextView tvCycleText;

  @NonNull
  public final TextView tvDecrementText;

  @NonNull
  public final TextView tvDecrementTime;

  @NonNull
  public final TextView tvHoldText;

  @NonNull
  public final TextView tvHoldTime;

  @Bindable
  protected CO2AddEditViewModel mViewModel;

  /**
   * The superclass receives the binding component, root and local field count. The remaining
   * arguments are stored one for one in the matching final fields.
   */
  protected Co2AddEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutSaveBinding appBarLayout, PickerPreparationBackdropBinding breathBackdrop,
      ConstraintLayout clBreath, ConstraintLayout clCycle, ConstraintLayout clDecrement,
      ConstraintLayout clHold, PickerCyclesBackdropBinding cycleBackdrop,
      PickerDecrementBackdropBinding decrementAssistBackdrop,
      PickerMsBackdropBinding decrementBackdrop, EditText etName,
      PickerMsBackdropBinding holdBackdrop, ImageView ivBreathMore, ImageView ivCycleMore,
      ImageView ivDecrementMore, ImageView ivHoldMore, LinearLayout llBreathContainer,
      LinearLayout llCycleContainer, LinearLayout llDecrementContainer,
      LinearLayout llHoldContainer, ConstraintLayout llTitleCategory, MaterialButton mbPreview,
      ScrollView productGrid, TextView tvBreathAssist, TextView tvBreathText,
      TextView tvBreathTime, TextView tvCycleReps, TextView tvCycleText, TextView tvDecrementText,
      TextView tvDecrementTime, TextView tvHoldText, TextView tvHoldTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.breathBackdrop = breathBackdrop;
    this.clBreath = clBreath;
    this.clCycle = clCycle;
    this.clDecrement = clDecrement;
    this.clHold = clHold;
    this.cycleBackdrop = cycleBackdrop;
    this.decrementAssistBackdrop = decrementAssistBackdrop;
    this.decrementBackdrop = decrementBackdrop;
    this.etName = etName;
    this.holdBackdrop = holdBackdrop;
    this.ivBreathMore = ivBreathMore;
    this.ivCycleMore = ivCycleMore;
    this.ivDecrementMore = ivDecrementMore;
    this.ivHoldMore = ivHoldMore;
    this.llBreathContainer = llBreathContainer;
    this.llCycleContainer = llCycleContainer;
    this.llDecrementContainer = llDecrementContainer;
    this.llHoldContainer = llHoldContainer;
    this.llTitleCategory = llTitleCategory;
    this.mbPreview = mbPreview;
    this.productGrid = productGrid;
    this.tvBreathAssist = tvBreathAssist;
    this.tvBreathText = tvBreathText;
    this.tvBreathTime = tvBreathTime;
    this.tvCycleReps = tvCycleReps;
    this.tvCycleText = tvCycleText;
    this.tvDecrementText = tvDecrementText;
    this.tvDecrementTime = tvDecrementTime;
    this.tvHoldText = tvHoldText;
    this.tvHoldTime = tvHoldTime;
  }

  /**
   * Implemented by the concrete subclass, which stores the model and triggers a rebind of the
   * layout's expressions.
   */
  public abstract void setViewModel(@Nullable CO2AddEditViewModel viewModel);

  /**
   * Returns null before any view model has been set, or after null was passed to setViewModel.
   */
  @Nullable
  public CO2AddEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component, so callers normally never pass one themselves.
   */
  @NonNull
  public static Co2AddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Co2AddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is fixed here, so the returned binding always belongs to co2_add_edit_fragment
    // no matter which inflate overload was used.
    return ViewDataBinding.<Co2AddEditFragmentBinding>inflateInternal(inflater, R.layout.co2_add_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Co2AddEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Co2AddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view stays unattached and takes no layout
    // params from a parent.
    return ViewDataBinding.<Co2AddEditFragmentBinding>inflateInternal(inflater, R.layout.co2_add_edit_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component in the same way the inflate
   * overloads do.
   */
  public static Co2AddEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Co2AddEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind is given the expected layout ID to check the view against, and its
    // generic result is cast to this type.
    return (Co2AddEditFragmentBinding)bind(component, view, R.layout.co2_add_edit_fragment);
  }
}
