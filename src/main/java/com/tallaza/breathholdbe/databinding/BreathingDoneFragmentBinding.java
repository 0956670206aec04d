/*
 * Binds the breathing_done_fragment layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up ten child views by id and
 * passes them, with the root, to the private constructor. The resulting object only holds those
 * references, and getRoot gives the top-level ConstraintLayout to whoever displays it. If any
 * child is absent, binding stops with a NullPointerException that names the missing id.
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

public final class BreathingDoneFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bnDone;

  @NonNull
  public final EditText etNote;

  /**
   * The six quality ImageViews, from zero to five, are each found under their own id in bind, so
   * none of them can be null once an instance exists.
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

  /**
   * Private, so every instance comes through bind, which has already checked that each argument is
   * non-null.
   */
  private BreathingDoneFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button bnDone,
      @NonNull EditText etNote, @NonNull ImageView qualityFiveImage,
      @NonNull ImageView qualityFourImage, @NonNull ImageView qualityOneImage,
      @NonNull ImageView qualityThreeImage, @NonNull ImageView qualityTwoImage,
      @NonNull ImageView qualityZeroImage, @NonNull TextView titleText,
      @NonNull TextView tvCongrats) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreathingDoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreathingDoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout parameters,
    // and attaching happens separately below so that bind always receives the layout's own root
    // view.
    View root = inflater.inflate(R.layout.breathing_done_fragment, parent, false);
    // A null parent with attachToParent set to true would call addView on null and throw, so
    // callers must pass a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree that holds the ten ids. The root itself must be a
   * ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static BreathingDoneFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the view that was not found.
    // Only the first missing view in lookup order is reported, so if both et_note and title_text
    // are absent, the message names et_note.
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

      return new BreathingDoneFragmentBinding((ConstraintLayout) rootView, bnDone, etNote,
          qualityFiveImage, qualityFourImage, qualityOneImage, qualityThreeImage, qualityTwoImage,
          qualityZeroImage, titleText, tvCongrats);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
