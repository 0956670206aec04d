/*
 * Binds the best_time_details_fragment layout, a LinearLayout root with a note field, three text
 * views and an included app bar. The included part is not kept as a plain View: bind finds it by
 * app_bar_layout and wraps it with AppBarLayoutSaveBinding.bind, so callers reach its toolbar
 * through appBarLayout.topMaterialToolbar. The other four views are looked up afterwards in a
 * fixed order, and the first missing one ends bind with an error naming its id.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaza.breathholdbe.R;

public final class BestTimeDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included app bar. It is typed as the abstract class, so callers see only its
   * two view fields.
   */
  @NonNull
  public final AppBarLayoutSaveBinding appBarLayout;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvViewMonitors;

  private BestTimeDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayoutSaveBinding appBarLayout, @NonNull EditText etNote,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvViewMonitors) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.etNote = etNote;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvViewMonitors = tvViewMonitors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestTimeDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestTimeDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.best_time_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestTimeDetailsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // Found as an untyped View because it is handed to the nested binding rather than cast here.
      View appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      // This runs before the later lookups, so the nested binding is created even when bind then
      // fails on a missing note or text view.
      AppBarLayoutSaveBinding binding_appBarLayout = AppBarLayoutSaveBinding.bind(appBarLayout);

      id = R.id.et_note;
      EditText etNote = (EditText) rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_view_monitors;
      TextView tvViewMonitors = (TextView) rootView.findViewById(id);
      if (tvViewMonitors == null) {
        break missingId;
      }

      // The nested binding is stored rather than the included view, so appBarLayout.getRoot()
      // gives that view.
      return new BestTimeDetailsFragmentBinding((LinearLayout) rootView, binding_appBarLayout,
          etNote, tvDate, tvName, tvViewMonitors);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
