/*
 * Binds rv_wonka_cycle_history_item: a MaterialCardView root, exposed through both getRoot and
 * mcvWonka, plus three TextViews that bind looks up by id. Both inflate overloads delegate to
 * bind, and a missing child aborts with a NullPointerException naming its resource.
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

public final class RvWonkaCycleHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, since bind assigns it by casting the root.
   */
  @NonNull
  public final MaterialCardView mcvWonka;

  @NonNull
  public final TextView tvContractionTime;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTotalTime;

  private RvWonkaCycleHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView mcvWonka, @NonNull TextView tvContractionTime,
      @NonNull TextView tvPosition, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.mcvWonka = mcvWonka;
    this.tvContractionTime = tvContractionTime;
    this.tvPosition = tvPosition;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWonkaCycleHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvWonkaCycleHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself. The parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.rv_wonka_cycle_history_item, parent, false);
    // When this is true, parent must be non-null, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWonkaCycleHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is set, so a non-card root fails with ClassCastException. Every
      // later break follows an id assignment.
      MaterialCardView mcvWonka = (MaterialCardView) rootView;

      id = R.id.tv_contraction_time;
      TextView tvContractionTime = rootView.findViewById(id);
      if (tvContractionTime == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new RvWonkaCycleHistoryItemBinding((MaterialCardView) rootView, mcvWonka,
          tvContractionTime, tvPosition, tvTotalTime);
    }
    // Example: if tv_contraction_time matched but tv_position is absent, the break leaves id at
    // R.id.tv_position and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
