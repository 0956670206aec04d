/*
 * Binds the shared_cycles_history_dialog_fragment layout, whose root is a LinearLayout, to typed
 * fields for a card, a RecyclerView and eight text views. Both inflate overloads build the tree
 * and pass its root to bind. bind resolves the ids one by one in a fixed order, then either passes
 * all of them to the private constructor or throws with the resource name of the first one absent.
 * The binding only holds references; it sets no text, adapter or listener.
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

public final class SharedCyclesHistoryDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both parameters,
   * so getRoot and this field return one LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * findViewById searches the whole tree under rootView, so the average text views are found
   * wherever they sit in the layout, not only inside this card.
   */
  @NonNull
  public final MaterialCardView mcvTableAverage;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvBreathText;

  @NonNull
  public final TextView tvBreathTimeAverage;

  @NonNull
  public final TextView tvContStartedText;

  @NonNull
  public final TextView tvContractionTimeAverage;

  @NonNull
  public final TextView tvHoldText;

  @NonNull
  public final TextView tvHoldTimeAverage;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, so bind is the only way in, and it guarantees that none of these arguments is null.
   */
  private SharedCyclesHistoryDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull MaterialCardView mcvTableAverage,
      @NonNull RecyclerView rvPreview, @NonNull TextView tvAverage, @NonNull TextView tvBreathText,
      @NonNull TextView tvBreathTimeAverage, @NonNull TextView tvContStartedText,
      @NonNull TextView tvContractionTimeAverage, @NonNull TextView tvHoldText,
      @NonNull TextView tvHoldTimeAverage, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mcvTableAverage = mcvTableAverage;
    this.rvPreview = rvPreview;
    this.tvAverage = tvAverage;
    this.tvBreathText = tvBreathText;
    this.tvBreathTimeAverage = tvBreathTimeAverage;
    this.tvContStartedText = tvContStartedText;
    this.tvContractionTimeAverage = tvContractionTimeAverage;
    this.tvHoldText = tvHoldText;
    this.tvHoldTimeAverage = tvHoldTimeAverage;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout_* attributes on the root give it no layout params, and the caller
   * attaches getRoot itself.
   */
  @NonNull
  public static SharedCyclesHistoryDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedCyclesHistoryDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.shared_cycles_history_dialog_fragment, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedCyclesHistoryDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed for the root, but this cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The order of these lookups decides which id is reported: if both mcv_table_average and
      // tv_position are absent, only mcv_table_average appears in the exception.
      id = R.id.mcv_table_average;
      MaterialCardView mcvTableAverage = (MaterialCardView) rootView.findViewById(id);
      if (mcvTableAverage == null) {
        break missingId;
      }

      // rv_preview and tv_breath_text are also ids in SharedBottomDialogFragmentBinding; lookups
      // stay within this rootView, so the same ids in another layout do not interfere as long as
      // each binding gets its own root.
      id = R.id.rv_preview;
      RecyclerView rvPreview = (RecyclerView) rootView.findViewById(id);
      if (rvPreview == null) {
        break missingId;
      }

      id = R.id.tv_average;
      TextView tvAverage = (TextView) rootView.findViewById(id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tv_breath_text;
      TextView tvBreathText = (TextView) rootView.findViewById(id);
      if (tvBreathText == null) {
        break missingId;
      }

      id = R.id.tv_breath_time_average;
      TextView tvBreathTimeAverage = (TextView) rootView.findViewById(id);
      if (tvBreathTimeAverage == null) {
        break missingId;
      }

      id = R.id.tv_cont_started_text;
      TextView tvContStartedText = (TextView) rootView.findViewById(id);
      if (tvContStartedText == null) {
        break missingId;
      }

      id = R.id.tv_contraction_time_average;
      TextView tvContractionTimeAverage = (TextView) rootView.findViewById(id);
      if (tvContractionTimeAverage == null) {
        break missingId;
      }

      id = R.id.tv_hold_text;
      TextView tvHoldText = (TextView) rootView.findViewById(id);
      if (tvHoldText == null) {
        break missingId;
      }

      id = R.id.tv_hold_time_average;
      TextView tvHoldTimeAverage = (TextView) rootView.findViewById(id);
      if (tvHoldTimeAverage == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // Runs only after all ten child lookups have found a view, so every field of the new binding
      // is non-null.
      return new SharedCyclesHistoryDialogFragmentBinding((LinearLayout) rootView, linearLayout,
          mcvTableAverage, rvPreview, tvAverage, tvBreathText, tvBreathTimeAverage,
          tvContStartedText, tvContractionTimeAverage, tvHoldText, tvHoldTimeAverage, tvPosition);
    }
    // Reports the full resource name, e.g. com.tallaza.breathholdbe:id/tv_average if that view is
    // the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
