/*
 * Holds the views of the premium_fragment screen: a CoordinatorLayout root containing an app bar
 * with a toolbar, an extended floating button for the price, and three title text views. inflate
 * always inflates detached, then adds the view to the parent only on request. bind looks up the
 * six views in a fixed order. Any missing one stops the lookup, and bind throws a
 * NullPointerException naming that view. Once constructed, every field is non-null.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tallaza.breathholdbe.R;

public final class PremiumFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAnchor;

  @NonNull
  public final ExtendedFloatingActionButton efabPrice;

  @NonNull
  public final MaterialToolbar topMaterialToolbar;

  @NonNull
  public final TextView tvChartsTitle;

  @NonNull
  public final TextView tvSupportTitle;

  @NonNull
  public final TextView tvUnlimitedTitle;

  private PremiumFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAnchor, @NonNull ExtendedFloatingActionButton efabPrice,
      @NonNull MaterialToolbar topMaterialToolbar, @NonNull TextView tvChartsTitle,
      @NonNull TextView tvSupportTitle, @NonNull TextView tvUnlimitedTitle) {
    this.rootView = rootView;
    this.ablAnchor = ablAnchor;
    this.efabPrice = efabPrice;
    this.topMaterialToolbar = topMaterialToolbar;
    this.tvChartsTitle = tvChartsTitle;
    this.tvSupportTitle = tvSupportTitle;
    this.tvUnlimitedTitle = tvUnlimitedTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent, not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still applies the parent's layout params, while adding stays under this
    // method's control. A null parent with attachToParent set to true makes addView throw.
    View root = inflater.inflate(R.layout.premium_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.abl_anchor;
      AppBarLayout ablAnchor = rootView.findViewById(id);
      if (ablAnchor == null) {
        break missingId;
      }

      id = R.id.efab_price;
      ExtendedFloatingActionButton efabPrice = rootView.findViewById(id);
      if (efabPrice == null) {
        break missingId;
      }

      id = R.id.top_material_toolbar;
      MaterialToolbar topMaterialToolbar = rootView.findViewById(id);
      if (topMaterialToolbar == null) {
        break missingId;
      }

      id = R.id.tv_charts_title;
      TextView tvChartsTitle = rootView.findViewById(id);
      if (tvChartsTitle == null) {
        break missingId;
      }

      id = R.id.tv_support_title;
      TextView tvSupportTitle = rootView.findViewById(id);
      if (tvSupportTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlimited_title;
      TextView tvUnlimitedTitle = rootView.findViewById(id);
      if (tvUnlimitedTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a CoordinatorLayout; any other type
      // throws ClassCastException.
      return new PremiumFragmentBinding((CoordinatorLayout) rootView, ablAnchor, efabPrice,
          topMaterialToolbar, tvChartsTitle, tvSupportTitle, tvUnlimitedTitle);
    }
    // The message carries the name in package:id/name form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
