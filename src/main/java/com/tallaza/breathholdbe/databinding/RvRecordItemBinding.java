/*
 * Binds the rv_record_item layout, a MaterialCardView root with an image, an image-typed feel
 * indicator and several text views, to typed fields. inflate builds the layout and hands the root
 * to bind. bind looks up seven children by id in order and throws a NullPointerException naming
 * the first one absent, so a returned binding never has a null field.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

public final class RvRecordItemBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind also stores the same object in mcvBreathing.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivLungs;

  /**
   * Taken from the root view by a cast, not found by id.
   */
  @NonNull
  public final MaterialCardView mcvBreathing;

  @NonNull
  public final TextView tvAdditional;

  /**
   * Typed as ImageView despite its name, to match the view with id tv_average_feel; bind casts to
   * ImageView, so the layout must declare an image view under that id.
   */
  @NonNull
  public final ImageView tvAverageFeel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberWorkouts;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private RvRecordItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivLungs,
      @NonNull MaterialCardView mcvBreathing, @NonNull TextView tvAdditional,
      @NonNull ImageView tvAverageFeel, @NonNull TextView tvName,
      @NonNull TextView tvNumberWorkouts, @NonNull TextView tvSeparator,
      @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ivLungs = ivLungs;
    this.mcvBreathing = mcvBreathing;
    this.tvAdditional = tvAdditional;
    this.tvAverageFeel = tvAverageFeel;
    this.tvName = tvName;
    this.tvNumberWorkouts = tvNumberWorkouts;
    this.tvSeparator = tvSeparator;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes yield no LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater size the root's LayoutParams, while false defers
    // attaching to the check below; attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.rv_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block always returns when every lookup succeeds, so control reaches the lines after it
    // only through a break, with id naming the missing view.
    missingId: {
      id = R.id.iv_lungs;
      ImageView ivLungs = (ImageView) rootView.findViewById(id);
      if (ivLungs == null) {
        break missingId;
      }

      // Here the root cast comes right after the first lookup, so a root of the wrong type fails
      // with ClassCastException once iv_lungs has been found.
      MaterialCardView mcvBreathing = (MaterialCardView) rootView;

      id = R.id.tv_additional;
      TextView tvAdditional = (TextView) rootView.findViewById(id);
      if (tvAdditional == null) {
        break missingId;
      }

      id = R.id.tv_average_feel;
      // A wrong widget type under this id throws ClassCastException, not the missing-view error.
      ImageView tvAverageFeel = (ImageView) rootView.findViewById(id);
      if (tvAverageFeel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number_workouts;
      TextView tvNumberWorkouts = (TextView) rootView.findViewById(id);
      if (tvNumberWorkouts == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = (TextView) rootView.findViewById(id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = (TextView) rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // All seven lookups returned views, so the binding is complete.
      return new RvRecordItemBinding((MaterialCardView) rootView, ivLungs, mcvBreathing,
          tvAdditional, tvAverageFeel, tvName, tvNumberWorkouts, tvSeparator, tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
