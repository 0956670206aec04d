/*
 * Wraps the inflated breath-hold preview row. inflate loads the layout and passes the root to
 * bind, which collects the break, breath, hold and position text views and builds the instance.
 * The root card doubles as mcvBreathhold. A missing view makes bind throw a NullPointerException
 * that names the resource.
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

public final class RvBreathholdPreviewItemBinding implements ViewBinding {
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  @NonNull
  public final com.google.android.material.card.MaterialCardView mcvBreathhold;

  @NonNull
  public final TextView tvBreakTime;

  @NonNull
  public final TextView tvBreathTime;

  @NonNull
  public final TextView tvHoldTime;

  @NonNull
  public final TextView tvPosition;

  private RvBreathholdPreviewItemBinding(
      @NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull com.google.android.material.card.MaterialCardView mcvBreathhold,
      @NonNull TextView tvBreakTime, @NonNull TextView tvBreathTime, @NonNull TextView tvHoldTime,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.mcvBreathhold = mcvBreathhold;
    this.tvBreakTime = tvBreakTime;
    this.tvBreathTime = tvBreathTime;
    this.tvHoldTime = tvHoldTime;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBreathholdPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone with a null parent, so nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBreathholdPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the explicit addView below runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_breathhold_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBreathholdPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break exits with the id of the first absent view. For
    // example, if tv_hold_time is missing, the message names tv_hold_time even when tv_position is
    // missing too.
    missingId: {
      // Taken straight from the root by cast, with no lookup, so it can never trigger the
      // missing-id path.
      com.google.android.material.card.MaterialCardView mcvBreathhold = (com.google.android.material.card.MaterialCardView) rootView;

      id = R.id.tv_break_time;
      TextView tvBreakTime = rootView.findViewById(id);
      if (tvBreakTime == null) {
        break missingId;
      }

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

      return new RvBreathholdPreviewItemBinding((com.google.android.material.card.MaterialCardView) rootView,
          mcvBreathhold, tvBreakTime, tvBreathTime, tvHoldTime, tvPosition);
    }
    // Resolves the id left by the failed lookup to a resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
