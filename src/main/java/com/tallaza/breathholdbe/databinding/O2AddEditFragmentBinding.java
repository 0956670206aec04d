/*
 * Holds typed references to the views of the R.layout.o2_add_edit_fragment layout, to five
 * bindings of included layouts and to a bindable O2AddEditViewModel. The static inflate and bind
 * methods all end in ViewDataBinding for that one layout id, and the overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The view fields are final and filled once through
 * the protected constructor, which a concrete subclass calls. The subclass also implements
 * setViewModel, while getViewModel reads the shared mViewModel field.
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
import com.tallaza.breathholdbe.ui.o2.viewmodels.O2AddEditViewModel;

public abstract class O2AddEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutSaveBinding appBarLayout;

  @NonNull
  public final PickerPreparationBackdropBinding breathBackdrop;

  @NonNull
  public final ConstraintLayout clBreath;

  @NonNull
  public final ConstraintLayout clCycle;

  @NonNull
  public final ConstraintLayout clHold;

  @NonNull
  public final ConstraintLayout clIncrement;

  @NonNull
  public final PickerCyclesBackdropBinding cycleBackdrop;

  @NonNull
  public final EditText etName;

  @NonNull
  public final PickerMsBackdropBinding holdBackdrop;

  @NonNull
  public final PickerMsBackdropBinding incrementBackdrop;

  @NonNull
  public final ImageView ivBreathMore;

  @NonNull
  public final ImageView ivCycleMore;

  @NonNull
  public final ImageView ivHoldMore;

  @NonNull
  public final ImageView ivIncrementMore;

  @NonNull
  public final LinearLayout llBreathContainer;

  @NonNull
  public final LinearLayout llCycleContainer;

  @NonNull
  public final LinearLayout llHoldContainer;

  @NonNull
  public final LinearLayout llIncrementContainer;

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
  public final TextView tvHoldText;

  @NonNull
  public final TextView tvHoldTime;

  @NonNull
  public final TextView tvIncrementText;

  @NonNull
  public final TextView tvIncrementTime;

  /**
   * Written by the subclass's setViewModel and read by getViewModel and by the subclass's
   * listeners; it is null until a view model is set.
   */
  @Bindable
  protected O2AddEditViewModel mViewModel;

  /**
   * _localFieldCount sizes the observer slots ViewDataBinding keeps for observed fields; the
   * subclass passes 11, one per field id it handles in onFieldChange (0 to 10).
   */
  protected O2AddEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutSaveBinding appBarLayout, PickerPreparationBackdropBinding breathBackdrop,
      ConstraintLayout clBreath, ConstraintLayout clCycle, ConstraintLayout clHold,
      ConstraintLayout clIncrement, PickerCyclesBackdropBinding cycleBackdrop, EditText etName,
      PickerMsBackdropBinding holdBackdrop, PickerMsBackdropBinding incrementBackdrop,
      ImageView ivBreathMore, ImageView ivCycleMore, ImageView ivHoldMore,
      ImageView ivIncrementMore, LinearLayout llBreathContainer, LinearLayout llCycleContainer,
      LinearLayout llHoldContainer, LinearLayout llIncrementContainer,
      ConstraintLayout llTitleCategory, MaterialButton mbPreview, ScrollView productGrid,
      TextView tvBreathAssist, TextView tvBreathText, TextView tvBreathTime, TextView tvCycleReps,
      TextView tvCycleText, TextView tvHoldText, TextView tvHoldTime, TextView tvIncrementText,
      TextView tvIncrementTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.breathBackdrop = breathBackdrop;
    this.clBreath = clBreath;
    this.clCycle = clCycle;
    this.clHold = clHold;
    this.clIncrement = clIncrement;
    this.cycleBackdrop = cycleBackdrop;
    this.etName = etName;
    this.holdBackdrop = holdBackdrop;
    this.incrementBackdrop = incrementBackdrop;
    this.ivBreathMore = ivBreathMore;
    this.ivCycleMore = ivCycleMore;
    this.ivHoldMore = ivHoldMore;
    this.ivIncrementMore = ivIncrementMore;
    this.llBreathContainer = llBreathContainer;
    this.llCycleContainer = llCycleContainer;
    this.llHoldContainer = llHoldContainer;
    this.llIncrementContainer = llIncrementContainer;
    this.llTitleCategory = llTitleCategory;
    this.mbPreview = mbPreview;
    this.productGrid = productGrid;
    this.tvBreathAssist = tvBreathAssist;
    this.tvBreathText = tvBreathText;
    this.tvBreathTime = tvBreathTime;
    this.tvCycleReps = tvCycleReps;
    this.tvCycleText = tvCycleText;
    this.tvHoldText = tvHoldText;
    this.tvHoldTime = tvHoldTime;
    this.tvIncrementText = tvIncrementText;
    this.tvIncrementTime = tvIncrementTime;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views
   * refresh on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable O2AddEditViewModel viewModel);

  @Nullable
  public O2AddEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When root is given, it supplies the layout parameters, and attachToRoot decides whether the
   * inflated view is added to it, as with LayoutInflater.inflate.
   */
  @NonNull
  public static O2AddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument overload, but takes an explicit binding component instead of the
   * default one.
   */
  @Deprecated
  @NonNull
  public static O2AddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<O2AddEditFragmentBinding>inflateInternal(inflater, R.layout.o2_add_edit_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so root is null and attachToRoot is false; the caller must add the
   * returned root view to a hierarchy itself.
   */
  @NonNull
  public static O2AddEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static O2AddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<O2AddEditFragmentBinding>inflateInternal(inflater, R.layout.o2_add_edit_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from o2_add_edit_fragment, using the default binding
   * component.
   */
  public static O2AddEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up or creates the binding for the given view under the o2_add_edit_fragment layout id
   * and casts it to this type.
   */
  @Deprecated
  public static O2AddEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (O2AddEditFragmentBinding)bind(component, view, R.layout.o2_add_edit_fragment);
  }
}
