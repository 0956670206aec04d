/*
 * Gives typed access to the views of the chart_history_fragment layout, which has a
 * coordinator-layout root, an app bar, a bar chart, three spinners in cards and several text
 * views. The inflate overloads create the view tree and then hand its root to bind. bind looks up
 * each required view by ID and builds the holder through the private constructor. If any lookup
 * fails, bind throws and no holder is created. Each field is final and set once, so a holder keeps
 * pointing at the same views for as long as the caller keeps it.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

/**
 * Holds one final reference per required view, plus the root, so callers avoid repeated
 * findViewById calls. An instance can only come from bind, which checks every reference before
 * construction.
 */
public final class ChartHistoryFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CoordinatorLayout to
   * match the cast done in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAnchor;

  @NonNull
  public final BarChart bcProgress;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LinearLayout llWorkout;

  @NonNull
  public final MaterialCardView mcvShow;

  @NonNull
  public final MaterialCardView mcvType;

  @NonNull
  public final MaterialCardView mcvWorkout;

  @NonNull
  public final Spinner sShow;

  @NonNull
  public final Spinner sType;

  @NonNull
  public final Spinner sWorkout;

  @NonNull
  public final MaterialToolbar topMaterialToolbar;

  @NonNull
  public final TextView tvChartType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvShowType;

  @NonNull
  public final TextView tvWorkoutType;

  /**
   * Private, so bind is the only way in, and every argument it receives has already passed a null
   * check.
   */
  private ChartHistoryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAnchor, @NonNull BarChart bcProgress, @NonNull LinearLayout llShow,
      @NonNull LinearLayout llType, @NonNull LinearLayout llWorkout,
      @NonNull MaterialCardView mcvShow, @NonNull MaterialCardView mcvType,
      @NonNull MaterialCardView mcvWorkout, @NonNull Spinner sShow, @NonNull Spinner sType,
      @NonNull Spinner sWorkout, @NonNull MaterialToolbar topMaterialToolbar,
      @NonNull TextView tvChartType, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvRecord, @NonNull TextView tvShowType, @NonNull TextView tvWorkoutType) {
    this.rootView = rootView;
    this.ablAnchor = ablAnchor;
    this.bcProgress = bcProgress;
    this.llShow = llShow;
    this.llType = llType;
    this.llWorkout = llWorkout;
    this.mcvShow = mcvShow;
    this.mcvType = mcvType;
    this.mcvWorkout = mcvWorkout;
    this.sShow = sShow;
    this.sType = sType;
    this.sWorkout = sWorkout;
    this.topMaterialToolbar = topMaterialToolbar;
    this.tvChartType = tvChartType;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvRecord = tvRecord;
    this.tvShowType = tvShowType;
    this.tvWorkoutType = tvWorkoutType;
  }

  /**
   * Returns the same root view that was passed to bind, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ChartHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true, so that inflate returns the layout's
    // own root rather than the parent. Attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.chart_history_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartHistoryFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // whose lookup failed.
    int id;
    // Any null lookup leaves this block early and skips the constructor, so execution falls
    // through to the exception below. The order of lookups decides which missing ID gets reported
    // when several are absent.
    missingId: {
      // The id variable is set before each lookup so that a break always leaves the failing ID in
      // it.
      id = R.id.abl_anchor;
      AppBarLayout ablAnchor = rootView.findViewById(id);
      if (ablAnchor == null) {
        break missingId;
      }

      id = R.id.bc_progress;
      BarChart bcProgress = rootView.findViewById(id);
      if (bcProgress == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = rootView.findViewById(id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.ll_workout;
      LinearLayout llWorkout = rootView.findViewById(id);
      if (llWorkout == null) {
        break missingId;
      }

      id = R.id.mcv_show;
      MaterialCardView mcvShow = rootView.findViewById(id);
      if (mcvShow == null) {
        break missingId;
      }

      id = R.id.mcv_type;
      MaterialCardView mcvType = rootView.findViewById(id);
      if (mcvType == null) {
        break missingId;
      }

      id = R.id.mcv_workout;
      MaterialCardView mcvWorkout = rootView.findViewById(id);
      if (mcvWorkout == null) {
        break missingId;
      }

      id = R.id.s_show;
      Spinner sShow = rootView.findViewById(id);
      if (sShow == null) {
        break missingId;
      }

      id = R.id.s_type;
      Spinner sType = rootView.findViewById(id);
      if (sType == null) {
        break missingId;
      }

      id = R.id.s_workout;
      Spinner sWorkout = rootView.findViewById(id);
      if (sWorkout == null) {
        break missingId;
      }

      id = R.id.top_material_toolbar;
      MaterialToolbar topMaterialToolbar = rootView.findViewById(id);
      if (topMaterialToolbar == null) {
        break missingId;
      }

      id = R.id.tv_chart_type;
      TextView tvChartType = rootView.findViewById(id);
      if (tvChartType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_show_type;
      TextView tvShowType = rootView.findViewById(id);
      if (tvShowType == null) {
        break missingId;
      }

      id = R.id.tv_workout_type;
      TextView tvWorkoutType = rootView.findViewById(id);
      if (tvWorkoutType == null) {
        break missingId;
      }

      // The cast requires the passed view to be a CoordinatorLayout. Any other root type fails
      // here with a ClassCastException, even after all child lookups have succeeded.
      return new ChartHistoryFragmentBinding((CoordinatorLayout) rootView, ablAnchor, bcProgress,
          llShow, llType, llWorkout, mcvShow, mcvType, mcvWorkout, sShow, sType, sWorkout,
          topMaterialToolbar, tvChartType, tvDate, tvName, tvRecord, tvShowType, tvWorkoutType);
    }
    // Turns the numeric ID into its resource name for the message, for example a missing bar chart
    // is reported by the name of bc_progress instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
