/*
 * Binds the rv_table_workout_item layout: a MaterialCardView root holding a ShapeableImageView,
 * three nested RelativeLayouts with an icon TextView, and a set of TextViews. Both inflate
 * overloads hand the inflated root to bind, which finds eleven children by id in a fixed order and
 * throws on the first one absent. The card root is exposed twice, through getRoot and the public
 * mcvTable field. All references are set once in the private constructor.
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

public final class RvTableWorkoutItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The constructor takes it as a separate argument from mcvTable, but bind
   * passes the same root for both.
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
  public final MaterialCardView mcvTable;

  @NonNull
  public final TextView tvBreathTime;

  @NonNull
  public final TextView tvCycles;

  @NonNull
  public final TextView tvHoldTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null.
   */
  private RvTableWorkoutItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView color, @NonNull RelativeLayout iconBack,
      @NonNull RelativeLayout iconContainer, @NonNull RelativeLayout iconFront,
      @NonNull TextView iconText, @NonNull MaterialCardView mcvTable,
      @NonNull TextView tvBreathTime, @NonNull TextView tvCycles, @NonNull TextView tvHoldTime,
      @NonNull TextView tvName, @NonNull TextView tvSeparator, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.color = color;
    this.iconBack = iconBack;
    this.iconContainer = iconContainer;
    this.iconFront = iconFront;
    this.iconText = iconText;
    this.mcvTable = mcvTable;
    this.tvBreathTime = tvBreathTime;
    this.tvCycles = tvCycles;
    this.tvHoldTime = tvHoldTime;
    this.tvName = tvName;
    this.tvSeparator = tvSeparator;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTableWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root's layout_ attributes are not applied as LayoutParams, and
    // adding the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTableWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below because inflate with attachToRoot true would return the
    // parent. Keeping it false means bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.rv_table_workout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order: color and the icon views first, then the text views. The
   * first null ends the search, so a layout missing several ids reports only the earliest of them.
   */
  @NonNull
  public static RvTableWorkoutItemBinding bind(@NonNull View rootView) {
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

      // The card root is cast here instead of looked up, so no id is recorded. A wrong root class
      // therefore surfaces as ClassCastException, not the missing-view exception.
      MaterialCardView mcvTable = (MaterialCardView) rootView;

      id = R.id.tv_breath_time;
      TextView tvBreathTime = rootView.findViewById(id);
      if (tvBreathTime == null) {
        break missingId;
      }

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

      return new RvTableWorkoutItemBinding((MaterialCardView) rootView, color, iconBack,
          iconContainer, iconFront, iconText, mcvTable, tvBreathTime, tvCycles, tvHoldTime, tvName,
          tvSeparator, tvTotalTime);
    }
    // Example: with all icon views present but tv_cycles absent, id still holds R.id.tv_cycles and
    // the NullPointerException message ends in id/tv_cycles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
