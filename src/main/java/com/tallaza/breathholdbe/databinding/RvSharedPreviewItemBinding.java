/*
 * Binds the rv_shared_preview_item layout: a MaterialCardView root with three TextViews that bind
 * finds by id. Both inflate overloads end in bind, and the returned object keeps its references
 * fixed for its lifetime.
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

public final class RvSharedPreviewItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the private root. bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final MaterialCardView mcvTable;

  @NonNull
  public final TextView tvBreathTime;

  @NonNull
  public final TextView tvHoldTime;

  @NonNull
  public final TextView tvPosition;

  private RvSharedPreviewItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView mcvTable, @NonNull TextView tvBreathTime,
      @NonNull TextView tvHoldTime, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.mcvTable = mcvTable;
    this.tvBreathTime = tvBreathTime;
    this.tvHoldTime = tvHoldTime;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSharedPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSharedPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. The view is
    // added below only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_shared_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSharedPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is assigned, so a root of another class throws
      // ClassCastException before any lookup. Each break follows an assignment, so the error code
      // always has an id to report.
      MaterialCardView mcvTable = (MaterialCardView) rootView;

      id = R.id.tv_breath_time;
      TextView tvBreathTime = rootView.findViewById(id);
      if (tvBreathTime == null) {
        break missingId;
      }

      id = R.id.tv_hold_time;
      TextView tvHoldTime = rootView.findViewById(id);
      if (tvHoldTime == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      return new RvSharedPreviewItemBinding((MaterialCardView) rootView, mcvTable, tvBreathTime,
          tvHoldTime, tvPosition);
    }
    // Example: if tv_breath_time is found but tv_hold_time is absent, id holds R.id.tv_hold_time
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
