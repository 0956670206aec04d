/*
 * Wraps the hr_marker_view layout, a LinearLayout root with a single TextView under tv_value.
 * inflate creates the tree and bind checks for that one view, so an instance always holds a
 * non-null tvValue.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaza.breathholdbe.R;

public final class HrMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvValue;

  private HrMarkerViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HrMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hr_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrMarkerViewBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: the missing case throws right here
    // and names the id through getResourceName.
    int id = R.id.tv_value;
    TextView tvValue = rootView.findViewById(id);
    if (tvValue == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout root to be a LinearLayout; a different root type throws
    // ClassCastException here instead of reaching the null check above.
    return new HrMarkerViewBinding((LinearLayout) rootView, tvValue);
  }
}
