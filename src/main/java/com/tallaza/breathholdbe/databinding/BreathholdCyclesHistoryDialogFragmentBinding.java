/*
 * Gives typed, non-null access to the views of the breathhold_cycles_history_dialog_fragment
 * layout, including a card and a RecyclerView plus the text views for averages, breath, hold,
 * contraction start and position. inflate produces the view tree and passes its root to bind. bind
 * resolves ten children by id, in a fixed order, and passes them to the private constructor. The
 * resulting object keeps them as final fields and exposes the root through getRoot. The root must
 * be a LinearLayout, and the first child that cannot be found ends binding with an exception
 * naming that id.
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

import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

public final class BreathholdCyclesHistoryDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a separate child, so it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialCardView mcvAverageBreathhold;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final TextView tvAverageText;

  @NonNull
  public final TextView tvAvgBreathTime;

  @NonNull
  public final TextView tvAvgContractionTime;

  @NonNull
  public final TextView tvAvgTime;

  @NonNull
  public final TextView tvBreathText;

  @NonNull
  public final TextView tvContStartedText;

  @NonNull
  public final TextView tvHoldText;

  @NonNull
  public final TextView tvPosition;

  /**
   * Parameters are positional and several share the TextView type, so the order here must match
   * the call in bind exactly; swapping two still compiles but wires the wrong views.
   */
  private BreathholdCyclesHistoryDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull MaterialCardView mcvAverageBreathhold,
      @NonNull RecyclerView rvPreview, @NonNull TextView tvAverageText,
      @NonNull TextView tvAvgBreathTime, @NonNull TextView tvAvgContractionTime,
      @NonNull TextView tvAvgTime, @NonNull TextView tvBreathText,
      @NonNull TextView tvContStartedText, @NonNull TextView tvHoldText,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mcvAverageBreathhold = mcvAverageBreathhold;
    this.rvPreview = rvPreview;
    this.tvAverageText = tvAverageText;
    this.tvAvgBreathTime = tvAvgBreathTime;
    this.tvAvgContractionTime = tvAvgContractionTime;
    this.tvAvgTime = tvAvgTime;
    this.tvBreathText = tvBreathText;
    this.tvContStartedText = tvContStartedText;
    this.tvHoldText = tvHoldText;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreathholdCyclesHistoryDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a tree with no parent and nothing attached, leaving the caller to add getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreathholdCyclesHistoryDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return parent rather than
    // the inflated root, and bind would look for the children under the wrong view.
    View root = inflater.inflate(R.layout.breathhold_cycles_history_dialog_fragment, parent, false);
    // parent is dereferenced directly, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreathholdCyclesHistoryDialogFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is reported, and fixing it reveals the next.
      id = R.id.mcv_average_breathhold;
      MaterialCardView mcvAverageBreathhold = rootView.findViewById(id);
      if (mcvAverageBreathhold == null) {
        break missingId;
      }

      id = R.id.rv_preview;
      RecyclerView rvPreview = rootView.findViewById(id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.tv_average_text;
      TextView tvAverageText = rootView.findViewById(id);
      if (tvAverageText == null) {
        break missingId;
      }

      id = R.id.tv_avg_breath_time;
      TextView tvAvgBreathTime = rootView.findViewById(id);
      if (tvAvgBreathTime == null) {
        break missingId;
      }

      id = R.id.tv_avg_contraction_time;
      TextView tvAvgContractionTime = rootView.findViewById(id);
      if (tvAvgContractionTime == null) {
        break missingId;
      }

      id = R.id.tv_avg_time;
      TextView tvAvgTime = rootView.findViewById(id);
      if (tvAvgTime == null) {
        break missingId;
      }

      id = R.id.tv_breath_text;
      TextView tvBreathText = rootView.findViewById(id);
      if (tvBreathText == null) {
        break missingId;
      }

      id = R.id.tv_cont_started_text;
      TextView tvContStartedText = rootView.findViewById(id);
      if (tvContStartedText == null) {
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

      return new BreathholdCyclesHistoryDialogFragmentBinding((LinearLayout) rootView, 
          linearLayout, mcvAverageBreathhold, rvPreview, tvAverageText, tvAvgBreathTime,
          tvAvgContractionTime, tvAvgTime, tvBreathText, tvContStartedText, tvHoldText,
          tvPosition);
    }
    // The label block is left only through a break, so id is the id whose lookup returned null.
    // For example, a layout lacking tv_avg_time fails on that lookup and the message names
    // tv_avg_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
