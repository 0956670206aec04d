/*
 * Binds the rv_main_history_item layout to typed fields, where the layout root is itself a
 * MaterialCardView. Callers get an instance from inflate, which builds the layout and passes its
 * root to bind, or from bind with a view that is already inflated. bind looks up eleven child
 * views by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. When it succeeds, every field holds a non-null view for the
 * life of the object.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tallaza.breathholdbe.R;

/**
 * Holds view references only and sets no text or images itself, so filling the views is left to
 * whoever holds the binding.
 */
public final class RvMainHistoryItemBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; it is the same object as mcvHistory.
   */
  @NonNull
  private final MaterialCardView rootView;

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
  public final ImageView ivLungsIcon;

  @NonNull
  public final ImageView ivQualityIcon;

  /**
   * Not found by id: bind sets it to the root view cast to MaterialCardView, so it always aliases
   * rootView.
   */
  @NonNull
  public final MaterialCardView mcvHistory;

  @NonNull
  public final TextView tvContStarted;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so instances come only through bind, which has checked that every argument was found
   * before this runs.
   */
  private RvMainHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView color, @NonNull RelativeLayout iconBack,
      @NonNull RelativeLayout iconContainer, @NonNull RelativeLayout iconFront,
      @NonNull TextView iconText, @NonNull ImageView ivLungsIcon, @NonNull ImageView ivQualityIcon,
      @NonNull MaterialCardView mcvHistory, @NonNull TextView tvContStarted,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.color = color;
    this.iconBack = iconBack;
    this.iconContainer = iconContainer;
    this.iconFront = iconFront;
    this.iconText = iconText;
    this.ivLungsIcon = ivLungsIcon;
    this.ivQualityIcon = ivQualityIcon;
    this.mcvHistory = mcvHistory;
    this.tvContStarted = tvContStarted;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMainHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMainHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from the root's layout
    // attributes without adding the root. The root is added next only when asked, and a null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.rv_main_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMainHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block ends in a return, so code after it runs only after a break from a null lookup. At
    // that point id still holds the failed id, for example R.id.tv_date when the date text is
    // missing.
    missingId: {
      id = R.id.color;
      ShapeableImageView color = (ShapeableImageView) rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      id = R.id.icon_back;
      RelativeLayout iconBack = (RelativeLayout) rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = (RelativeLayout) rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.icon_front;
      RelativeLayout iconFront = (RelativeLayout) rootView.findViewById(id);
      if (iconFront == null) {
        break missingId;
      }

      id = R.id.icon_text;
      TextView iconText = (TextView) rootView.findViewById(id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.iv_lungs_icon;
      ImageView ivLungsIcon = (ImageView) rootView.findViewById(id);
      if (ivLungsIcon == null) {
        break missingId;
      }

      id = R.id.iv_quality_icon;
      ImageView ivQualityIcon = (ImageView) rootView.findViewById(id);
      if (ivQualityIcon == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // here, after the seven lookups above have already succeeded.
      MaterialCardView mcvHistory = (MaterialCardView) rootView;

      id = R.id.tv_cont_started;
      TextView tvContStarted = (TextView) rootView.findViewById(id);
      if (tvContStarted == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = (TextView) rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so no field of the result can be
      // null.
      return new RvMainHistoryItemBinding((MaterialCardView) rootView, color, iconBack,
          iconContainer, iconFront, iconText, ivLungsIcon, ivQualityIcon, mcvHistory, tvContStarted,
          tvDate, tvName, tvTotalTime);
    }
    // Turns the id into a name such as "com.tallaza.breathholdbe:id/tv_date" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw happens before any binding is built, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
