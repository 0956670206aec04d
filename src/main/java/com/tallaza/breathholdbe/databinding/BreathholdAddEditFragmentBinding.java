/*
 * Declares the data-binding class for breathhold_add_edit_fragment. It holds typed references to
 * the edit screen's sections: the preparation, hold, break, change and cycle rows with their
 * containers, texts and expand icons, plus the name field, the preview button, and several
 * included layouts exposed as their own binding objects. It also carries a bindable
 * BreathHoldAddEditViewModel. The class is abstract, so the objects that ViewDataBinding's
 * inflateInternal and bind return here are concrete subclasses, and those subclasses supply
 * setViewModel. Callers inflate or bind, then set the view model so the layout's expressions have
 * data to read.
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
import com.tallaza.breathholdbe.ui.breathhold.viewmodels.BreathHoldAddEditViewModel;

public abstract class BreathholdAddEditFragmentBinding extends ViewDataBinding {
  /**
   * Included layouts appear as nested binding objects rather than plain views, so their children
   * are reached through the nested binding's own fields.
   */
  @NonNull
  public final AppBarLayoutSaveBinding appBarLayout;

  @NonNull
  public final PickerMsBackdropBinding breakBackdrop;

  @NonNull
  public final PickerBreathBackdropBinding breathBackdrop;

  @NonNull
  public final PickerChangeMsBackdropBinding changeTpBackdrop;

  @NonNull
  public final ConstraintLayout clBreak;

  @NonNull
  public final ConstraintLayout clBreath;

  @NonNull
  public final ConstraintLayout clChange;

  @NonNull
  public final ConstraintLayout clCycle;

  @NonNull
  public final ConstraintLayout clHold;

  @NonNull
  public final PickerCyclesFreeBackdropBinding cycleBackdrop;

  @NonNull
  public final EditText etName;

  @NonNull
  public final PickerBreatholdHoldBackdropBinding holdBackdrop;

  @NonNull
  public final ImageView ivBreakMore;

  @NonNull
  public final ImageView ivChangeMore;

  @NonNull
  public final ImageView ivCycleMore;

  @NonNull
  public final ImageView ivHoldMore;

  @NonNull
  public final ImageView ivPrepMore;

  @NonNull
  public final LinearLayout llBreakContainer;

  @NonNull
  public final LinearLayout llChangeContainer;

  @NonNull
  public final LinearLayout llCycleContainer;

  @NonNull
  public final LinearLayout llHoldContainer;

  @NonNull
  public final LinearLayout llPrepContainer;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final ConstraintLayout llTitleCategory;

  @NonNull
  public final MaterialButton mbPreview;

  @NonNull
  public final ScrollView productGrid;

  @NonNull
  public final TextView tvBreakText;

  @NonNull
  public final TextView tvBreakTime;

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
  protected BreathHoldAddEditViewModel mViewModel;

  /**
   * Protected, so only a concrete binding can build it. The component, root and local field count
   * go straight to the ViewDataBinding constructor, and every view and nested binding argument is
   * stored unchanged in its final field.
   */
  protected BreathholdAddEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutSaveBinding appBarLayout, PickerMsBackdropBinding breakBackdrop,
      PickerBreathBackdropBinding breathBackdrop, PickerChangeMsBackdropBinding changeTpBackdrop,
      ConstraintLayout clBreak, ConstraintLayout clBreath, ConstraintLayout clChange,
      ConstraintLayout clCycle, ConstraintLayout clHold, PickerCyclesFreeBackdropBinding cycleBackdrop,
      EditText etName, PickerBreatholdHoldBackdropBinding holdBackdrop, ImageView ivBreakMore,
      ImageView ivChangeMore, ImageView ivCycleMore, ImageView ivHoldMore, ImageView ivPrepMore,
      LinearLayout llBreakContainer, LinearLayout llChangeContainer, LinearLayout llCycleContainer,
      LinearLayout llHoldContainer, LinearLayout llPrepContainer, LinearLayout llTest,
      ConstraintLayout llTitleCategory, MaterialButton mbPreview, ScrollView productGrid,
      TextView tvBreakText, TextView tvBreakTime, TextView tvChangeEvery, TextView tvChangeSeparator,
      TextView tvChangeSign, TextView tvChangeText, TextView tvChangeTime, TextView tvCycleReps,
      TextView tvCycleText, TextView tvHoldText, TextView tvHoldTime, TextView tvPrepBreath,
      TextView tvPrepText, TextView tvPrepTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.breakBackdrop = breakBackdrop;
    this.breathBackdrop = breathBackdrop;
    this.changeTpBackdrop = changeTpBackdrop;
    this.clBreak = clBreak;
    this.clBreath = clBreath;
    this.clChange = clChange;
    this.clCycle = clCycle;
    this.clHold = clHold;
    this.cycleBackdrop = cycleBackdrop;
    this.etName = etName;
    this.holdBackdrop = holdBackdrop;
    this.ivBreakMore = ivBreakMore;
    this.ivChangeMore = ivChangeMore;
    this.ivCycleMore = ivCycleMore;
    this.ivHoldMore = ivHoldMore;
    this.ivPrepMore = ivPrepMore;
    this.llBreakContainer = llBreakContainer;
    this.llChangeContainer = llChangeContainer;
    this.llCycleContainer = llCycleContainer;
    this.llHoldContainer = llHoldContainer;
    this.llPrepContainer = llPrepContainer;
    this.llTest = llTest;
    this.llTitleCategory = llTitleCategory;
    this.mbPreview = mbPreview;
    this.productGrid = productGrid;
    this.tvBreakText = tvBreakText;
    this.tvBreakTime = tvBreakTime;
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
   * Abstract because applying the model to the layout's expressions is done by the concrete
   * subclass. Passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable BreathHoldAddEditViewModel viewModel);

  /**
   * Returns whatever model was last stored, or null before any call to setViewModel.
   */
  @Nullable
  public BreathHoldAddEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BreathholdAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, so most callers never pass one; this ends in the
    // deprecated overload below with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that supply a custom binding component. It inflates with a null parent and no
   * attachment.
   */
  @NonNull
  @Deprecated
  public static BreathholdAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BreathholdAddEditFragmentBinding>inflateInternal(inflater, R.layout.breathhold_add_edit_fragment, null, false, component);
  }

  @NonNull
  public static BreathholdAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the overload above but with a parent and attach flag, again with the default
    // component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BreathholdAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding typed for this layout. Unlike
    // the plain view bindings, the parent and attach flag are passed through directly instead of
    // being handled with addView.
    return ViewDataBinding.<BreathholdAddEditFragmentBinding>inflateInternal(inflater, R.layout.breathhold_add_edit_fragment, parent, attachToParent, component);
  }

  /**
   * Wraps an already inflated view, using the default component just as the no-component inflate
   * overloads do.
   */
  public static BreathholdAddEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BreathholdAddEditFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout ID tells
    // it which layout the view is expected to come from.
    return (BreathholdAddEditFragmentBinding)bind(component, view, R.layout.breathhold_add_edit_fragment);
  }
}
