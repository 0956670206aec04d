/*
 * Gives typed access to the views of a screen layout rooted in a LinearLayout: a nested app bar
 * binding, a drag handle image, a times container, a RecyclerView, a switch and five text views.
 * inflate builds the layout and passes the root to bind, which resolves each id in turn and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tallaza.breathholdbe.R;

public final class BreathingComplexFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout's root must be
   * of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included app bar view, built by that class's own bind on the view found under
   * app_bar_layout, so its inner views are checked there.
   */
  @NonNull
  public final AppBarLayoutSaveBinding appBarLayout;

  @NonNull
  public final ImageView ivDragHandle;

  @NonNull
  public final LinearLayout llTimesContainer;

  @NonNull
  public final RecyclerView rvComplexBreathing;

  @NonNull
  public final SwitchMaterial swComplex;

  @NonNull
  public final TextView tvExhaleText;

  @NonNull
  public final TextView tvInhaleText;

  @NonNull
  public final TextView tvRetainText;

  @NonNull
  public final TextView tvSustainText;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private, so bind is the only way in, and it calls this only once all ten views are found.
   */
  private BreathingComplexFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayoutSaveBinding appBarLayout, @NonNull ImageView ivDragHandle,
      @NonNull LinearLayout llTimesContainer, @NonNull RecyclerView rvComplexBreathing,
      @NonNull SwitchMaterial swComplex, @NonNull TextView tvExhaleText,
      @NonNull TextView tvInhaleText, @NonNull TextView tvRetainText,
      @NonNull TextView tvSustainText, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivDragHandle = ivDragHandle;
    this.llTimesContainer = llTimesContainer;
    this.rvComplexBreathing = rvComplexBreathing;
    this.swComplex = swComplex;
    this.tvExhaleText = tvExhaleText;
    this.tvInhaleText = tvInhaleText;
    this.tvRetainText = tvRetainText;
    this.tvSustainText = tvSustainText;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreathingComplexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout parameters from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreathingComplexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view itself, so a non-null parent is needed whenever
    // attachToParent is true; bind then runs on the root either way.
    View root = inflater.inflate(R.layout.breathing_complex_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreathingComplexFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so after a break it names the view that is missing.
    int id;
    // Any null lookup breaks to the code after this block; e.g. if only tv_total_time is absent,
    // all earlier lookups succeed and that id is reported.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      // May itself throw if the included app bar view lacks one of its own required ids.
      AppBarLayoutSaveBinding binding_appBarLayout = AppBarLayoutSaveBinding.bind(appBarLayout);

      id = R.id.iv_drag_handle;
      ImageView ivDragHandle = rootView.findViewById(id);
      if (ivDragHandle == null) {
        break missingId;
      }

      id = R.id.ll_times_container;
      LinearLayout llTimesContainer = rootView.findViewById(id);
      if (llTimesContainer == null) {
        break missingId;
      }

      id = R.id.rv_complex_breathing;
      RecyclerView rvComplexBreathing = rootView.findViewById(id);
      if (rvComplexBreathing == null) {
        break missingId;
      }

      id = R.id.sw_complex;
      SwitchMaterial swComplex = rootView.findViewById(id);
      if (swComplex == null) {
        break missingId;
      }

      id = R.id.tv_exhale_text;
      TextView tvExhaleText = rootView.findViewById(id);
      if (tvExhaleText == null) {
        break missingId;
      }

      id = R.id.tv_inhale_text;
      TextView tvInhaleText = rootView.findViewById(id);
      if (tvInhaleText == null) {
        break missingId;
      }

      id = R.id.tv_retain_text;
      TextView tvRetainText = rootView.findViewById(id);
      if (tvRetainText == null) {
        break missingId;
      }

      id = R.id.tv_sustain_text;
      TextView tvSustainText = rootView.findViewById(id);
      if (tvSustainText == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a LinearLayout.
      return new BreathingComplexFragmentBinding((LinearLayout) rootView, binding_appBarLayout,
          ivDragHandle, llTimesContainer, rvComplexBreathing, swComplex, tvExhaleText,
          tvInhaleText, tvRetainText, tvSustainText, tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via a break; the message ends with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
