/*
 * Holds the views of the rv_complex_breathing_item layout, whose root is a MaterialCardView that
 * also serves as mcvBreathing. inflate creates the root and passes it to bind. bind searches the
 * tree for each required view one id at a time and throws a NullPointerException naming the first
 * id it cannot find. Once bind succeeds, every field refers to a view in that one tree, and
 * getRoot returns the card.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tallaza.breathholdbe.R;

public final class RvComplexBreathingItemBinding implements ViewBinding {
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
  public final ImageView ivBgCircle;

  @NonNull
  public final ImageView ivCheckMark;

  @NonNull
  public final ImageView ivDragHandle;

  @NonNull
  public final LinearLayout llTimesContainer;

  /**
   * Not found by id: bind uses the root itself, so this field and getRoot are one object.
   */
  @NonNull
  public final MaterialCardView mcvBreathing;

  @NonNull
  public final TextView tvExhaleTime;

  @NonNull
  public final TextView tvInhaleTime;

  @NonNull
  public final TextView tvRetainTime;

  @NonNull
  public final TextView tvSustainTime;

  /**
   * Typed as plain View, so any view type under that id satisfies bind.
   */
  @NonNull
  public final View vLastSeparator;

  /**
   * Private, so only bind builds it, and only after every lookup has succeeded.
   */
  private RvComplexBreathingItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView color, @NonNull RelativeLayout iconBack,
      @NonNull RelativeLayout iconContainer, @NonNull RelativeLayout iconFront,
      @NonNull TextView iconText, @NonNull ImageView ivBgCircle, @NonNull ImageView ivCheckMark,
      @NonNull ImageView ivDragHandle, @NonNull LinearLayout llTimesContainer,
      @NonNull MaterialCardView mcvBreathing, @NonNull TextView tvExhaleTime,
      @NonNull TextView tvInhaleTime, @NonNull TextView tvRetainTime,
      @NonNull TextView tvSustainTime, @NonNull View vLastSeparator) {
    this.rootView = rootView;
    this.color = color;
    this.iconBack = iconBack;
    this.iconContainer = iconContainer;
    this.iconFront = iconFront;
    this.iconText = iconText;
    this.ivBgCircle = ivBgCircle;
    this.ivCheckMark = ivCheckMark;
    this.ivDragHandle = ivDragHandle;
    this.llTimesContainer = llTimesContainer;
    this.mcvBreathing = mcvBreathing;
    this.tvExhaleTime = tvExhaleTime;
    this.tvInhaleTime = tvInhaleTime;
    this.tvRetainTime = tvRetainTime;
    this.tvSustainTime = tvSustainTime;
    this.vLastSeparator = vLastSeparator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvComplexBreathingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvComplexBreathingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to inflate is false, so parent supplies only layout parameters, and
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_complex_breathing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvComplexBreathingItemBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break it names the missing view for
    // the exception message.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent view; for example, if both
      // iv_check_mark and tv_sustain_time were missing, only iv_check_mark would be reported.
      id = R.id.color;
      ShapeableImageView color = rootView.findViewById(id);
      if (color == null) {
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

      id = R.id.iv_bg_circle;
      ImageView ivBgCircle = rootView.findViewById(id);
      if (ivBgCircle == null) {
        break missingId;
      }

      id = R.id.iv_check_mark;
      ImageView ivCheckMark = rootView.findViewById(id);
      if (ivCheckMark == null) {
        break missingId;
      }

      id = R.id.iv_drag_handle;
      ImageView ivDragHandle = rootView.findViewById(id);
      if (ivDragHandle == null) {
        break missingId;
      }

      id = R.id.ll_times_container;
      LinearLayout llTimesContainer = rootView.findViewById(id);
      if (llTimesContainer == null) {
        break missingId;
      }

      // Taken by casting the root, with no id; a root that is not a MaterialCardView throws
      // ClassCastException here rather than the missing-view exception.
      MaterialCardView mcvBreathing = (MaterialCardView) rootView;

      id = R.id.tv_exhale_time;
      TextView tvExhaleTime = rootView.findViewById(id);
      if (tvExhaleTime == null) {
        break missingId;
      }

      id = R.id.tv_inhale_time;
      TextView tvInhaleTime = rootView.findViewById(id);
      if (tvInhaleTime == null) {
        break missingId;
      }

      id = R.id.tv_retain_time;
      TextView tvRetainTime = rootView.findViewById(id);
      if (tvRetainTime == null) {
        break missingId;
      }

      id = R.id.tv_sustain_time;
      TextView tvSustainTime = rootView.findViewById(id);
      if (tvSustainTime == null) {
        break missingId;
      }

      id = R.id.v_last_separator;
      View vLastSeparator = rootView.findViewById(id);
      if (vLastSeparator == null) {
        break missingId;
      }

      // The rootView and mcvBreathing arguments are the same root object.
      return new RvComplexBreathingItemBinding((MaterialCardView) rootView, color, iconBack,
          iconContainer, iconFront, iconText, ivBgCircle, ivCheckMark, ivDragHandle,
          llTimesContainer, mcvBreathing, tvExhaleTime, tvInhaleTime, tvRetainTime, tvSustainTime,
          vLastSeparator);
    }
    // Reached only through a break; the message uses the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
