/*
 * Binds the rv_wonka_workout_item layout: a MaterialCardView root with a ShapeableImageView, three
 * nested RelativeLayouts with an icon TextView, and TextViews including tvPrepTime. Both inflate
 * overloads pass the inflated root to bind, which finds eleven children by id in a fixed order and
 * throws on the first one absent. The root card is reachable through both getRoot and mcvWonka.
 * Every reference is set once in the private constructor.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tallaza.breathholdbe.R;

public final class RvWonkaWorkoutItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root for both this and mcvWonka.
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
  public final MaterialCardView mcvWonka;

  @NonNull
  public final TextView tvCycles;

  @NonNull
  public final TextView tvHoldTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrepTime;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private RvWonkaWorkoutItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView color, @NonNull RelativeLayout iconBack,
      @NonNull RelativeLayout iconContainer, @NonNull RelativeLayout iconFront,
      @NonNull TextView iconText, @NonNull MaterialCardView mcvWonka, @NonNull TextView tvCycles,
      @NonNull TextView tvHoldTime, @NonNull TextView tvName, @NonNull TextView tvPrepTime,
      @NonNull TextView tvSeparator, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.color = color;
    this.iconBack = iconBack;
    this.iconContainer = iconContainer;
    this.iconFront = iconFront;
    this.iconText = iconText;
    this.mcvWonka = mcvWonka;
    this.tvCycles = tvCycles;
    this.tvHoldTime = tvHoldTime;
    this.tvName = tvName;
    this.tvPrepTime = tvPrepTime;
    this.tvSeparator = tvSeparator;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWonkaWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root's layout_ attributes are not applied as LayoutParams, and
    // adding the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvWonkaWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below, because inflating with attachToRoot true would return the
    // parent rather than the card root that bind expects.
    View root = inflater.inflate(R.layout.rv_wonka_workout_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, icon views first. findViewById also searches rootView
   * itself, and a match of the wrong class fails with ClassCastException at the assignment.
   */
  @NonNull
  public static RvWonkaWorkoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Cast instead of looked up, so id is not updated. A non-card root throws
      // ClassCastException, not the missing-view exception.
      MaterialCardView mcvWonka = (MaterialCardView) rootView;

      id = R.id.tv_cycles;
      TextView tvCycles = rootView.findViewById(id);
      if (tvCycles == null) {
        break missingId;
      }

      id = R.id.tv_hold_time;
      TextView tvHoldTime = rootView.findViewById(id);
      if (tvHoldTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_prep_time;
      TextView tvPrepTime = rootView.findViewById(id);
      if (tvPrepTime == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = rootView.findViewById(id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new RvWonkaWorkoutItemBinding((MaterialCardView) rootView, color, iconBack,
          iconContainer, iconFront, iconText, mcvWonka, tvCycles, tvHoldTime, tvName, tvPrepTime,
          tvSeparator, tvTotalTime);
    }
    // Example: if every view up to tv_name is found but tv_prep_time is absent, id holds
    // R.id.tv_prep_time and the message ends in id/tv_prep_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
