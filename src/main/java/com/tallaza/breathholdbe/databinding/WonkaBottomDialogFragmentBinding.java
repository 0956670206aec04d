/*
 * Finds and holds the views of the wonka_bottom_dialog_fragment layout, whose root is itself a
 * LinearLayout. inflate creates the layout and passes it to bind, which looks up each required
 * child by id and fails with a NullPointerException naming the first one missing.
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

public final class WonkaBottomDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvPreview;

  @NonNull
  public final TextView tvBreathText;

  @NonNull
  public final TextView tvHoldText;

  @NonNull
  public final TextView tvHoldUntil;

  @NonNull
  public final TextView tvPosition;

  private WonkaBottomDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvPreview,
      @NonNull TextView tvBreathText, @NonNull TextView tvHoldText, @NonNull TextView tvHoldUntil,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.rvPreview = rvPreview;
    this.tvBreathText = tvBreathText;
    this.tvHoldText = tvHoldText;
    this.tvHoldUntil = tvHoldUntil;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WonkaBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters from the XML root are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WonkaBottomDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards, so that bind receives the
    // layout's own root; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.wonka_bottom_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WonkaBottomDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the linearLayout field itself, so no lookup is needed for it.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // id is updated before each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.rv_preview;
      RecyclerView rvPreview = rootView.findViewById(id);
      if (rvPreview == null) {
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

      return new WonkaBottomDialogFragmentBinding((LinearLayout) rootView, linearLayout, rvPreview,
          tvBreathText, tvHoldText, tvHoldUntil, tvPosition);
    }
    // Turns the numeric id into its resource name for the error message, making the missing view
    // identifiable from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
