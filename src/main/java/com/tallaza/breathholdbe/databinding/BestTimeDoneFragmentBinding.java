/*
 * Wraps the views of the best_time_done_fragment layout, so callers reach the done button, the
 * note field, six quality images and the time texts as typed fields instead of repeated lookups.
 * Either inflate overload creates the layout and passes its root to bind. bind looks up every
 * required child by ID and builds an instance only when all of them are found. getRoot then
 * returns the ConstraintLayout that bind cast from that root. A missing child stops construction
 * with a NullPointerException naming the resource, so a layout edit that drops or renames an ID
 * fails at bind time rather than later in the screen code.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallaza.breathholdbe.R;

public final class BestTimeDoneFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the given view to ConstraintLayout, so the
   * layout's outer element must be one, or binding throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bnDone;

  @NonNull
  public final EditText etNote;

  /**
   * One of six quality images, named zero through five. Each has its own required ID, so removing
   * any one of them from the layout makes bind fail.
   */
  @NonNull
  public final ImageView qualityFiveImage;

  @NonNull
  public final ImageView qualityFourImage;

  @NonNull
  public final ImageView qualityOneImage;

  @NonNull
  public final ImageView qualityThreeImage;

  @NonNull
  public final ImageView qualityTwoImage;

  @NonNull
  public final ImageView qualityZeroImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCongrats;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeBt;

  @NonNull
  public final TextView tvTimeBtText;

  @NonNull
  public final TextView tvTimeRecalculation;

  @NonNull
  public final TextView tvTimeText;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling.
   */
  private BestTimeDoneFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button bnDone,
      @NonNull EditText etNote, @NonNull ImageView qualityFiveImage,
      @NonNull ImageView qualityFourImage, @NonNull ImageView qualityOneImage,
      @NonNull ImageView qualityThreeImage, @NonNull ImageView qualityTwoImage,
      @NonNull ImageView qualityZeroImage, @NonNull TextView titleText,
      @NonNull TextView tvCongrats, @NonNull TextView tvTime, @NonNull TextView tvTimeBt,
      @NonNull TextView tvTimeBtText, @NonNull TextView tvTimeRecalculation,
      @NonNull TextView tvTimeText) {
    this.rootView = rootView;
    this.bnDone = bnDone;
    this.etNote = etNote;
    this.qualityFiveImage = qualityFiveImage;
    this.qualityFourImage = qualityFourImage;
    this.qualityOneImage = qualityOneImage;
    this.qualityThreeImage = qualityThreeImage;
    this.qualityTwoImage = qualityTwoImage;
    this.qualityZeroImage = qualityZeroImage;
    this.titleText = titleText;
    this.tvCongrats = tvCongrats;
    this.tvTime = tvTime;
    this.tvTimeBt = tvTimeBt;
    this.tvTimeBtText = tvTimeBtText;
    this.tvTimeRecalculation = tvTimeRecalculation;
    this.tvTimeText = tvTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root itself.
   */
  @NonNull
  public static BestTimeDoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestTimeDoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, so the returned root
    // is the layout's own view and not the parent. Passing attachToParent true with a null parent
    // makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.best_time_done_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestTimeDoneFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labeled block can name
    // whichever view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, and the return at its end is the only
    // normal exit. Reaching the lines after the block therefore always means a view was missing.
    // Lookups run in order, so only the first missing ID is reported.
    missingId: {
      id = R.id.bn_done;
      Button bnDone = rootView.findViewById(id);
      if (bnDone == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.quality_five_image;
      ImageView qualityFiveImage = rootView.findViewById(id);
      if (qualityFiveImage == null) {
        break missingId;
      }

      id = R.id.quality_four_image;
      ImageView qualityFourImage = rootView.findViewById(id);
      if (qualityFourImage == null) {
        break missingId;
      }

      id = R.id.quality_one_image;
      ImageView qualityOneImage = rootView.findViewById(id);
      if (qualityOneImage == null) {
        break missingId;
      }

      id = R.id.quality_three_image;
      ImageView qualityThreeImage = rootView.findViewById(id);
      if (qualityThreeImage == null) {
        break missingId;
      }

      id = R.id.quality_two_image;
      ImageView qualityTwoImage = rootView.findViewById(id);
      if (qualityTwoImage == null) {
        break missingId;
      }

      id = R.id.quality_zero_image;
      ImageView qualityZeroImage = rootView.findViewById(id);
      if (qualityZeroImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_congrats;
      TextView tvCongrats = rootView.findViewById(id);
      if (tvCongrats == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_bt;
      TextView tvTimeBt = rootView.findViewById(id);
      if (tvTimeBt == null) {
        break missingId;
      }

      id = R.id.tv_time_bt_text;
      TextView tvTimeBtText = rootView.findViewById(id);
      if (tvTimeBtText == null) {
        break missingId;
      }

      id = R.id.tv_time_recalculation;
      TextView tvTimeRecalculation = rootView.findViewById(id);
      if (tvTimeRecalculation == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = rootView.findViewById(id);
      if (tvTimeText == null) {
        break missingId;
      }

      return new BestTimeDoneFragmentBinding((ConstraintLayout) rootView, bnDone, etNote,
          qualityFiveImage, qualityFourImage, qualityOneImage, qualityThreeImage,
          qualityTwoImage, qualityZeroImage, titleText, tvCongrats, tvTime, tvTimeBt,
          tvTimeBtText, tvTimeRecalculation, tvTimeText);
    }
    // Turns the numeric ID into its resource name. For example, a missing et_note gives a message
    // ending in the package-qualified name with id/et_note rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
