/*
 * Exposes the views of the rv_breathing_workout_item layout and two bindable variables, a
 * Breathing item and a BreathingCategory, and leaves writing those variables into the views to a
 * subclass. The static inflate overloads create the views from the layout, and bind wraps views
 * that were already inflated. Overloads without a component argument forward to the ones with it,
 * passing DataBindingUtil's default component. Callers store values with setItem and setCategory,
 * and the subclass shows them in the text views on its next binding pass.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tallaza.breathholdbe.R;
import com.tallaza.breathholdbe.domain.relations.BreathingCategory;
import com.tallaza.breathholdbe.domain.workout.Breathing;

public abstract class RvBreathingWorkoutItemBinding extends ViewDataBinding {
  /**
   * Each view reference below is assigned once in the constructor and stays fixed for the
   * binding's lifetime; the subclass decides which layout element fills each one.
   */
  @NonNull
  public final ShapeableImageView color;

  @NonNull
  public final RelativeLayout iconBack;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final RelativeLayout iconFront;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final LinearLayout llCycleTimes;

  @NonNull
  public final MaterialCardView mcvBreathing;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCycles;

  @NonNull
  public final TextView tvExhale;

  @NonNull
  public final TextView tvInhale;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRetain;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvSustain;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * The getter returns whatever the last setItem stored, including null.
   */
  @Bindable
  protected Breathing mItem;

  /**
   * Null is allowed; the subclass then passes a null name to the category text view.
   */
  @Bindable
  protected BreathingCategory mCategory;

  /**
   * Views arrive in a fixed order after the local field count that ViewDataBinding uses for
   * observable tracking. Many parameters share the TextView type, so swapping two arguments would
   * still compile but would bind the wrong views.
   */
  protected RvBreathingWorkoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView color, RelativeLayout iconBack, RelativeLayout iconContainer,
      RelativeLayout iconFront, TextView iconText, LinearLayout llCycleTimes,
      MaterialCardView mcvBreathing, TextView tvCategoryName, TextView tvCycles, TextView tvExhale,
      TextView tvInhale, TextView tvName, TextView tvRetain, TextView tvSeparator, TextView tvSustain,
      TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
    this.iconBack = iconBack;
    this.iconContainer = iconContainer;
    this.iconFront = iconFront;
    this.iconText = iconText;
    this.llCycleTimes = llCycleTimes;
    this.mcvBreathing = mcvBreathing;
    this.tvCategoryName = tvCategoryName;
    this.tvCycles = tvCycles;
    this.tvExhale = tvExhale;
    this.tvInhale = tvInhale;
    this.tvName = tvName;
    this.tvRetain = tvRetain;
    this.tvSeparator = tvSeparator;
    this.tvSustain = tvSustain;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Abstract so the subclass can mark the item as changed and schedule a rebind, not only store
   * it.
   */
  public abstract void setItem(@Nullable Breathing item);

  @Nullable
  public Breathing getItem() {
    return mItem;
  }

  public abstract void setCategory(@Nullable BreathingCategory category);

  @Nullable
  public BreathingCategory getCategory() {
    return mCategory;
  }

  /**
   * root supplies layout parameters even when attachToRoot is false; when it is true the inflated
   * views are added to root at once.
   */
  @NonNull
  public static RvBreathingWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static RvBreathingWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvBreathingWorkoutItemBinding>inflateInternal(inflater, R.layout.rv_breathing_workout_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated root gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static RvBreathingWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static RvBreathingWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvBreathingWorkoutItemBinding>inflateInternal(inflater, R.layout.rv_breathing_workout_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from rv_breathing_workout_item instead of inflating a new one.
   */
  @NonNull
  public static RvBreathingWorkoutItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}.
   */
  @NonNull
  @Deprecated
  public static RvBreathingWorkoutItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RvBreathingWorkoutItemBinding)bind(component, view, R.layout.rv_breathing_workout_item);
  }
}
