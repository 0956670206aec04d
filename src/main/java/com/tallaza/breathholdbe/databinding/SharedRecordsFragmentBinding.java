/*
 * Binds the shared_records_fragment layout. inflate builds the tree; bind looks up a RecyclerView,
 * one ImageView and four TextViews by ID; the private constructor stores them with the
 * ConstraintLayout root. bind stops at the first ID it cannot find and throws NullPointerException
 * naming it, so every field of an instance is set. Nothing here sets an adapter or layout manager
 * on rvRecords.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tallaza.breathholdbe.R;

public final class SharedRecordsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecords;

  /**
   * An ImageView, so TextView calls such as setText are not available on this field.
   */
  @NonNull
  public final ImageView tvAverageFeel;

  @NonNull
  public final TextView tvAverageFeelText;

  @NonNull
  public final TextView tvTotalTimeTime;

  @NonNull
  public final TextView tvTotalWorkouts;

  @NonNull
  public final TextView tvViewRecords;

  private SharedRecordsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecords, @NonNull ImageView tvAverageFeel,
      @NonNull TextView tvAverageFeelText, @NonNull TextView tvTotalTimeTime,
      @NonNull TextView tvTotalWorkouts, @NonNull TextView tvViewRecords) {
    this.rootView = rootView;
    this.rvRecords = rvRecords;
    this.tvAverageFeel = tvAverageFeel;
    this.tvAverageFeelText = tvAverageFeelText;
    this.tvTotalTimeTime = tvTotalTimeTime;
    this.tvTotalWorkouts = tvTotalWorkouts;
    this.tvViewRecords = tvViewRecords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the View returned is the layout root that bind
    // needs, not parent.
    View root = inflater.inflate(R.layout.shared_records_fragment, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedRecordsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // rv_records is checked first, so when several IDs are absent and it is one of them, it is the
    // one reported.
    missingId: {
      id = R.id.rv_records;
      RecyclerView rvRecords = rootView.findViewById(id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tv_average_feel;
      ImageView tvAverageFeel = rootView.findViewById(id);
      if (tvAverageFeel == null) {
        break missingId;
      }

      id = R.id.tv_average_feel_text;
      TextView tvAverageFeelText = rootView.findViewById(id);
      if (tvAverageFeelText == null) {
        break missingId;
      }

      id = R.id.tv_total_time_time;
      TextView tvTotalTimeTime = rootView.findViewById(id);
      if (tvTotalTimeTime == null) {
        break missingId;
      }

      id = R.id.tv_total_workouts;
      TextView tvTotalWorkouts = rootView.findViewById(id);
      if (tvTotalWorkouts == null) {
        break missingId;
      }

      id = R.id.tv_view_records;
      TextView tvViewRecords = rootView.findViewById(id);
      if (tvViewRecords == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new SharedRecordsFragmentBinding((ConstraintLayout) rootView, rvRecords,
          tvAverageFeel, tvAverageFeelText, tvTotalTimeTime, tvTotalWorkouts, tvViewRecords);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names a
    // readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
