/*
 * Declares the data-binding class for the wonka_add_edit_fragment layout: public final fields for
 * its views and nested child bindings, plus a bindable view-model slot. The class is abstract.
 * inflate and bind create instances through ViewDataBinding's inflateInternal and bind helpers,
 * which return the concrete subclass that implements setViewModel. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads that take one.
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

import com.tallaza.breathholdbe.R;
import com.tallaza.breathholdbe.ui.wonka.viewmodels.WonkaAddEditViewModel;

/**
 * Subclasses supply setViewModel; this class only stores view references and exposes the view
 * model through getViewModel.
 */
public abstract class WonkaAddEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutSaveBinding appBarLayout;

  @NonNull
  public final PickerChangeMsBackdropBinding changeTpBackdrop;

  @NonNull
  public final ConstraintLayout clChange;

  @NonNull
  public final ConstraintLayout clCycle;

  @NonNull
  public final ConstraintLayout clHold;

  @NonNull
  public final ConstraintLayout clPrep;

  @NonNull
  public final PickerCyclesBackdropBinding cycleTpBackdrop;

  @NonNull
  public final EditText etName;

  @NonNull
  public final PickerMsBackdropBinding holdTpBackdrop;

  @NonNull
  public final ImageView ivChangeMore;

  @NonNull
  public final ImageView ivCycleMore;

  @NonNull
  public final ImageView ivHoldMore;

  @NonNull
  public final ImageView ivPrepMore;

  @NonNull
  public final LinearLayout llChangeContainer;

  @NonNull
  public final LinearLayout llCycleContainer;

  @NonNull
  public final LinearLayout llHoldContainer;

  @NonNull
  public final LinearLayout llPrepContainer;

  @NonNull
  public final ConstraintLayout llTitleCategory;

  @NonNull
  public final PickerPreparationBackdropBinding prepTpBackdrop;

  @NonNull
  public final ScrollView productGrid;

  @NonNull
  public final TextView tvChangeEvery;

  @NonNull
  public final TextView tvChangeSeparator;

  @NonNull
  public final TextView tvChangeSign;

  @NonNull
  public final TextView tvChangeText;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvCycleReps;

  @NonNull
  public final TextView tvCycleText;

  @NonNull
  public final TextView tvHoldText;

  @NonNull
  public final TextView tvHoldTime;

  @NonNull
  public final TextView tvPrepBreath;

  @NonNull
  public final TextView tvPrepText;

  @NonNull
  public final TextView tvPrepTime;

  @Bindable
  protected WonkaAddEditViewModel mViewModel;

  /**
   * _bindingComponent and _localFieldCount go to ViewDataBinding, which uses the count to size its
   * tracking of observed fields. Every other argument is stored as-is.
   */
  protected WonkaAddEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutSaveBinding appBarLayout, PickerChangeMsBackdropBinding changeTpBackdrop,
      ConstraintLayout clChange, ConstraintLayout clCycle, ConstraintLayout clHold,
      ConstraintLayout clPrep, PickerCyclesBackdropBinding cycleTpBackdrop, EditText etName,
      PickerMsBackdropBinding holdTpBackdrop, ImageView ivChangeMore, ImageView ivCycleMore,
      ImageView ivHoldMore, ImageView ivPrepMore, LinearLayout llChangeContainer,
      LinearLayout llCycleContainer, LinearLayout llHoldContainer, LinearLayout llPrepContainer,
      ConstraintLayout llTitleCategory, PickerPreparationBackdropBinding prepTpBackdrop,
      ScrollView productGrid, TextView tvChangeEvery, TextView tvChangeSeparator,
      TextView tvChangeSign, TextView tvChangeText, TextView tvChangeTime, TextView tvCycleReps,
      TextView tvCycleText, TextView tvHoldText, TextView tvHoldTime, TextView tvPrepBreath,
      TextView tvPrepText, TextView tvPrepTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.changeTpBackdrop = changeTpBackdrop;
    this.clChange = clChange;
    this.clCycle = clCycle;
    this.clHold = clHold;
    this.clPrep = clPrep;
    this.cycleTpBackdrop = cycleTpBackdrop;
    this.etName = etName;
    this.holdTpBackdrop = holdTpBackdrop;
    this.ivChangeMore = ivChangeMore;
    this.ivCycleMore = ivCycleMore;
    this.ivHoldMore = ivHoldMore;
    this.ivPrepMore = ivPrepMore;
    this.llChangeContainer = llChangeContainer;
    this.llCycleContainer = llCycleContainer;
    this.llHoldContainer = llHoldContainer;
    this.llPrepContainer = llPrepContainer;
    this.llTitleCategory = llTitleCategory;
    this.prepTpBackdrop = prepTpBackdrop;
    this.productGrid = productGrid;
    this.tvChangeEvery = tvChangeEvery;
    this.tvChangeSeparator = tvChangeSeparator;
    this.tvChangeSign = tvChangeSign;
    this.tvChangeText = tvChangeText;
    this.tvChangeTime = tvChangeTime;
    this.tvCycleReps = tvCycleReps;
    this.tvCycleText = tvCycleText;
    this.tvHoldText = tvHoldText;
    this.tvHoldTime = tvHoldTime;
    this.tvPrepBreath = tvPrepBreath;
    this.tvPrepText = tvPrepText;
    this.tvPrepTime = tvPrepTime;
  }

  /**
   * Implemented by the concrete binding class; null is accepted.
   */
  public abstract void setViewModel(@Nullable WonkaAddEditViewModel viewModel);

  @Nullable
  public WonkaAddEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WonkaAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WonkaAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil with the given component and
    // returns the binding for its root, typed as this class by the explicit type argument.
    return ViewDataBinding.<WonkaAddEditFragmentBinding>inflateInternal(inflater, R.layout.wonka_add_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WonkaAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WonkaAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the attach overload with no parent and attachToRoot false, so the result is
    // detached.
    return ViewDataBinding.<WonkaAddEditFragmentBinding>inflateInternal(inflater, R.layout.wonka_add_edit_fragment, null, false, component);
  }

  public static WonkaAddEditFragmentBinding bind(@NonNull View view) {
    // Uses the default component, like the non-deprecated inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WonkaAddEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding mapper which binding class to build for view; the
    // result is then cast down to this type.
    return (WonkaAddEditFragmentBinding)bind(component, view, R.layout.wonka_add_edit_fragment);
  }
}
