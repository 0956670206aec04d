/*
 * Binds the shared_details_fragment layout, with a LinearLayout root, to fields for a note
 * EditText, four text views and a nested binding for an included app bar. Both inflate overloads
 * build the tree and pass it to bind. bind checks the ids in order, wraps the app bar view through
 * AppBarLayoutSaveBinding.bind, and then either builds the object or throws with the first id not
 * found.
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

public final class SharedDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a nested binding rather than a raw View, so callers reach the included app bar's
   * children through this object.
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
  public final TextView tvViewCycles;

  @NonNull
  public final TextView tvViewMonitors;

  /**
   * Private, so bind is the only way in, and every argument is already checked for null.
   */
  private SharedDetailsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayoutSaveBinding appBarLayout, @NonNull EditText etNote,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvViewCycles,
      @NonNull TextView tvViewMonitors) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.etNote = etNote;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvViewCycles = tvViewCycles;
    this.tvViewMonitors = tvViewMonitors;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharedDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout reaches bind; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.shared_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedDetailsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // Looked up as a plain View because this method only checks that the include's root exists;
      // anything inside it is left to AppBarLayoutSaveBinding.bind.
      View appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so anything this call throws surfaces ahead of
      // an absent et_note or text view.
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

      id = R.id.tv_view_cycles;
      TextView tvViewCycles = (TextView) rootView.findViewById(id);
      if (tvViewCycles == null) {
        break missingId;
      }

      id = R.id.tv_view_monitors;
      TextView tvViewMonitors = (TextView) rootView.findViewById(id);
      if (tvViewMonitors == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new SharedDetailsFragmentBinding((LinearLayout) rootView, binding_appBarLayout, etNote,
          tvDate, tvName, tvViewCycles, tvViewMonitors);
    }
    // Reports the full resource name, e.g. com.tallaza.breathholdbe:id/et_note if the note field
    // is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
