/*
 * Binds the views of the wonka_cycles_history_dialog_fragment layout, a LinearLayout root holding
 * a RecyclerView and several TextViews, to typed final fields. Both inflate methods end in bind,
 * and bind can also take a root that was inflated elsewhere. bind resolves every required child by
 * id and only then builds the instance. If any lookup fails, it throws instead and names the first
 * id in its lookup order that was not found.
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

public final class WonkaCyclesHistoryDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, not a child: bind casts the root view to LinearLayout and passes
   * that same object as both rootView and this field, so it is the view getRoot() returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvContractionTimeAverage;

  @NonNull
  public final TextView tvHoldText;

  @NonNull
  public final TextView tvHoldUntil;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTotalTimeAverage;

  private WonkaCyclesHistoryDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvPreview,
      @NonNull TextView tvAverage, @NonNull TextView tvContractionTimeAverage,
      @NonNull TextView tvHoldText, @NonNull TextView tvHoldUntil, @NonNull TextView tvPosition,
      @NonNull TextView tvTotalTimeAverage) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rvPreview = rvPreview;
    this.tvAverage = tvAverage;
    this.tvContractionTimeAverage = tvContractionTimeAverage;
    this.tvHoldText = tvHoldText;
    this.tvHoldUntil = tvHoldUntil;
    this.tvPosition = tvPosition;
    this.tvTotalTimeAverage = tvTotalTimeAverage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WonkaCyclesHistoryDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build the root's layout params against,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WonkaCyclesHistoryDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because LayoutInflater would otherwise return the parent,
    // not the inflated root that bind must receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.wonka_cycles_history_dialog_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WonkaCyclesHistoryDialogFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-view error.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just searched.
    // For example, if tv_hold_text is absent, rv_preview, tv_average and
    // tv_contraction_time_average are found first, the break leaves id as R.id.tv_hold_text, and
    // the later ids are never searched.
    missingId: {
      id = R.id.rv_preview;
      RecyclerView rvPreview = rootView.findViewById(id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = rootView.findViewById(id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_contraction_time_average;
      TextView tvContractionTimeAverage = rootView.findViewById(id);
      if (tvContractionTimeAverage == null) {
        break missingId;
      }

      id = R.id.tv_hold_text;
      TextView tvHoldText = rootView.findViewById(id);
      if (tvHoldText == null) {
        break missingId;
      }

      id = R.id.tv_hold_until;
      TextView tvHoldUntil = rootView.findViewById(id);
      if (tvHoldUntil == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_total_time_average;
      TextView tvTotalTimeAverage = rootView.findViewById(id);
      if (tvTotalTimeAverage == null) {
        break missingId;
      }

      return new WonkaCyclesHistoryDialogFragmentBinding((LinearLayout) rootView, linearLayout,
          rvPreview, tvAverage, tvContractionTimeAverage, tvHoldText, tvHoldUntil, tvPosition,
          tvTotalTimeAverage);
    }
    // Turns the int id into its full package:type/entry resource name so the message shows the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
