/*
 * Binds the breathing_records_fragment layout to typed references for its fourteen child views: a
 * GridLayout, a RecyclerView, one ImageView and eleven TextViews. inflate always inflates without
 * attaching, optionally adds the root to a parent, and then calls bind. bind resolves every id
 * under the root before the private constructor stores them. A missing id ends the call with a
 * NullPointerException instead of a partly filled object, and getRoot returns the ConstraintLayout
 * root for display.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tallaza.breathholdbe.R;

public final class BreathingRecordsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and not exposed as a public field like the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout glContainer;

  @NonNull
  public final RecyclerView rvRecords;

  /**
   * Typed as an ImageView, unlike the TextViews beside it. The view under tv_average_feel must
   * therefore be an ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvAverageFeel;

  @NonNull
  public final TextView tvAverageFeelText;

  /**
   * The Text and Time fields pair up by the name they share (exhale, inhale, retain, sustain), and
   * each is a separate TextView found under its own id.
   */
  @NonNull
  public final TextView tvExhaleText;

  @NonNull
  public final TextView tvExhaleTime;

  @NonNull
  public final TextView tvInhaleText;

  @NonNull
  public final TextView tvInhaleTime;

  @NonNull
  public final TextView tvRetainText;

  @NonNull
  public final TextView tvRetainTime;

  @NonNull
  public final TextView tvSustainText;

  @NonNull
  public final TextView tvSustainTime;

  @NonNull
  public final TextView tvTotalTimeTime;

  @NonNull
  public final TextView tvTotalWorkouts;

  /**
   * Private, so callers get instances only from bind, which has already checked all fourteen
   * children for null.
   */
  private BreathingRecordsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout glContainer, @NonNull RecyclerView rvRecords,
      @NonNull ImageView tvAverageFeel, @NonNull TextView tvAverageFeelText,
      @NonNull TextView tvExhaleText, @NonNull TextView tvExhaleTime, @NonNull TextView tvInhaleText,
      @NonNull TextView tvInhaleTime, @NonNull TextView tvRetainText, @NonNull TextView tvRetainTime,
      @NonNull TextView tvSustainText, @NonNull TextView tvSustainTime,
      @NonNull TextView tvTotalTimeTime, @NonNull TextView tvTotalWorkouts) {
    this.rootView = rootView;
    this.glContainer = glContainer;
    this.rvRecords = rvRecords;
    this.tvAverageFeel = tvAverageFeel;
    this.tvAverageFeelText = tvAverageFeelText;
    this.tvExhaleText = tvExhaleText;
    this.tvExhaleTime = tvExhaleTime;
    this.tvInhaleText = tvInhaleText;
    this.tvInhaleTime = tvInhaleTime;
    this.tvRetainText = tvRetainText;
    this.tvRetainTime = tvRetainTime;
    this.tvSustainText = tvSustainText;
    this.tvSustainTime = tvSustainTime;
    this.tvTotalTimeTime = tvTotalTimeTime;
    this.tvTotalWorkouts = tvTotalWorkouts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreathingRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreathingRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted. This keeps root as the layout's own
    // top view for bind, and the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.breathing_records_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * May be called on a tree inflated elsewhere. Its root must be a ConstraintLayout for the cast
   * in the return to succeed.
   */
  @NonNull
  public static BreathingRecordsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null jumps past the return with id still set. For
    // example, if rv_records and tv_total_workouts are both missing, only rv_records is reported.
    missingId: {
      id = R.id.gl_container;
      GridLayout glContainer = rootView.findViewById(id);
      if (glContainer == null) {
        break missingId;
      }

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

      id = R.id.tv_exhale_text;
      TextView tvExhaleText = rootView.findViewById(id);
      if (tvExhaleText == null) {
        break missingId;
      }

      id = R.id.tv_exhale_time;
      TextView tvExhaleTime = rootView.findViewById(id);
      if (tvExhaleTime == null) {
        break missingId;
      }

      id = R.id.tv_inhale_text;
      TextView tvInhaleText = rootView.findViewById(id);
      if (tvInhaleText == null) {
        break missingId;
      }

      id = R.id.tv_inhale_time;
      TextView tvInhaleTime = rootView.findViewById(id);
      if (tvInhaleTime == null) {
        break missingId;
      }

      id = R.id.tv_retain_text;
      TextView tvRetainText = rootView.findViewById(id);
      if (tvRetainText == null) {
        break missingId;
      }

      id = R.id.tv_retain_time;
      TextView tvRetainTime = rootView.findViewById(id);
      if (tvRetainTime == null) {
        break missingId;
      }

      id = R.id.tv_sustain_text;
      TextView tvSustainText = rootView.findViewById(id);
      if (tvSustainText == null) {
        break missingId;
      }

      id = R.id.tv_sustain_time;
      TextView tvSustainTime = rootView.findViewById(id);
      if (tvSustainTime == null) {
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

      // Reached only when all fourteen lookups found a view, so every argument satisfies the
      // constructor's non-null contract.
      return new BreathingRecordsFragmentBinding((ConstraintLayout) rootView, glContainer,
          rvRecords, tvAverageFeel, tvAverageFeelText, tvExhaleText, tvExhaleTime, tvInhaleText,
          tvInhaleTime, tvRetainText, tvRetainTime, tvSustainText, tvSustainTime, tvTotalTimeTime,
          tvTotalWorkouts);
    }
    // Converts the failing id into its package:type/name resource name so the exception says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
