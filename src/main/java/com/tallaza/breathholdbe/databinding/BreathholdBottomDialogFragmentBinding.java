/*
 * Gives typed, non-null access to the views of the breathhold_bottom_dialog_fragment layout.
 * inflate builds the view tree and hands its root to bind, which looks up each required child by
 * id and passes them all to the private constructor, where they are kept as final fields. The root
 * must be a LinearLayout. A child that is missing stops binding with an exception naming its id,
 * so removing or renaming one of these ids in the layout fails at bind time rather than at first
 * use.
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

import com.tallaza.breathholdbe.R;

public final class BreathholdBottomDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final TextView tvBreakText;

  @NonNull
  public final TextView tvBreathText;

  @NonNull
  public final TextView tvHoldText;

  @NonNull
  public final TextView tvPosition;

  private BreathholdBottomDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvPreview,
      @NonNull TextView tvBreakText, @NonNull TextView tvBreathText, @NonNull TextView tvHoldText,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rvPreview = rvPreview;
    this.tvBreakText = tvBreakText;
    this.tvBreathText = tvBreathText;
    this.tvHoldText = tvHoldText;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreathholdBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreathholdBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns the parent, not the new root, and bind would then search the wrong view. Passing
    // parent still lets the root take its layout params.
    View root = inflater.inflate(R.layout.breathhold_bottom_dialog_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreathholdBottomDialogFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast throws ClassCastException if the root is not a LinearLayout, before any child
      // lookup runs.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.rv_preview;
      RecyclerView rvPreview = rootView.findViewById(id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.tv_break_text;
      TextView tvBreakText = rootView.findViewById(id);
      if (tvBreakText == null) {
        break missingId;
      }

      id = R.id.tv_breath_text;
      TextView tvBreathText = rootView.findViewById(id);
      if (tvBreathText == null) {
        break missingId;
      }

      id = R.id.tv_hold_text;
      TextView tvHoldText = rootView.findViewById(id);
      if (tvHoldText == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      return new BreathholdBottomDialogFragmentBinding((LinearLayout) rootView, linearLayout,
          rvPreview, tvBreakText, tvBreathText, tvHoldText, tvPosition);
    }
    // id still holds the last id tried, which is the one that was not found; getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
