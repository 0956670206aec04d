/*
 * Binds rv_wonka_preview_item, a MaterialCardView root with four TextViews: tvContraction,
 * tvOneBreath, tvPosition and tvTime. Either inflate overload flows into bind, which checks each
 * id and either builds an immutable binding or throws a NullPointerException naming the first
 * absent view.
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

public final class RvWonkaPreviewItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root returned by getRoot. bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final MaterialCardView mcvWonka;

  @NonNull
  public final TextView tvContraction;

  @NonNull
  public final TextView tvOneBreath;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTime;

  private RvWonkaPreviewItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView mcvWonka, @NonNull TextView tvContraction,
      @NonNull TextView tvOneBreath, @NonNull TextView tvPosition, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.mcvWonka = mcvWonka;
    this.tvContraction = tvContraction;
    this.tvOneBreath = tvOneBreath;
    this.tvPosition = tvPosition;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWonkaPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root gets no LayoutParams from a container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvWonkaPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root. A true value would make the
    // inflater return the parent instead.
    View root = inflater.inflate(R.layout.rv_wonka_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWonkaPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result leaves that id for the error
    // code below.
    missingId: {
      MaterialCardView mcvWonka = (MaterialCardView) rootView;

      id = R.id.tv_contraction;
      TextView tvContraction = rootView.findViewById(id);
      if (tvContraction == null) {
        break missingId;
      }

      id = R.id.tv_one_breath;
      TextView tvOneBreath = rootView.findViewById(id);
      if (tvOneBreath == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new RvWonkaPreviewItemBinding((MaterialCardView) rootView, mcvWonka, tvContraction,
          tvOneBreath, tvPosition, tvTime);
    }
    // getResourceName yields a name of the form package:id/entry. For example, the name ends in
    // id/tv_one_breath when only tv_contraction was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
