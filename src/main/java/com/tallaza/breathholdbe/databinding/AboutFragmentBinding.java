/*
 * Holds typed references to the views of the about_fragment layout, so callers need not look each
 * one up by id. Either inflate overload creates the view tree and hands its root to bind. bind
 * finds six views under that root, stops at the first one that is absent and reports it by
 * resource name, and otherwise builds the binding. The fields are set once in the private
 * constructor and never change. getRoot returns the CoordinatorLayout that the caller places on
 * screen.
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
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.tallaza.breathholdbe.R;

public final class AboutFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to this type, so a root of any
   * other type fails with ClassCastException before the binding exists.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAnchor;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final MaterialButton mbContactUs;

  @NonNull
  public final MaterialToolbar topMaterialToolbar;

  @NonNull
  public final TextView tvIconsAtt;

  @NonNull
  public final TextView tvSoundsAtt;

  private AboutFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAnchor, @NonNull BottomAppBar bottomAppBar,
      @NonNull MaterialButton mbContactUs, @NonNull MaterialToolbar topMaterialToolbar,
      @NonNull TextView tvIconsAtt, @NonNull TextView tvSoundsAtt) {
    this.rootView = rootView;
    this.ablAnchor = ablAnchor;
    this.bottomAppBar = bottomAppBar;
    this.mbContactUs = mbContactUs;
    this.topMaterialToolbar = topMaterialToolbar;
    this.tvIconsAtt = tvIconsAtt;
    this.tvSoundsAtt = tvSoundsAtt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left false here and done by addView below when asked. A true flag with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.mb_contact_us;
      MaterialButton mbContactUs = (MaterialButton) rootView.findViewById(id);
      if (mbContactUs == null) {
        break missingId;
      }

      id = R.id.top_material_toolbar;
      MaterialToolbar topMaterialToolbar = (MaterialToolbar) rootView.findViewById(id);
      if (topMaterialToolbar == null) {
        break missingId;
      }

      id = R.id.tv_icons_att;
      TextView tvIconsAtt = (TextView) rootView.findViewById(id);
      if (tvIconsAtt == null) {
        break missingId;
      }

      id = R.id.tv_sounds_att;
      TextView tvSoundsAtt = (TextView) rootView.findViewById(id);
      if (tvSoundsAtt == null) {
        break missingId;
      }

      return new AboutFragmentBinding((CoordinatorLayout) rootView, ablAnchor, bottomAppBar,
          mbContactUs, topMaterialToolbar, tvIconsAtt, tvSoundsAtt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
