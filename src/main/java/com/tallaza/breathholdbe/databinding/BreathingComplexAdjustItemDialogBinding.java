/*
 * Holds direct references to every view of a dialog layout with four parallel rows (exhale,
 * inhale, retain, sustain) plus a title, each row made of a row layout, a container, an image, a
 * label, a time text and a nested picker backdrop binding. The inflate methods create the layout
 * and hand its root to bind, which looks up each required id in a fixed order and builds the
 * object only when all of them are found. The first absent id stops the lookup and becomes a
 * NullPointerException naming that id, so a returned binding never holds a null view.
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

import com.tallaza.breathholdbe.R;

public final class BreathingComplexAdjustItemDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clExhale;

  @NonNull
  public final ConstraintLayout clInhale;

  @NonNull
  public final ConstraintLayout clRetain;

  @NonNull
  public final ConstraintLayout clSustain;

  /**
   * Wraps the included backdrop view found under its own id; the views inside it are reached
   * through this nested binding rather than through fields of this class, and the other three
   * backdrop fields work the same way.
   */
  @NonNull
  public final PickerBreathingSmsBackdropBinding exhaleTpBackdrop;

  @NonNull
  public final PickerBreathingSmsBackdropBinding inhaleTpBackdrop;

  @NonNull
  public final ImageView ivExhaleMore;

  @NonNull
  public final ImageView ivInhaleMore;

  @NonNull
  public final ImageView ivRetainMore;

  @NonNull
  public final ImageView ivSustainMore;

  @NonNull
  public final LinearLayout llExhaleContainer;

  @NonNull
  public final LinearLayout llInhaleContainer;

  @NonNull
  public final LinearLayout llRetainContainer;

  @NonNull
  public final LinearLayout llSustainContainer;

  @NonNull
  public final PickerBreathingSmsBackdropBinding retainTpBackdrop;

  @NonNull
  public final PickerBreathingSmsBackdropBinding sustainTpBackdrop;

  @NonNull
  public final TextView tvExhale;

  @NonNull
  public final TextView tvExhaleTime;

  @NonNull
  public final TextView tvInhale;

  @NonNull
  public final TextView tvInhaleTime;

  @NonNull
  public final TextView tvRetain;

  @NonNull
  public final TextView tvRetainTime;

  @NonNull
  public final TextView tvSustain;

  @NonNull
  public final TextView tvSustainTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each final field is set
   * once to a non-null view.
   */
  private BreathingComplexAdjustItemDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clExhale, @NonNull ConstraintLayout clInhale,
      @NonNull ConstraintLayout clRetain, @NonNull ConstraintLayout clSustain,
      @NonNull PickerBreathingSmsBackdropBinding exhaleTpBackdrop,
      @NonNull PickerBreathingSmsBackdropBinding inhaleTpBackdrop, @NonNull ImageView ivExhaleMore,
      @NonNull ImageView ivInhaleMore, @NonNull ImageView ivRetainMore,
      @NonNull ImageView ivSustainMore, @NonNull LinearLayout llExhaleContainer,
      @NonNull LinearLayout llInhaleContainer, @NonNull LinearLayout llRetainContainer,
      @NonNull LinearLayout llSustainContainer,
      @NonNull PickerBreathingSmsBackdropBinding retainTpBackdrop,
      @NonNull PickerBreathingSmsBackdropBinding sustainTpBackdrop, @NonNull TextView tvExhale,
      @NonNull TextView tvExhaleTime, @NonNull TextView tvInhale, @NonNull TextView tvInhaleTime,
      @NonNull TextView tvRetain, @NonNull TextView tvRetainTime, @NonNull TextView tvSustain,
      @NonNull TextView tvSustainTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clExhale = clExhale;
    this.clInhale = clInhale;
    this.clRetain = clRetain;
    this.clSustain = clSustain;
    this.exhaleTpBackdrop = exhaleTpBackdrop;
    this.inhaleTpBackdrop = inhaleTpBackdrop;
    this.ivExhaleMore = ivExhaleMore;
    this.ivInhaleMore = ivInhaleMore;
    this.ivRetainMore = ivRetainMore;
    this.ivSustainMore = ivSustainMore;
    this.llExhaleContainer = llExhaleContainer;
    this.llInhaleContainer = llInhaleContainer;
    this.llRetainContainer = llRetainContainer;
    this.llSustainContainer = llSustainContainer;
    this.retainTpBackdrop = retainTpBackdrop;
    this.sustainTpBackdrop = sustainTpBackdrop;
    this.tvExhale = tvExhale;
    this.tvExhaleTime = tvExhaleTime;
    this.tvInhale = tvInhale;
    this.tvInhaleTime = tvInhaleTime;
    this.tvRetain = tvRetain;
    this.tvRetainTime = tvRetainTime;
    this.tvSustain = tvSustain;
    this.tvSustainTime = tvSustainTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the view is not attached anywhere and the layout root's XML layout
   * parameters have no parent to be generated against.
   */
  @NonNull
  public static BreathingComplexAdjustItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreathingComplexAdjustItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent only supplies layout parameters, and attaching
    // is done by hand below. When attachToParent is true, parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.breathing_complex_adjust_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both the attached and the detached case, so a layout lacking a required id
    // still fails here even after the view has been added to the parent.
    return bind(root);
  }

  @NonNull
  public static BreathingComplexAdjustItemDialogBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up; when the block is left early it still names the view
    // that was not found, which the code after the block reports.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the exception; e.g. if cl_retain is absent, the two earlier lookups succeed, id
    // ends as R.id.cl_retain and that name is reported.
    missingId: {
      id = R.id.cl_exhale;
      // findViewById searches rootView and its descendants and returns null when nothing in that
      // tree has the id.
      ConstraintLayout clExhale = rootView.findViewById(id);
      if (clExhale == null) {
        break missingId;
      }

      id = R.id.cl_inhale;
      ConstraintLayout clInhale = rootView.findViewById(id);
      if (clInhale == null) {
        break missingId;
      }

      id = R.id.cl_retain;
      ConstraintLayout clRetain = rootView.findViewById(id);
      if (clRetain == null) {
        break missingId;
      }

      id = R.id.cl_sustain;
      ConstraintLayout clSustain = rootView.findViewById(id);
      if (clSustain == null) {
        break missingId;
      }

      id = R.id.exhale_tp_backdrop;
      View exhaleTpBackdrop = rootView.findViewById(id);
      if (exhaleTpBackdrop == null) {
        break missingId;
      }
      // The included view is bound in turn by its own binding class, which does its own lookups
      // inside that subtree and may throw for ids missing there.
      PickerBreathingSmsBackdropBinding binding_exhaleTpBackdrop = PickerBreathingSmsBackdropBinding.bind(exhaleTpBackdrop);

      id = R.id.inhale_tp_backdrop;
      View inhaleTpBackdrop = rootView.findViewById(id);
      if (inhaleTpBackdrop == null) {
        break missingId;
      }
      PickerBreathingSmsBackdropBinding binding_inhaleTpBackdrop = PickerBreathingSmsBackdropBinding.bind(inhaleTpBackdrop);

      id = R.id.iv_exhale_more;
      ImageView ivExhaleMore = rootView.findViewById(id);
      if (ivExhaleMore == null) {
        break missingId;
      }

      id = R.id.iv_inhale_more;
      ImageView ivInhaleMore = rootView.findViewById(id);
      if (ivInhaleMore == null) {
        break missingId;
      }

      id = R.id.iv_retain_more;
      ImageView ivRetainMore = rootView.findViewById(id);
      if (ivRetainMore == null) {
        break missingId;
      }

      id = R.id.iv_sustain_more;
      ImageView ivSustainMore = rootView.findViewById(id);
      if (ivSustainMore == null) {
        break missingId;
      }

      id = R.id.ll_exhale_container;
      LinearLayout llExhaleContainer = rootView.findViewById(id);
      if (llExhaleContainer == null) {
        break missingId;
      }

      id = R.id.ll_inhale_container;
      LinearLayout llInhaleContainer = rootView.findViewById(id);
      if (llInhaleContainer == null) {
        break missingId;
      }

      id = R.id.ll_retain_container;
      LinearLayout llRetainContainer = rootView.findViewById(id);
      if (llRetainContainer == null) {
        break missingId;
      }

      id = R.id.ll_sustain_container;
      LinearLayout llSustainContainer = rootView.findViewById(id);
      if (llSustainContainer == null) {
        break missingId;
      }

      id = R.id.retain_tp_backdrop;
      View retainTpBackdrop = rootView.findViewById(id);
      if (retainTpBackdrop == null) {
        break missingId;
      }
      PickerBreathingSmsBackdropBinding binding_retainTpBackdrop = PickerBreathingSmsBackdropBinding.bind(retainTpBackdrop);

      id = R.id.sustain_tp_backdrop;
      View sustainTpBackdrop = rootView.findViewById(id);
      if (sustainTpBackdrop == null) {
        break missingId;
      }
      PickerBreathingSmsBackdropBinding binding_sustainTpBackdrop = PickerBreathingSmsBackdropBinding.bind(sustainTpBackdrop);

      // When several ids are missing, only the first one in this sequence of lookups is reported.
      id = R.id.tv_exhale;
      TextView tvExhale = rootView.findViewById(id);
      if (tvExhale == null) {
        break missingId;
      }

      id = R.id.tv_exhale_time;
      TextView tvExhaleTime = rootView.findViewById(id);
      if (tvExhaleTime == null) {
        break missingId;
      }

      id = R.id.tv_inhale;
      TextView tvInhale = rootView.findViewById(id);
      if (tvInhale == null) {
        break missingId;
      }

      id = R.id.tv_inhale_time;
      TextView tvInhaleTime = rootView.findViewById(id);
      if (tvInhaleTime == null) {
        break missingId;
      }

      id = R.id.tv_retain;
      TextView tvRetain = rootView.findViewById(id);
      if (tvRetain == null) {
        break missingId;
      }

      id = R.id.tv_retain_time;
      TextView tvRetainTime = rootView.findViewById(id);
      if (tvRetainTime == null) {
        break missingId;
      }

      id = R.id.tv_sustain;
      TextView tvSustain = rootView.findViewById(id);
      if (tvSustain == null) {
        break missingId;
      }

      id = R.id.tv_sustain_time;
      TextView tvSustainTime = rootView.findViewById(id);
      if (tvSustainTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root passed to bind raises
      // ClassCastException here, after all lookups succeeded.
      return new BreathingComplexAdjustItemDialogBinding((RelativeLayout) rootView, clExhale,
          clInhale, clRetain, clSustain, binding_exhaleTpBackdrop, binding_inhaleTpBackdrop,
          ivExhaleMore, ivInhaleMore, ivRetainMore, ivSustainMore, llExhaleContainer,
          llInhaleContainer, llRetainContainer, llSustainContainer, binding_retainTpBackdrop,
          binding_sustainTpBackdrop, tvExhale, tvExhaleTime, tvInhale, tvInhaleTime, tvRetain,
          tvRetainTime, tvSustain, tvSustainTime, tvTitle);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.tallaza.breathholdbe:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message is the fixed prefix followed by the full resource
    // name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
