/*
 * Data-binding base for the rv_best_time_item row: a card showing a best-time record's date, time
 * and total time, lungs and quality icons, and a container with front and back icon layouts, text
 * and a colour image. Besides the view fields it holds one bindable variable, mItem, of type
 * TableBestTimeHistory. Writing that variable is left to the subclass through the abstract
 * setItem, while getItem reads it. Every inflate and bind overload ends in ViewDataBinding, which
 * constructs the concrete subclass for this layout resource.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tallaza.breathholdbe.R;
import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory;

public abstract class RvBestTimeItemBinding extends ViewDataBinding {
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
  public final ImageView ivLungs;

  @NonNull
  public final ImageView ivQualityIcon;

  @NonNull
  public final MaterialCardView mcvBestTime;

  @NonNull
  public final TextView tvBtDate;

  @NonNull
  public final TextView tvBtTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * The bound record for this row. It stays null until something assigns it, and getItem returns
   * whatever it currently holds.
   */
  @Bindable
  protected TableBestTimeHistory mItem;

  /**
   * Protected, so only a subclass that has already found the views can set these fields. The
   * argument order must match that subclass's casts.
   */
  protected RvBestTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView color, RelativeLayout iconBack, RelativeLayout iconContainer,
      RelativeLayout iconFront, TextView iconText, ImageView ivLungs, ImageView ivQualityIcon,
      MaterialCardView mcvBestTime, TextView tvBtDate, TextView tvBtTime, TextView tvTotalTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
    this.iconBack = iconBack;
    this.iconContainer = iconContainer;
    this.iconFront = iconFront;
    this.iconText = iconText;
    this.ivLungs = ivLungs;
    this.ivQualityIcon = ivQualityIcon;
    this.mcvBestTime = mcvBestTime;
    this.tvBtDate = tvBtDate;
    this.tvBtTime = tvBtTime;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Accepts null, so a row can be bound with no record.
   */
  public abstract void setItem(@Nullable TableBestTimeHistory item);

  @Nullable
  public TableBestTimeHistory getItem() {
    // Returns null before any item has been assigned.
    return mItem;
  }

  @NonNull
  public static RvBestTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvBestTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row, adds it to root only when attachToRoot is true, and binds
    // it.
    return ViewDataBinding.<RvBestTimeItemBinding>inflateInternal(inflater, R.layout.rv_best_time_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvBestTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvBestTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row stays detached, and its root layout params are not resolved against a
    // parent.
    return ViewDataBinding.<RvBestTimeItemBinding>inflateInternal(inflater, R.layout.rv_best_time_item, null, false, component);
  }

  public static RvBestTimeItemBinding bind(@NonNull View view) {
    // Binds an existing row view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvBestTimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an rv_best_time_item tree, because the result is cast to this
    // type.
    return (RvBestTimeItemBinding)bind(component, view, R.layout.rv_best_time_item);
  }
}
