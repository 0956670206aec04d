/*
 * Binds the history_fragment layout, whose root is a CoordinatorLayout holding a BottomAppBar, an
 * ExtendedFloatingActionButton and a RecyclerView. The inflate overloads produce the root view and
 * pass it to bind. bind finds the three views by id in order and builds the instance only after
 * all are found; otherwise it throws with the first missing id.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tallaza.breathholdbe.R;

public final class HistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ExtendedFloatingActionButton efabWorkouts;

  @NonNull
  public final RecyclerView rvHistory;

  private HistoryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar,
      @NonNull ExtendedFloatingActionButton efabWorkouts, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.efabWorkouts = efabWorkouts;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, after inflating with attach false, so the parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // bottom_app_bar is also looked up by MonitorsFragmentBinding. Because findViewById searches
      // only under the given rootView, the two bindings never resolve each other's view.
      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.efab_workouts;
      ExtendedFloatingActionButton efabWorkouts = rootView.findViewById(id);
      if (efabWorkouts == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      return new HistoryFragmentBinding((CoordinatorLayout) rootView, bottomAppBar, efabWorkouts,
          rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
