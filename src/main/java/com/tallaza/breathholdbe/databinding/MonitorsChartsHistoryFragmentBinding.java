/*
 * Binds the monitors_charts_history_fragment layout, a NestedScrollView root holding a LineChart
 * and three TextViews. inflate builds the tree and passes the root to bind. bind finds the four
 * views in order and stops at the first missing one; otherwise it returns an instance whose fields
 * are all non-null.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.tallaza.breathholdbe.R;

public final class MonitorsChartsHistoryFragmentBinding implements ViewBinding {
  /**
   * A NestedScrollView accepts only one direct child, so the chart and the text views sit
   * somewhere below it; findViewById reaches them at any depth.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LineChart lcHeartRateData;

  @NonNull
  public final TextView tvAvgHr;

  @NonNull
  public final TextView tvMaxHr;

  @NonNull
  public final TextView tvMinHr;

  private MonitorsChartsHistoryFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LineChart lcHeartRateData, @NonNull TextView tvAvgHr, @NonNull TextView tvMaxHr,
      @NonNull TextView tvMinHr) {
    this.rootView = rootView;
    this.lcHeartRateData = lcHeartRateData;
    this.tvAvgHr = tvAvgHr;
    this.tvMaxHr = tvMaxHr;
    this.tvMinHr = tvMinHr;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorsChartsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorsChartsHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monitors_charts_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorsChartsHistoryFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.lc_heart_rate_data;
      // The lookup is typed as LineChart. If the layout put another view class under
      // lc_heart_rate_data, the assignment would throw ClassCastException rather than take the
      // null branch.
      LineChart lcHeartRateData = rootView.findViewById(id);
      if (lcHeartRateData == null) {
        break missingId;
      }

      id = R.id.tv_avg_hr;
      TextView tvAvgHr = rootView.findViewById(id);
      if (tvAvgHr == null) {
        break missingId;
      }

      id = R.id.tv_max_hr;
      TextView tvMaxHr = rootView.findViewById(id);
      if (tvMaxHr == null) {
        break missingId;
      }

      id = R.id.tv_min_hr;
      TextView tvMinHr = rootView.findViewById(id);
      if (tvMinHr == null) {
        break missingId;
      }

      return new MonitorsChartsHistoryFragmentBinding((NestedScrollView) rootView,
          lcHeartRateData, tvAvgHr, tvMaxHr, tvMinHr);
    }
    // id still holds the id of the missing view, for example R.id.tv_max_hr when the chart and
    // tv_avg_hr exist but tv_max_hr does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
