/*
 * Binds the shared_done_fragment layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up eleven child views by ID and passes them with the root into the
 * private constructor. Every field is final and set once there, so a binding object holds all of
 * its views or is never created, because bind throws NullPointerException instead. getRoot returns
 * the ConstraintLayout root, which is the view the caller places on screen.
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

public final class SharedDoneFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bnDone;

  @NonNull
  public final EditText etNote;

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
  public final TextView tvViewCycles;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private SharedDoneFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button bnDone,
      @NonNull EditText etNote, @NonNull ImageView qualityFiveImage,
      @NonNull ImageView qualityFourImage, @NonNull ImageView qualityOneImage,
      @NonNull ImageView qualityThreeImage, @NonNull ImageView qualityTwoImage,
      @NonNull ImageView qualityZeroImage, @NonNull TextView titleText, @NonNull TextView tvCongrats,
      @NonNull TextView tvViewCycles) {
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
    this.tvViewCycles = tvViewCycles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedDoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root's layout_ attributes get no parent to
    // resolve against and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedDoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching, because LayoutInflater.inflate with
    // true returns the parent rather than the new root, and bind needs the root; passing parent
    // still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.shared_done_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedDoneFragmentBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before searching, so when a break leaves the block, id still
    // holds the first view not found; with bn_done present and et_note absent, the error names
    // et_note.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because Java keeps labels and variables in separate namespaces.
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

      id = R.id.tv_view_cycles;
      TextView tvViewCycles = rootView.findViewById(id);
      if (tvViewCycles == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new SharedDoneFragmentBinding((ConstraintLayout) rootView, bnDone, etNote,
          qualityFiveImage, qualityFourImage, qualityOneImage, qualityThreeImage, qualityTwoImage,
          qualityZeroImage, titleText, tvCongrats, tvViewCycles);
    }
    // The name has the form "com.tallaza.breathholdbe:id/tv_congrats".
    String missingId = rootView.getResources().getResourceName(id);
    // With et_note absent, the message is the fixed prefix followed by that ID's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
