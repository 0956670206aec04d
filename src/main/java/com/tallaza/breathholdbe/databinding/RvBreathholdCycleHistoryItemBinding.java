/*
 * Wraps the inflated cycle-history row. inflate loads the layout and delegates to bind, which
 * finds the four text views under the root card and returns an instance holding them. The root
 * itself is the card exposed as mcvBreathhold, so rootView and mcvBreathhold refer to the same
 * object. If any lookup finds nothing, bind throws a NullPointerException that names the missing
 * resource.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaza.breathholdbe.R;

public final class RvBreathholdCycleHistoryItemBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView mcvBreathhold;

  @NonNull
  public final TextView tvBreathTime;

  @NonNull
  public final TextView tvContractionTime;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTotalTime;

  private RvBreathholdCycleHistoryItemBinding(
      @NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull com.google.android.material.card.MaterialCardView mcvBreathhold,
      @NonNull TextView tvBreathTime, @NonNull TextView tvContractionTime,
      @NonNull TextView tvPosition, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.mcvBreathhold = mcvBreathhold;
    this.tvBreathTime = tvBreathTime;
    this.tvContractionTime = tvContractionTime;
    this.tvPosition = tvPosition;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBreathholdCycleHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row gets no parent to take layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBreathholdCycleHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent can supply layout params without
    // the view being added. The view is added explicitly next, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rv_breathhold_cycle_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBreathholdCycleHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out of the labeled block leaves it holding
    // the id of the first view not found. The order checked is breath, contraction, position, then
    // total time.
    missingId: {
      // The root is cast rather than searched for; a root that is not a MaterialCardView throws a
      // ClassCastException.
      com.google.android.material.card.MaterialCardView mcvBreathhold = (com.google.android.material.card.MaterialCardView) rootView;

      id = R.id.tv_breath_time;
      TextView tvBreathTime = rootView.findViewById(id);
      if (tvBreathTime == null) {
        break missingId;
      }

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

      return new RvBreathholdCycleHistoryItemBinding((com.google.android.material.card.MaterialCardView) rootView,
          mcvBreathhold, tvBreathTime, tvContractionTime, tvPosition, tvTotalTime);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
