/*
 * Binds the shared_bottom_dialog_fragment layout, whose root is a LinearLayout, to typed fields
 * for a RecyclerView, a switch and four text views. Both inflate overloads create the tree and
 * pass it to bind. bind resolves each id once, then either builds the object through the private
 * constructor or throws with the name of the first id it cannot find.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tallaza.breathholdbe.R;

public final class SharedBottomDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both; it is a
   * public handle on the root, not a child view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final SwitchMaterial swComplex;

  @NonNull
  public final TextView tvBreathText;

  @NonNull
  public final TextView tvHoldText;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Reached only through bind, after every argument has been checked for null; it stores
   * references and does nothing else.
   */
  private SharedBottomDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvPreview,
      @NonNull SwitchMaterial swComplex, @NonNull TextView tvBreathText, @NonNull TextView tvHoldText,
      @NonNull TextView tvPosition, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rvPreview = rvPreview;
    this.swComplex = swComplex;
    this.tvBreathText = tvBreathText;
    this.tvHoldText = tvHoldText;
    this.tvPosition = tvPosition;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the LinearLayout itself; parent, if given, only supplies
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.shared_bottom_dialog_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedBottomDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root needs no lookup, but the cast throws ClassCastException at once if the layout's
      // root is not a LinearLayout, before any child is checked.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Children are resolved in a fixed order, so if both rv_preview and tv_total_time are
      // absent, only rv_preview is reported.
      id = R.id.rv_preview;
      RecyclerView rvPreview = (RecyclerView) rootView.findViewById(id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.sw_complex;
      SwitchMaterial swComplex = (SwitchMaterial) rootView.findViewById(id);
      if (swComplex == null) {
        break missingId;
      }

      id = R.id.tv_breath_text;
      TextView tvBreathText = (TextView) rootView.findViewById(id);
      if (tvBreathText == null) {
        break missingId;
      }

      id = R.id.tv_hold_text;
      TextView tvHoldText = (TextView) rootView.findViewById(id);
      if (tvHoldText == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = (TextView) rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new SharedBottomDialogFragmentBinding((LinearLayout) rootView, linearLayout, rvPreview,
          swComplex, tvBreathText, tvHoldText, tvPosition, tvTotalTime);
    }
    // The message carries the full resource name, e.g. com.tallaza.breathholdbe:id/sw_complex when
    // that switch is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
