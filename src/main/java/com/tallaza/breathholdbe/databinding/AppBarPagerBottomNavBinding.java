/*
 * Holds typed references to the views of the app_bar_pager_bottom_nav layout, all under a
 * CoordinatorLayout root: top app bar and toolbar, tab strip, ViewPager2 pager, bottom app bar and
 * a floating add button. inflate builds the tree and passes its root to bind. bind looks up the
 * six views in a fixed order, aborts on the first absent one with a NullPointerException naming
 * it, and otherwise hands them to the private constructor. The fields are final, so a binding
 * always refers to one view tree.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.tallaza.breathholdbe.R;

public final class AppBarPagerBottomNavBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAnchor;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar topMaterialToolbar;

  private AppBarPagerBottomNavBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAnchor, @NonNull BottomAppBar bottomAppBar,
      @NonNull FloatingActionButton fabAdd, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar topMaterialToolbar) {
    this.rootView = rootView;
    this.ablAnchor = ablAnchor;
    this.bottomAppBar = bottomAppBar;
    this.fabAdd = fabAdd;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.topMaterialToolbar = topMaterialToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root view that bind was given.
    return rootView;
  }

  @NonNull
  public static AppBarPagerBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarPagerBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params. The addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_pager_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarPagerBottomNavBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the earliest is reported.
      // For example, if both fab_add and pager are missing, the message names fab_add.
      id = R.id.abl_anchor;
      AppBarLayout ablAnchor = (AppBarLayout) rootView.findViewById(id);
      if (ablAnchor == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = (BottomAppBar) rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = (FloatingActionButton) rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = (ViewPager2) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_material_toolbar;
      MaterialToolbar topMaterialToolbar = (MaterialToolbar) rootView.findViewById(id);
      if (topMaterialToolbar == null) {
        break missingId;
      }

      // This line is reached only when every lookup above found a view, which is why each field
      // can be @NonNull. The root cast fails if the layout root is not a CoordinatorLayout.
      return new AppBarPagerBottomNavBinding((CoordinatorLayout) rootView, ablAnchor, bottomAppBar,
          fabAdd, pager, tabLayout, topMaterialToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
