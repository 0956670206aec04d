/*
 * Wraps the inflated breath-hold workout row, with an icon group of five views and six text views
 * beneath a root card. inflate loads the layout and hands the root to bind. bind runs eleven
 * findViewById lookups in a fixed order and casts the root to the card that also serves as
 * mcvBreathhold. The first lookup that returns null stops the search, and bind throws a
 * NullPointerException naming that resource. On success, all twelve public fields and the private
 * root are set once in the constructor and never change.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tallaza.breathholdbe.R;

public final class RvBreathholdWorkoutItemBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  /**
   * The first view looked up in bind. It sits inside the icon group alongside iconBack,
   * iconContainer, iconFront and iconText.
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
  public final com.google.android.material.card.MaterialCardView mcvBreathhold;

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
   * Stores the views exactly as bind found them; no lookup or validation happens here.
   */
  private RvBreathholdWorkoutItemBinding(
      @NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull ShapeableImageView color, @NonNull RelativeLayout iconBack,
      @NonNull RelativeLayout iconContainer, @NonNull RelativeLayout iconFront,
      @NonNull TextView iconText,
      @NonNull com.google.android.material.card.MaterialCardView mcvBreathhold,
      @NonNull TextView tvBreathTime, @NonNull TextView tvCycles, @NonNull TextView tvHoldTime,
      @NonNull TextView tvName, @NonNull TextView tvSeparator, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.color = color;
    this.iconBack = iconBack;
    this.iconContainer = iconContainer;
    this.iconFront = iconFront;
    this.iconText = iconText;
    this.mcvBreathhold = mcvBreathhold;
    this.tvBreathTime = tvBreathTime;
    this.tvCycles = tvCycles;
    this.tvHoldTime = tvHoldTime;
    this.tvName = tvName;
    this.tvSeparator = tvSeparator;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBreathholdWorkoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The caller must add the returned root to a
    // layout itself if it needs to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBreathholdWorkoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view while still using the parent for
    // layout params. Attaching is done explicitly next and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_breathhold_workout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBreathholdWorkoutItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the id of the first
    // missing view. The icon views are checked first, then the text views in order from breath
    // time to total time.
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

      // The root is cast here rather than looked up; id is not changed, and a root of another type
      // throws a ClassCastException.
      com.google.android.material.card.MaterialCardView mcvBreathhold = (com.google.android.material.card.MaterialCardView) rootView;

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

      // rootView is passed twice, once as the private root and once as mcvBreathhold.
      return new RvBreathholdWorkoutItemBinding((com.google.android.material.card.MaterialCardView) rootView,
          color, iconBack, iconContainer, iconFront, iconText, mcvBreathhold, tvBreathTime,
          tvCycles, tvHoldTime, tvName, tvSeparator, tvTotalTime);
    }
    // Converts the numeric id of the failed lookup into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
