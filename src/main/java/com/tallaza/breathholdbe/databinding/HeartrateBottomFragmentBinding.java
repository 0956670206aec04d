/*
 * Gives typed access to the three views of the heartrate_bottom_fragment layout: a ListView, a
 * ProgressBar and a TextView under a LinearLayout root. Either inflate overload creates the view
 * tree and hands its root to bind. bind finds each view by id and only then builds the instance,
 * so no field is ever null.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaza.breathholdbe.R;

public final class HeartrateBottomFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvAdapter;

  @NonNull
  public final ProgressBar pbConnecting;

  @NonNull
  public final TextView tvSearchingConnecting;

  private HeartrateBottomFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvAdapter, @NonNull ProgressBar pbConnecting,
      @NonNull TextView tvSearchingConnecting) {
    this.rootView = rootView;
    this.lvAdapter = lvAdapter;
    this.pbConnecting = pbConnecting;
    this.tvSearchingConnecting = tvSearchingConnecting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartrateBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartrateBottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params
    // and attaching happens below, so true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.heartrate_bottom_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartrateBottomFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups stop at the first missing id, checked in the order lv_adapter, pb_connecting,
      // tv_searching_connecting. If the last two are both absent, only pb_connecting is reported.
      id = R.id.lv_adapter;
      ListView lvAdapter = rootView.findViewById(id);
      if (lvAdapter == null) {
        break missingId;
      }

      id = R.id.pb_connecting;
      ProgressBar pbConnecting = rootView.findViewById(id);
      if (pbConnecting == null) {
        break missingId;
      }

      id = R.id.tv_searching_connecting;
      TextView tvSearchingConnecting = rootView.findViewById(id);
      if (tvSearchingConnecting == null) {
        break missingId;
      }

      return new HeartrateBottomFragmentBinding((LinearLayout) rootView, lvAdapter, pbConnecting,
          tvSearchingConnecting);
    }
    // Converts the id left by the break into its resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
