/*
 * Binds the shared_longest_fragment layout to 33 typed view fields, arranged as three parallel
 * sets with the suffixes Average, Hold and Workout and eleven view kinds in each set. inflate
 * builds the tree and hands the root to bind. bind resolves each view by ID, stops at the first
 * one it cannot find, and otherwise passes all of them with the root into the private constructor.
 * The fields are final and assigned only there, so any field of an existing instance can be used
 * without a null check.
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

public final class SharedLongestFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the object bind was given, narrowed by a cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One ShapeableImageView per set; this trio, like every later one, runs in the order Average,
   * Hold, Workout.
   */
  @NonNull
  public final ShapeableImageView colorAverage;

  @NonNull
  public final ShapeableImageView colorHold;

  @NonNull
  public final ShapeableImageView colorWorkout;

  /**
   * Each set has two RelativeLayout levels, container and front, and each is looked up separately.
   * findViewById searches the whole subtree, so bind finds them wherever they sit under the root.
   */
  @NonNull
  public final RelativeLayout iconContainerAverage;

  @NonNull
  public final RelativeLayout iconContainerHold;

  @NonNull
  public final RelativeLayout iconContainerWorkout;

  @NonNull
  public final RelativeLayout iconFrontAverage;

  @NonNull
  public final RelativeLayout iconFrontHold;

  @NonNull
  public final RelativeLayout iconFrontWorkout;

  /**
   * TextViews, so their fields differ from the later TextView kinds only by name; a mix-up between
   * them still compiles.
   */
  @NonNull
  public final TextView iconTextAverage;

  @NonNull
  public final TextView iconTextHold;

  @NonNull
  public final TextView iconTextWorkout;

  /**
   * Declared as plain ImageView, unlike the ShapeableImageView color fields, so only ImageView
   * methods are available on them without a cast.
   */
  @NonNull
  public final ImageView ivQualityIconAverage;

  @NonNull
  public final ImageView ivQualityIconHold;

  @NonNull
  public final ImageView ivQualityIconWorkout;

  @NonNull
  public final LinearLayout llAverage;

  @NonNull
  public final LinearLayout llHold;

  @NonNull
  public final LinearLayout llWorkout;

  @NonNull
  public final MaterialCardView mcvAverage;

  @NonNull
  public final MaterialCardView mcvHold;

  @NonNull
  public final MaterialCardView mcvWorkout;

  /**
   * The last four kinds are all TextViews, as are iconText; tvDateHold and tvNameHold, for
   * example, have the same type, so swapping them is caught only on screen.
   */
  @NonNull
  public final TextView tvDateAverage;

  @NonNull
  public final TextView tvDateHold;

  @NonNull
  public final TextView tvDateWorkout;

  @NonNull
  public final TextView tvHeaderAverage;

  @NonNull
  public final TextView tvHeaderHold;

  @NonNull
  public final TextView tvHeaderWorkout;

  @NonNull
  public final TextView tvNameAverage;

  @NonNull
  public final TextView tvNameHold;

  @NonNull
  public final TextView tvNameWorkout;

  @NonNull
  public final TextView tvTotalTimeAverage;

  @NonNull
  public final TextView tvTotalTimeHold;

  @NonNull
  public final TextView tvTotalTimeWorkout;

  /**
   * Parameters follow the same order as the fields and the lookups in bind. Many share a type, so
   * swapping two arguments of one type compiles without error; any reordering must be matched in
   * the call at the end of bind.
   */
  private SharedLongestFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView colorAverage, @NonNull ShapeableImageView colorHold,
      @NonNull ShapeableImageView colorWorkout, @NonNull RelativeLayout iconContainerAverage,
      @NonNull RelativeLayout iconContainerHold, @NonNull RelativeLayout iconContainerWorkout,
      @NonNull RelativeLayout iconFrontAverage, @NonNull RelativeLayout iconFrontHold,
      @NonNull RelativeLayout iconFrontWorkout, @NonNull TextView iconTextAverage,
      @NonNull TextView iconTextHold, @NonNull TextView iconTextWorkout,
      @NonNull ImageView ivQualityIconAverage, @NonNull ImageView ivQualityIconHold,
      @NonNull ImageView ivQualityIconWorkout, @NonNull LinearLayout llAverage,
      @NonNull LinearLayout llHold, @NonNull LinearLayout llWorkout,
      @NonNull MaterialCardView mcvAverage, @NonNull MaterialCardView mcvHold,
      @NonNull MaterialCardView mcvWorkout, @NonNull TextView tvDateAverage,
      @NonNull TextView tvDateHold, @NonNull TextView tvDateWorkout,
      @NonNull TextView tvHeaderAverage, @NonNull TextView tvHeaderHold,
      @NonNull TextView tvHeaderWorkout, @NonNull TextView tvNameAverage,
      @NonNull TextView tvNameHold, @NonNull TextView tvNameWorkout,
      @NonNull TextView tvTotalTimeAverage, @NonNull TextView tvTotalTimeHold,
      @NonNull TextView tvTotalTimeWorkout) {
    this.rootView = rootView;
    this.colorAverage = colorAverage;
    this.colorHold = colorHold;
    this.colorWorkout = colorWorkout;
    this.iconContainerAverage = iconContainerAverage;
    this.iconContainerHold = iconContainerHold;
    this.iconContainerWorkout = iconContainerWorkout;
    this.iconFrontAverage = iconFrontAverage;
    this.iconFrontHold = iconFrontHold;
    this.iconFrontWorkout = iconFrontWorkout;
    this.iconTextAverage = iconTextAverage;
    this.iconTextHold = iconTextHold;
    this.iconTextWorkout = iconTextWorkout;
    this.ivQualityIconAverage = ivQualityIconAverage;
    this.ivQualityIconHold = ivQualityIconHold;
    this.ivQualityIconWorkout = ivQualityIconWorkout;
    this.llAverage = llAverage;
    this.llHold = llHold;
    this.llWorkout = llWorkout;
    this.mcvAverage = mcvAverage;
    this.mcvHold = mcvHold;
    this.mcvWorkout = mcvWorkout;
    this.tvDateAverage = tvDateAverage;
    this.tvDateHold = tvDateHold;
    this.tvDateWorkout = tvDateWorkout;
    this.tvHeaderAverage = tvHeaderAverage;
    this.tvHeaderHold = tvHeaderHold;
    this.tvHeaderWorkout = tvHeaderWorkout;
    this.tvNameAverage = tvNameAverage;
    this.tvNameHold = tvNameHold;
    this.tvNameWorkout = tvNameWorkout;
    this.tvTotalTimeAverage = tvTotalTimeAverage;
    this.tvTotalTimeHold = tvTotalTimeHold;
    this.tvTotalTimeWorkout = tvTotalTimeWorkout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // A covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout type
    // without casting.
    return rootView;
  }

  @NonNull
  public static SharedLongestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedLongestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built; attaching is done by hand below so
    // that the returned View is the new root, which bind expects to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.shared_longest_fragment, parent, false);
    // true with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedLongestFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and can be
    // turned into a resource name afterwards.
    int id;
    missingId: {
      // Lookups run kind by kind, and within each kind in the order Average, Hold, Workout. If
      // both color_hold and mcv_workout are absent, only color_hold is reported, because the first
      // failed check ends the block.
      id = R.id.color_average;
      ShapeableImageView colorAverage = rootView.findViewById(id);
      if (colorAverage == null) {
        break missingId;
      }

      id = R.id.color_hold;
      ShapeableImageView colorHold = rootView.findViewById(id);
      if (colorHold == null) {
        break missingId;
      }

      id = R.id.color_workout;
      ShapeableImageView colorWorkout = rootView.findViewById(id);
      if (colorWorkout == null) {
        break missingId;
      }

      id = R.id.icon_container_average;
      RelativeLayout iconContainerAverage = rootView.findViewById(id);
      if (iconContainerAverage == null) {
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

      id = R.id.icon_front_average;
      RelativeLayout iconFrontAverage = rootView.findViewById(id);
      if (iconFrontAverage == null) {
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

      id = R.id.icon_text_average;
      TextView iconTextAverage = rootView.findViewById(id);
      if (iconTextAverage == null) {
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

      id = R.id.iv_quality_icon_average;
      ImageView ivQualityIconAverage = rootView.findViewById(id);
      if (ivQualityIconAverage == null) {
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

      id = R.id.ll_average;
      LinearLayout llAverage = rootView.findViewById(id);
      if (llAverage == null) {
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

      id = R.id.mcv_average;
      MaterialCardView mcvAverage = rootView.findViewById(id);
      if (mcvAverage == null) {
        break missingId;
      }

      id = R.id.mcv_hold;
      MaterialCardView mcvHold = rootView.findViewById(id);
      if (mcvHold == null) {
        break missingId;
      }

      id = R.id.mcv_workout;
      MaterialCardView mcvWorkout = rootView.findViewById(id);
      if (mcvWorkout == null) {
        break missingId;
      }

      id = R.id.tv_date_average;
      TextView tvDateAverage = rootView.findViewById(id);
      if (tvDateAverage == null) {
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

      id = R.id.tv_header_average;
      TextView tvHeaderAverage = rootView.findViewById(id);
      if (tvHeaderAverage == null) {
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

      id = R.id.tv_name_average;
      TextView tvNameAverage = rootView.findViewById(id);
      if (tvNameAverage == null) {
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

      id = R.id.tv_total_time_average;
      TextView tvTotalTimeAverage = rootView.findViewById(id);
      if (tvTotalTimeAverage == null) {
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

      // All 33 lookups succeeded; the cast on rootView is checked only at runtime and throws
      // ClassCastException for any other root type.
      return new SharedLongestFragmentBinding((ConstraintLayout) rootView, colorAverage, colorHold,
          colorWorkout, iconContainerAverage, iconContainerHold, iconContainerWorkout,
          iconFrontAverage, iconFrontHold, iconFrontWorkout, iconTextAverage, iconTextHold,
          iconTextWorkout, ivQualityIconAverage, ivQualityIconHold, ivQualityIconWorkout,
          llAverage, llHold, llWorkout, mcvAverage, mcvHold, mcvWorkout, tvDateAverage, tvDateHold,
          tvDateWorkout, tvHeaderAverage, tvHeaderHold, tvHeaderWorkout, tvNameAverage, tvNameHold,
          tvNameWorkout, tvTotalTimeAverage, tvTotalTimeHold, tvTotalTimeWorkout);
    }
    // The name has the form "com.tallaza.breathholdbe:id/mcv_hold", which points straight to the
    // view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Several absent views are reported one at a time across runs, each time the earliest in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
