/*
 * Binds the rv_shared_cycle_history_item layout, a MaterialCardView root with four text views, to
 * typed fields. inflate builds the layout and passes its root to bind. bind casts the root, finds
 * the four texts by id in order, and throws a NullPointerException naming the first one missing.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

public final class RvSharedCycleHistoryItemBinding implements ViewBinding {
  /**
   * getRoot returns this; bind stores the same card in mcvTable.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView mcvTable;

  @NonNull
  public final TextView tvBreathTime;

  @NonNull
  public final TextView tvContractionTime;

  @NonNull
  public final TextView tvHoldTime;

  @NonNull
  public final TextView tvPosition;

  /**
   * Only bind calls this, passing views that have all been found.
   */
  private RvSharedCycleHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView mcvTable, @NonNull TextView tvBreathTime,
      @NonNull TextView tvContractionTime, @NonNull TextView tvHoldTime,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.mcvTable = mcvTable;
    this.tvBreathTime = tvBreathTime;
    this.tvContractionTime = tvContractionTime;
    this.tvHoldTime = tvHoldTime;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSharedCycleHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips the parent, so the root's layout_ attributes give no LayoutParams, and the card stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSharedCycleHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only, and it must be non-null when attachToParent is
    // true because it is then added to.
    View root = inflater.inflate(R.layout.rv_shared_cycle_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSharedCycleHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The block returns when all four lookups succeed, so the lines after it run only after a
    // break, with id holding the missing view's id.
    missingId: {
      // The root cast runs first, so a wrong root type throws ClassCastException before any text
      // is looked up.
      MaterialCardView mcvTable = (MaterialCardView) rootView;

      id = R.id.tv_breath_time;
      TextView tvBreathTime = (TextView) rootView.findViewById(id);
      if (tvBreathTime == null) {
        break missingId;
      }

      id = R.id.tv_contraction_time;
      TextView tvContractionTime = (TextView) rootView.findViewById(id);
      if (tvContractionTime == null) {
        break missingId;
      }

      id = R.id.tv_hold_time;
      TextView tvHoldTime = (TextView) rootView.findViewById(id);
      if (tvHoldTime == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // All four texts were found, so the binding has no null field.
      return new RvSharedCycleHistoryItemBinding((MaterialCardView) rootView, mcvTable, tvBreathTime,
          tvContractionTime, tvHoldTime, tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
