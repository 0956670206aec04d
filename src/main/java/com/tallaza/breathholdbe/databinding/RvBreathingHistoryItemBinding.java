/*
 * Declares the data-binding base for a breathing-history row. It holds ten view fields and a
 * bindable BreathingHistory item, and leaves setItem to the generated implementation that performs
 * the actual binding. The static inflate and bind overloads all funnel into ViewDataBinding's
 * inflateInternal or bind with the layout rv_breathing_history_item. The overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.tallaza.breathholdbe.R;
import com.tallaza.breathholdbe.domain.history.BreathingHistory;

public abstract class RvBreathingHistoryItemBinding extends ViewDataBinding {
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
  public final ImageView ivQualityIcon;

  @NonNull
  public final com.google.android.material.card.MaterialCardView mcvBreathing;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Backing field for the item variable. It is written by the subclass's setItem and read during
   * its bind pass.
   */
  @Bindable
  protected BreathingHistory mItem;

  /**
   * _localFieldCount goes to ViewDataBinding, and the views are stored in the order the subclass
   * passes them.
   */
  protected RvBreathingHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView color, RelativeLayout iconBack,
      RelativeLayout iconContainer, RelativeLayout iconFront, TextView iconText,
      ImageView ivQualityIcon, com.google.android.material.card.MaterialCardView mcvBreathing,
      TextView tvDate, TextView tvName, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
    this.iconBack = iconBack;
    this.iconContainer = iconContainer;
    this.iconFront = iconFront;
    this.iconText = iconText;
    this.ivQualityIcon = ivQualityIcon;
    this.mcvBreathing = mcvBreathing;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Implementations are expected to store the item and schedule a rebind; this class only declares
   * the contract.
   */
  public abstract void setItem(@Nullable BreathingHistory item);

  @Nullable
  public BreathingHistory getItem() {
    // Returns the last item given to setItem, or null if none has been set.
    return mItem;
  }

  @NonNull
  public static RvBreathingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes on to the four-argument overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvBreathingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The library inflates the layout and returns the binding it creates for that layout, typed
    // here as this class.
    return ViewDataBinding.<RvBreathingHistoryItemBinding>inflateInternal(inflater, R.layout.rv_breathing_history_item, parent, attachToParent, component);
  }

  @NonNull
  public static RvBreathingHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvBreathingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, using the given component.
    return ViewDataBinding.<RvBreathingHistoryItemBinding>inflateInternal(inflater, R.layout.rv_breathing_history_item, null, false, component);
  }

  public static RvBreathingHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvBreathingHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library's bind is cast to this class; a view inflated from another layout
    // would not yield this type.
    return (RvBreathingHistoryItemBinding)bind(component, view, R.layout.rv_breathing_history_item);
  }
}
