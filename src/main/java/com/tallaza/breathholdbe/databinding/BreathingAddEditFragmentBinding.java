/*
 * Declares the data-binding class for the breathing_add_edit_fragment layout. It holds every view
 * with an id as a final field, including the nested bindings for the app bar and for five
 * time-picker backdrops, and it holds a BreathingAddEditViewModel that layout expressions can
 * read. The static inflate and bind methods do not build the object themselves. They pass the
 * layout id and a binding component to ViewDataBinding, which creates the concrete subclass that
 * implements setViewModel. The overloads without a component fetch the default from
 * DataBindingUtil and delegate to the deprecated overloads that take one, so every path ends in
 * inflateInternal or ViewDataBinding.bind.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tallaza.breathholdbe.R;
import com.tallaza.breathholdbe.ui.breathing.viewmodels.BreathingAddEditViewModel;

public abstract class BreathingAddEditFragmentBinding extends ViewDataBinding {
  /**
   * Binding object for an included layout, so its views are reached through this object rather
   * than directly on this class.
   */
  @NonNull
  public final AppBarLayoutSaveBinding appBarLayout;

  @NonNull
  public final ConstraintLayout clExhale;

  @NonNull
  public final ConstraintLayout clInhale;

  @NonNull
  public final ConstraintLayout clRetain;

  @NonNull
  public final ConstraintLayout clSustain;

  @NonNull
  public final ConstraintLayout clTotalTime;

  @NonNull
  public final EditText etName;

  /**
   * The inhale, exhale, retain and sustain pickers share the PickerBreathingSmsBackdropBinding
   * type, while the total time picker uses PickerBreathingTtrBackdropBinding.
   */
  @NonNull
  public final PickerBreathingSmsBackdropBinding exhaleTpBackdrop;

  @NonNull
  public final PickerBreathingSmsBackdropBinding inhaleTpBackdrop;

  @NonNull
  public final ImageView ivAddNewCategory;

  @NonNull
  public final ImageView ivExhaleColor;

  @NonNull
  public final ImageView ivExhaleMore;

  @NonNull
  public final ImageView ivInhaleColor;

  @NonNull
  public final ImageView ivInhaleMore;

  @NonNull
  public final ImageView ivRetainColor;

  @NonNull
  public final ImageView ivRetainMore;

  @NonNull
  public final ImageView ivSustainColor;

  @NonNull
  public final ImageView ivSustainMore;

  @NonNull
  public final ImageView ivTotalTimeMore;

  @NonNull
  public final LinearLayout llExhaleContainer;

  @NonNull
  public final LinearLayout llInhaleContainer;

  @NonNull
  public final LinearLayout llRetainContainer;

  @NonNull
  public final LinearLayout llSustainContainer;

  @NonNull
  public final ConstraintLayout llTitleCategory;

  @NonNull
  public final LinearLayout llTotalTimeContainer;

  @NonNull
  public final MaterialButton mbPreview;

  @NonNull
  public final PickerBreathingSmsBackdropBinding retainTpBackdrop;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final PickerBreathingSmsBackdropBinding sustainTpBackdrop;

  @NonNull
  public final PickerBreathingTtrBackdropBinding totalTimeTpBackdrop;

  @NonNull
  public final TextView tvExhale;

  @NonNull
  public final TextView tvExhaleTime;

  @NonNull
  public final TextView tvInhale;

  @NonNull
  public final TextView tvInhaleTime;

  @NonNull
  public final TextView tvRetain;

  @NonNull
  public final TextView tvRetainTime;

  @NonNull
  public final TextView tvSustain;

  @NonNull
  public final TextView tvSustainTime;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalTimeName;

  @Bindable
  protected BreathingAddEditViewModel mViewModel;

  /**
   * Receives every view positionally from the subclass; many parameters share a type, so their
   * order must stay aligned with the field list or views are silently swapped. _bindingComponent,
   * _root and _localFieldCount go unchanged to ViewDataBinding before any field is set.
   */
  protected BreathingAddEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutSaveBinding appBarLayout, ConstraintLayout clExhale, ConstraintLayout clInhale,
      ConstraintLayout clRetain, ConstraintLayout clSustain, ConstraintLayout clTotalTime,
      EditText etName, PickerBreathingSmsBackdropBinding exhaleTpBackdrop,
      PickerBreathingSmsBackdropBinding inhaleTpBackdrop, ImageView ivAddNewCategory,
      ImageView ivExhaleColor, ImageView ivExhaleMore, ImageView ivInhaleColor,
      ImageView ivInhaleMore, ImageView ivRetainColor, ImageView ivRetainMore,
      ImageView ivSustainColor, ImageView ivSustainMore, ImageView ivTotalTimeMore,
      LinearLayout llExhaleContainer, LinearLayout llInhaleContainer,
      LinearLayout llRetainContainer, LinearLayout llSustainContainer,
      ConstraintLayout llTitleCategory, LinearLayout llTotalTimeContainer, MaterialButton mbPreview,
      PickerBreathingSmsBackdropBinding retainTpBackdrop, Spinner spCategory,
      PickerBreathingSmsBackdropBinding sustainTpBackdrop,
      PickerBreathingTtrBackdropBinding totalTimeTpBackdrop, TextView tvExhale,
      TextView tvExhaleTime, TextView tvInhale, TextView tvInhaleTime, TextView tvRetain,
      TextView tvRetainTime, TextView tvSustain, TextView tvSustainTime, TextView tvTotalTime,
      TextView tvTotalTimeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clExhale = clExhale;
    this.clInhale = clInhale;
    this.clRetain = clRetain;
    this.clSustain = clSustain;
    this.clTotalTime = clTotalTime;
    this.etName = etName;
    this.exhaleTpBackdrop = exhaleTpBackdrop;
    this.inhaleTpBackdrop = inhaleTpBackdrop;
    this.ivAddNewCategory = ivAddNewCategory;
    this.ivExhaleColor = ivExhaleColor;
    this.ivExhaleMore = ivExhaleMore;
    this.ivInhaleColor = ivInhaleColor;
    this.ivInhaleMore = ivInhaleMore;
    this.ivRetainColor = ivRetainColor;
    this.ivRetainMore = ivRetainMore;
    this.ivSustainColor = ivSustainColor;
    this.ivSustainMore = ivSustainMore;
    this.ivTotalTimeMore = ivTotalTimeMore;
    this.llExhaleContainer = llExhaleContainer;
    this.llInhaleContainer = llInhaleContainer;
    this.llRetainContainer = llRetainContainer;
    this.llSustainContainer = llSustainContainer;
    this.llTitleCategory = llTitleCategory;
    this.llTotalTimeContainer = llTotalTimeContainer;
    this.mbPreview = mbPreview;
    this.retainTpBackdrop = retainTpBackdrop;
    this.spCategory = spCategory;
    this.sustainTpBackdrop = sustainTpBackdrop;
    this.totalTimeTpBackdrop = totalTimeTpBackdrop;
    this.tvExhale = tvExhale;
    this.tvExhaleTime = tvExhaleTime;
    this.tvInhale = tvInhale;
    this.tvInhaleTime = tvInhaleTime;
    this.tvRetain = tvRetain;
    this.tvRetainTime = tvRetainTime;
    this.tvSustain = tvSustain;
    this.tvSustainTime = tvSustainTime;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTimeName = tvTotalTimeName;
  }

  /**
   * Left abstract because the subclass that ViewDataBinding instantiates stores the model and
   * triggers rebinding; passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable BreathingAddEditViewModel viewModel);

  /**
   * Returns whatever the last setViewModel call stored, or null if none has been made.
   */
  @Nullable
  public BreathingAddEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BreathingAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BreathingAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.breathing_add_edit_fragment and returns its binding;
    // unlike the plain view bindings, attachToRoot is passed through unchanged instead of being
    // handled with a separate addView.
    return ViewDataBinding.<BreathingAddEditFragmentBinding>inflateInternal(inflater, R.layout.breathing_add_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BreathingAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload without a root inflates detached, with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BreathingAddEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root receives no layout params from a container until the caller adds it
    // to one.
    return ViewDataBinding.<BreathingAddEditFragmentBinding>inflateInternal(inflater, R.layout.breathing_add_edit_fragment, null, false, component);
  }

  @NonNull
  public static BreathingAddEditFragmentBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BreathingAddEditFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding type, so the cast relies on the view having
    // been inflated from breathing_add_edit_fragment; the layout id lets the library pick the
    // matching binding class.
    return (BreathingAddEditFragmentBinding)bind(component, view, R.layout.breathing_add_edit_fragment);
  }
}
