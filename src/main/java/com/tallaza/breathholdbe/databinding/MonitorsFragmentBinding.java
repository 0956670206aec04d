/*
 * Binds the monitors_fragment layout: a CoordinatorLayout root with an AppBarLayout, a
 * MaterialToolbar, a BottomAppBar, a MaterialCardView, an ImageView and two TextViews. Either
 * inflate overload produces the view tree and passes its root to bind. bind resolves the seven ids
 * in a fixed order and constructs the binding only when every one is present. Fields are final and
 * set once in the private constructor, so a returned binding never changes which views it points
 * to.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.card.MaterialCardView;
import com.tallaza.breathholdbe.R;

public final class MonitorsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAnchor;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ImageView ivHr;

  @NonNull
  public final MaterialCardView mcvHr;

  @NonNull
  public final MaterialToolbar topMaterialToolbar;

  @NonNull
  public final TextView tvBpmText;

  @NonNull
  public final TextView tvHrValue;

  private MonitorsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAnchor, @NonNull BottomAppBar bottomAppBar,
      @NonNull ImageView ivHr, @NonNull MaterialCardView mcvHr,
      @NonNull MaterialToolbar topMaterialToolbar, @NonNull TextView tvBpmText,
      @NonNull TextView tvHrValue) {
    this.rootView = rootView;
    this.ablAnchor = ablAnchor;
    this.bottomAppBar = bottomAppBar;
    this.ivHr = ivHr;
    this.mcvHr = mcvHr;
    this.topMaterialToolbar = topMaterialToolbar;
    this.tvBpmText = tvBpmText;
    this.tvHrValue = tvHrValue;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root is returned without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater and adding to the parent happens on the next lines,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.monitors_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // The ids are checked in the order abl_anchor, bottom_app_bar, iv_hr, mcv_hr,
    // top_material_toolbar, tv_bpm_text, tv_hr_value. The first absent one ends the search and is
    // the one reported.
    missingId: {
      id = R.id.abl_anchor;
      AppBarLayout ablAnchor = rootView.findViewById(id);
      if (ablAnchor == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.iv_hr;
      ImageView ivHr = rootView.findViewById(id);
      if (ivHr == null) {
        break missingId;
      }

      id = R.id.mcv_hr;
      MaterialCardView mcvHr = rootView.findViewById(id);
      if (mcvHr == null) {
        break missingId;
      }

      id = R.id.top_material_toolbar;
      MaterialToolbar topMaterialToolbar = rootView.findViewById(id);
      if (topMaterialToolbar == null) {
        break missingId;
      }

      id = R.id.tv_bpm_text;
      TextView tvBpmText = rootView.findViewById(id);
      if (tvBpmText == null) {
        break missingId;
      }

      id = R.id.tv_hr_value;
      TextView tvHrValue = rootView.findViewById(id);
      if (tvHrValue == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup; a root that is not a CoordinatorLayout, with
      // all seven views present, fails here with ClassCastException.
      return new MonitorsFragmentBinding((CoordinatorLayout) rootView, ablAnchor, bottomAppBar,
          ivHr, mcvHr, topMaterialToolbar, tvBpmText, tvHrValue);
    }
    // getResourceName expands the int id into the full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
