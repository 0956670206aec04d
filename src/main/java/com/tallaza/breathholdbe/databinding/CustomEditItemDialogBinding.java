/*
 * Gives typed access to the views of the custom_edit_item_dialog layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up every required view by id, wraps
 * the three backdrop views in their own bindings, and builds the instance through the private
 * constructor. A binding therefore exists only after every lookup has succeeded, so no field is
 * ever null. getRoot returns the RelativeLayout that bind received.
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

public final class CustomEditItemDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PickerBreathAssistFromToBackdropBinding breatheAssistBackdrop;

  @NonNull
  public final PickerMsBackdropBinding breatheBackdrop;

  @NonNull
  public final ConstraintLayout clBreathe;

  @NonNull
  public final ConstraintLayout clHold;

  @NonNull
  public final PickerMsBackdropBinding holdBackdrop;

  @NonNull
  public final ImageView ivBreatheMore;

  @NonNull
  public final ImageView ivHoldMore;

  @NonNull
  public final LinearLayout llHoldContainer;

  @NonNull
  public final LinearLayout llInhaleContainer;

  @NonNull
  public final TextView tvBreathe;

  @NonNull
  public final TextView tvBreatheTime;

  @NonNull
  public final TextView tvHoldTime;

  @NonNull
  public final TextView tvRetain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument it gets has already
   * passed a null check.
   */
  private CustomEditItemDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull PickerBreathAssistFromToBackdropBinding breatheAssistBackdrop,
      @NonNull PickerMsBackdropBinding breatheBackdrop, @NonNull ConstraintLayout clBreathe,
      @NonNull ConstraintLayout clHold, @NonNull PickerMsBackdropBinding holdBackdrop,
      @NonNull ImageView ivBreatheMore, @NonNull ImageView ivHoldMore,
      @NonNull LinearLayout llHoldContainer, @NonNull LinearLayout llInhaleContainer,
      @NonNull TextView tvBreathe, @NonNull TextView tvBreatheTime, @NonNull TextView tvHoldTime,
      @NonNull TextView tvRetain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.breatheAssistBackdrop = breatheAssistBackdrop;
    this.breatheBackdrop = breatheBackdrop;
    this.clBreathe = clBreathe;
    this.clHold = clHold;
    this.holdBackdrop = holdBackdrop;
    this.ivBreatheMore = ivBreatheMore;
    this.ivHoldMore = ivHoldMore;
    this.llHoldContainer = llHoldContainer;
    this.llInhaleContainer = llInhaleContainer;
    this.tvBreathe = tvBreathe;
    this.tvBreatheTime = tvBreatheTime;
    this.tvHoldTime = tvHoldTime;
    this.tvRetain = tvRetain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done below by hand, so attachToParent true needs a non-null parent
    // or addView fails.
    View root = inflater.inflate(R.layout.custom_edit_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditItemDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both cl_hold and tv_title are
    // absent, only cl_hold is named in the exception.
    missingId: {
      id = R.id.breathe_assist_backdrop;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth. With duplicated ids, the first match found is taken.
      View breatheAssistBackdrop = rootView.findViewById(id);
      if (breatheAssistBackdrop == null) {
        break missingId;
      }
      PickerBreathAssistFromToBackdropBinding binding_breatheAssistBackdrop = PickerBreathAssistFromToBackdropBinding.bind(breatheAssistBackdrop);

      id = R.id.breathe_backdrop;
      View breatheBackdrop = rootView.findViewById(id);
      if (breatheBackdrop == null) {
        break missingId;
      }
      PickerMsBackdropBinding binding_breatheBackdrop = PickerMsBackdropBinding.bind(breatheBackdrop);

      id = R.id.cl_breathe;
      ConstraintLayout clBreathe = rootView.findViewById(id);
      if (clBreathe == null) {
        break missingId;
      }

      id = R.id.cl_hold;
      ConstraintLayout clHold = rootView.findViewById(id);
      if (clHold == null) {
        break missingId;
      }

      id = R.id.hold_backdrop;
      View holdBackdrop = rootView.findViewById(id);
      if (holdBackdrop == null) {
        break missingId;
      }
      PickerMsBackdropBinding binding_holdBackdrop = PickerMsBackdropBinding.bind(holdBackdrop);

      id = R.id.iv_breathe_more;
      ImageView ivBreatheMore = rootView.findViewById(id);
      if (ivBreatheMore == null) {
        break missingId;
      }

      id = R.id.iv_hold_more;
      ImageView ivHoldMore = rootView.findViewById(id);
      if (ivHoldMore == null) {
        break missingId;
      }

      id = R.id.ll_hold_container;
      LinearLayout llHoldContainer = rootView.findViewById(id);
      if (llHoldContainer == null) {
        break missingId;
      }

      id = R.id.ll_inhale_container;
      LinearLayout llInhaleContainer = rootView.findViewById(id);
      if (llInhaleContainer == null) {
        break missingId;
      }

      id = R.id.tv_breathe;
      TextView tvBreathe = rootView.findViewById(id);
      if (tvBreathe == null) {
        break missingId;
      }

      id = R.id.tv_breathe_time;
      TextView tvBreatheTime = rootView.findViewById(id);
      if (tvBreatheTime == null) {
        break missingId;
      }

      id = R.id.tv_hold_time;
      TextView tvHoldTime = rootView.findViewById(id);
      if (tvHoldTime == null) {
        break missingId;
      }

      id = R.id.tv_retain;
      TextView tvRetain = rootView.findViewById(id);
      if (tvRetain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 14 lookups found their views; the cast on rootView is the one check
      // not made above.
      return new CustomEditItemDialogBinding((RelativeLayout) rootView, binding_breatheAssistBackdrop,
          binding_breatheBackdrop, clBreathe, clHold, binding_holdBackdrop, ivBreatheMore,
          ivHoldMore, llHoldContainer, llInhaleContainer, tvBreathe, tvBreatheTime, tvHoldTime,
          tvRetain, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:type/entry, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull return, so callers never see a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
