/*
 * Binds the breathing_workout_fragment layout to two typed views, a RecyclerView and a Spinner,
 * under a RelativeLayout root. inflate creates the tree without attaching, adds it to a parent if
 * asked, then delegates to bind. bind finds both children by id and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tallaza.breathholdbe.R;

public final class BreathingWorkoutFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvBreathingList;

  @NonNull
  public final Spinner spCategory;

  private BreathingWorkoutFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvBreathingList, @NonNull Spinner spCategory) {
    this.rootView = rootView;
    this.rvBreathingList = rvBreathingList;
    this.spCategory = spCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreathingWorkoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreathingWorkoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.breathing_workout_fragment, parent, false);
    // Requires a non-null parent in this case, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreathingWorkoutFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // rv_breathing_list is checked first, so if both views are absent the message names
    // rv_breathing_list.
    missingId: {
      id = R.id.rv_breathing_list;
      RecyclerView rvBreathingList = rootView.findViewById(id);
      if (rvBreathingList == null) {
        break missingId;
      }

      id = R.id.sp_category;
      Spinner spCategory = rootView.findViewById(id);
      if (spCategory == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new BreathingWorkoutFragmentBinding((RelativeLayout) rootView, rvBreathingList,
          spCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
