/*
 * Holds typed references to the views of the rv_shared_history_item layout, whose root is a
 * MaterialCardView. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up each required
 * child by id and stops at the first one that is absent. Every reference is fixed once in the
 * private constructor, so one instance stays tied to one inflated view tree.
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

public final class RvSharedHistoryItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public mcvTable field holds this same object, because bind casts the
   * root rather than looking it up.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView color;

  @NonNull
  public final View divider;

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

  /**
   * Not a child lookup: bind fills this with the root itself, so mcvTable and getRoot() refer to
   * one card view.
   */
  @NonNull
  public final MaterialCardView mcvTable;

  @NonNull
  public final TextView separator1;

  @NonNull
  public final TextView separator2;

  @NonNull
  public final TextView tvAverageContractionsText;

  @NonNull
  public final TextView tvAverageContractionsTime;

  @NonNull
  public final TextView tvAverageHoldText;

  @NonNull
  public final TextView tvAverageHoldTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLongestHoldText;

  @NonNull
  public final TextView tvLongestHoldTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalHoldText;

  @NonNull
  public final TextView tvTotalHoldTime;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so bind is the only way to build an instance. It receives views that were already
   * checked for null and only stores them.
   */
  private RvSharedHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView color, @NonNull View divider, @NonNull RelativeLayout iconBack,
      @NonNull RelativeLayout iconContainer, @NonNull RelativeLayout iconFront,
      @NonNull TextView iconText, @NonNull ImageView ivQualityIcon,
      @NonNull MaterialCardView mcvTable, @NonNull TextView separator1, @NonNull TextView separator2,
      @NonNull TextView tvAverageContractionsText, @NonNull TextView tvAverageContractionsTime,
      @NonNull TextView tvAverageHoldText, @NonNull TextView tvAverageHoldTime,
      @NonNull TextView tvDate, @NonNull TextView tvLongestHoldText,
      @NonNull TextView tvLongestHoldTime, @NonNull TextView tvName,
      @NonNull TextView tvTotalHoldText, @NonNull TextView tvTotalHoldTime,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.color = color;
    this.divider = divider;
    this.iconBack = iconBack;
    this.iconContainer = iconContainer;
    this.iconFront = iconFront;
    this.iconText = iconText;
    this.ivQualityIcon = ivQualityIcon;
    this.mcvTable = mcvTable;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.tvAverageContractionsText = tvAverageContractionsText;
    this.tvAverageContractionsTime = tvAverageContractionsTime;
    this.tvAverageHoldText = tvAverageHoldText;
    this.tvAverageHoldTime = tvAverageHoldTime;
    this.tvDate = tvDate;
    this.tvLongestHoldText = tvLongestHoldText;
    this.tvLongestHoldTime = tvLongestHoldTime;
    this.tvName = tvName;
    this.tvTotalHoldText = tvTotalHoldText;
    this.tvTotalHoldTime = tvTotalHoldTime;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The layout_ attributes on the layout's root are
   * then not turned into LayoutParams until the caller adds the view somewhere.
   */
  @NonNull
  public static RvSharedHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSharedHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated card itself rather
    // than the parent, which is what bind needs. The parent is passed only so it can generate
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.rv_shared_history_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, because addView
    // is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order and returns a binding only if all twenty children are found.
   * findViewById searches rootView and its descendants and returns null when no view has the id. A
   * match of the wrong class fails with ClassCastException, since the generic result is cast to
   * the declared type.
   */
  @NonNull
  public static RvSharedHistoryItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still names the id that came back null.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error code below.
    // Execution reaches the return only when all lookups succeed.
    missingId: {
      id = R.id.color;
      ShapeableImageView color = rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon_back;
      RelativeLayout iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.icon_front;
      RelativeLayout iconFront = rootView.findViewById(id);
      if (iconFront == null) {
        break missingId;
      }

      id = R.id.icon_text;
      TextView iconText = rootView.findViewById(id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.iv_quality_icon;
      ImageView ivQualityIcon = rootView.findViewById(id);
      if (ivQualityIcon == null) {
        break missingId;
      }

      // The root is cast, not searched for, so id is left unchanged. A root that is not a
      // MaterialCardView throws ClassCastException rather than the missing-view error.
      MaterialCardView mcvTable = (MaterialCardView) rootView;

      id = R.id.separator1;
      TextView separator1 = rootView.findViewById(id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      TextView separator2 = rootView.findViewById(id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tv_average_contractions_text;
      TextView tvAverageContractionsText = rootView.findViewById(id);
      if (tvAverageContractionsText == null) {
        break missingId;
      }

      id = R.id.tv_average_contractions_time;
      TextView tvAverageContractionsTime = rootView.findViewById(id);
      if (tvAverageContractionsTime == null) {
        break missingId;
      }

      id = R.id.tv_average_hold_text;
      TextView tvAverageHoldText = rootView.findViewById(id);
      if (tvAverageHoldText == null) {
        break missingId;
      }

      id = R.id.tv_average_hold_time;
      TextView tvAverageHoldTime = rootView.findViewById(id);
      if (tvAverageHoldTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_longest_hold_text;
      TextView tvLongestHoldText = rootView.findViewById(id);
      if (tvLongestHoldText == null) {
        break missingId;
      }

      id = R.id.tv_longest_hold_time;
      TextView tvLongestHoldTime = rootView.findViewById(id);
      if (tvLongestHoldTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_total_hold_text;
      TextView tvTotalHoldText = rootView.findViewById(id);
      if (tvTotalHoldText == null) {
        break missingId;
      }

      id = R.id.tv_total_hold_time;
      TextView tvTotalHoldTime = rootView.findViewById(id);
      if (tvTotalHoldTime == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new RvSharedHistoryItemBinding((MaterialCardView) rootView, color, divider, iconBack,
          iconContainer, iconFront, iconText, ivQualityIcon, mcvTable, separator1, separator2,
          tvAverageContractionsText, tvAverageContractionsTime, tvAverageHoldText,
          tvAverageHoldTime, tvDate, tvLongestHoldText, tvLongestHoldTime, tvName,
          tvTotalHoldText, tvTotalHoldTime, tvTotalTime);
    }
    // Example: if color through icon_front exist but icon_text is absent, id still holds
    // R.id.icon_text. The name returned here then has the form package:id/icon_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
