/*
 * Binds the views of the wonka_longest_time_fragment layout, whose ConstraintLayout root holds two
 * parallel sets of views, one suffixed Hold and one suffixed Workout. Each set has a card, a
 * layout, color and quality images, icon containers and text fields for name, date, header and
 * total time. Both inflate methods end in bind, which resolves all twenty-two required children by
 * id in a fixed order. It builds the instance only if every child is found, and otherwise throws
 * naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tallaza.breathholdbe.R;

public final class WonkaLongestTimeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields form eleven Hold/Workout pairs of matching view type, declared in id order, which is
   * also the order in which bind searches for them.
   */
  @NonNull
  public final ShapeableImageView colorHold;

  @NonNull
  public final ShapeableImageView colorWorkout;

  @NonNull
  public final RelativeLayout iconContainerHold;

  @NonNull
  public final RelativeLayout iconContainerWorkout;

  @NonNull
  public final RelativeLayout iconFrontHold;

  @NonNull
  public final RelativeLayout iconFrontWorkout;

  @NonNull
  public final TextView iconTextHold;

  @NonNull
  public final TextView iconTextWorkout;

  @NonNull
  public final ImageView ivQualityIconHold;

  @NonNull
  public final ImageView ivQualityIconWorkout;

  @NonNull
  public final LinearLayout llHold;

  @NonNull
  public final LinearLayout llWorkout;

  @NonNull
  public final MaterialCardView mcvWonkaHold;

  @NonNull
  public final MaterialCardView mcvWonkaWorkout;

  @NonNull
  public final TextView tvDateHold;

  @NonNull
  public final TextView tvDateWorkout;

  @NonNull
  public final TextView tvHeaderHold;

  @NonNull
  public final TextView tvHeaderWorkout;

  @NonNull
  public final TextView tvNameHold;

  @NonNull
  public final TextView tvNameWorkout;

  @NonNull
  public final TextView tvTotalTimeHold;

  @NonNull
  public final TextView tvTotalTimeWorkout;

  /**
   * Private, so instances come only from bind. Arguments must stay in field order, and because
   * many of them share a type (TextView, RelativeLayout, ImageView), a swapped pair still compiles
   * and binds the wrong views.
   */
  private WonkaLongestTimeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView colorHold, @NonNull ShapeableImageView colorWorkout,
      @NonNull RelativeLayout iconContainerHold, @NonNull RelativeLayout iconContainerWorkout,
      @NonNull RelativeLayout iconFrontHold, @NonNull RelativeLayout iconFrontWorkout,
      @NonNull TextView iconTextHold, @NonNull TextView iconTextWorkout,
      @NonNull ImageView ivQualityIconHold, @NonNull ImageView ivQualityIconWorkout,
      @NonNull LinearLayout llHold, @NonNull LinearLayout llWorkout,
      @NonNull MaterialCardView mcvWonkaHold, @NonNull MaterialCardView mcvWonkaWorkout,
      @NonNull TextView tvDateHold, @NonNull TextView tvDateWorkout, @NonNull TextView tvHeaderHold,
      @NonNull TextView tvHeaderWorkout, @NonNull TextView tvNameHold,
      @NonNull TextView tvNameWorkout, @NonNull TextView tvTotalTimeHold,
      @NonNull TextView tvTotalTimeWorkout) {
    this.rootView = rootView;
    this.colorHold = colorHold;
    this.colorWorkout = colorWorkout;
    this.iconContainerHold = iconContainerHold;
    this.iconContainerWorkout = iconContainerWorkout;
    this.iconFrontHold = iconFrontHold;
    this.iconFrontWorkout = iconFrontWorkout;
    this.iconTextHold = iconTextHold;
    this.iconTextWorkout = iconTextWorkout;
    this.ivQualityIconHold = ivQualityIconHold;
    this.ivQualityIconWorkout = ivQualityIconWorkout;
    this.llHold = llHold;
    this.llWorkout = llWorkout;
    this.mcvWonkaHold = mcvWonkaHold;
    this.mcvWonkaWorkout = mcvWonkaWorkout;
    this.tvDateHold = tvDateHold;
    this.tvDateWorkout = tvDateWorkout;
    this.tvHeaderHold = tvHeaderHold;
    this.tvHeaderWorkout = tvHeaderWorkout;
    this.tvNameHold = tvNameHold;
    this.tvNameWorkout = tvNameWorkout;
    this.tvTotalTimeHold = tvTotalTimeHold;
    this.tvTotalTimeWorkout = tvTotalTimeWorkout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WonkaLongestTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WonkaLongestTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because, with attachToRoot true, LayoutInflater returns the parent instead
    // of the new root, and bind must search the new root.
    View root = inflater.inflate(R.layout.wonka_longest_time_fragment, parent, false);
    // attachToParent true requires a non-null parent; with a null one, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WonkaLongestTimeFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each lookup either succeeds and falls through to the next or breaks straight to the error
    // path. For example, if icon_front_hold is missing, color_hold through icon_container_workout
    // are found, the break leaves id as R.id.icon_front_hold, and the sixteen ids after it are
    // never searched.
    missingId: {
      id = R.id.color_hold;
      // findViewById is generic, so assigning its result to a typed local inserts a runtime cast.
      // An id that exists on a view of another type throws ClassCastException here, not the
      // missing-view exception.
      ShapeableImageView colorHold = rootView.findViewById(id);
      if (colorHold == null) {
        break missingId;
      }

      id = R.id.color_workout;
      ShapeableImageView colorWorkout = rootView.findViewById(id);
      if (colorWorkout == null) {
        break missingId;
      }

      id = R.id.icon_container_hold;
      RelativeLayout iconContainerHold = rootView.findViewById(id);
      if (iconContainerHold == null) {
        break missingId;
      }

      id = R.id.icon_container_workout;
      RelativeLayout iconContainerWorkout = rootView.findViewById(id);
      if (iconContainerWorkout == null) {
        break missingId;
      }

      id = R.id.icon_front_hold;
      RelativeLayout iconFrontHold = rootView.findViewById(id);
      if (iconFrontHold == null) {
        break missingId;
      }

      id = R.id.icon_front_workout;
      RelativeLayout iconFrontWorkout = rootView.findViewById(id);
      if (iconFrontWorkout == null) {
        break missingId;
      }

      id = R.id.icon_text_hold;
      TextView iconTextHold = rootView.findViewById(id);
      if (iconTextHold == null) {
        break missingId;
      }

      id = R.id.icon_text_workout;
      TextView iconTextWorkout = rootView.findViewById(id);
      if (iconTextWorkout == null) {
        break missingId;
      }

      id = R.id.iv_quality_icon_hold;
      ImageView ivQualityIconHold = rootView.findViewById(id);
      if (ivQualityIconHold == null) {
        break missingId;
      }

      id = R.id.iv_quality_icon_workout;
      ImageView ivQualityIconWorkout = rootView.findViewById(id);
      if (ivQualityIconWorkout == null) {
        break missingId;
      }

      id = R.id.ll_hold;
      LinearLayout llHold = rootView.findViewById(id);
      if (llHold == null) {
        break missingId;
      }

      id = R.id.ll_workout;
      LinearLayout llWorkout = rootView.findViewById(id);
      if (llWorkout == null) {
        break missingId;
      }

      id = R.id.mcv_wonka_hold;
      MaterialCardView mcvWonkaHold = rootView.findViewById(id);
      if (mcvWonkaHold == null) {
        break missingId;
      }

      id = R.id.mcv_wonka_workout;
      MaterialCardView mcvWonkaWorkout = rootView.findViewById(id);
      if (mcvWonkaWorkout == null) {
        break missingId;
      }

      id = R.id.tv_date_hold;
      TextView tvDateHold = rootView.findViewById(id);
      if (tvDateHold == null) {
        break missingId;
      }

      id = R.id.tv_date_workout;
      TextView tvDateWorkout = rootView.findViewById(id);
      if (tvDateWorkout == null) {
        break missingId;
      }

      id = R.id.tv_header_hold;
      TextView tvHeaderHold = rootView.findViewById(id);
      if (tvHeaderHold == null) {
        break missingId;
      }

      id = R.id.tv_header_workout;
      TextView tvHeaderWorkout = rootView.findViewById(id);
      if (tvHeaderWorkout == null) {
        break missingId;
      }

      id = R.id.tv_name_hold;
      TextView tvNameHold = rootView.findViewById(id);
      if (tvNameHold == null) {
        break missingId;
      }

      id = R.id.tv_name_workout;
      TextView tvNameWorkout = rootView.findViewById(id);
      if (tvNameWorkout == null) {
        break missingId;
      }

      id = R.id.tv_total_time_hold;
      TextView tvTotalTimeHold = rootView.findViewById(id);
      if (tvTotalTimeHold == null) {
        break missingId;
      }

      id = R.id.tv_total_time_workout;
      TextView tvTotalTimeWorkout = rootView.findViewById(id);
      if (tvTotalTimeWorkout == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException only when every child was found.
      return new WonkaLongestTimeFragmentBinding((ConstraintLayout) rootView, colorHold,
          colorWorkout, iconContainerHold, iconContainerWorkout, iconFrontHold, iconFrontWorkout,
          iconTextHold, iconTextWorkout, ivQualityIconHold, ivQualityIconWorkout, llHold,
          llWorkout, mcvWonkaHold, mcvWonkaWorkout, tvDateHold, tvDateWorkout, tvHeaderHold,
          tvHeaderWorkout, tvNameHold, tvNameWorkout, tvTotalTimeHold, tvTotalTimeWorkout);
    }
    // Builds the message from the full package:type/entry name of the failed id, so the error
    // names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
