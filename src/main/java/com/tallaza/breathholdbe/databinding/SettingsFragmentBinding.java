/*
 * Gives callers typed references to the views of the top-level settings layout. inflate builds
 * R.layout.settings_fragment and passes its root to bind. bind looks up seven required views in a
 * fixed order and either builds an immutable holder or throws, naming the first missing id. The
 * class attaches no listeners, so what the switches and rows do is left to the callers that use
 * these references.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tallaza.breathholdbe.R;

/**
 * Every field is final and set only by the private constructor, so the instance cannot change
 * after bind returns it.
 */
public final class SettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAnchor;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ConstraintLayout clBreathingSounds;

  @NonNull
  public final ConstraintLayout clHoldSounds;

  @NonNull
  public final SwitchMaterial smBreathingSounds;

  @NonNull
  public final SwitchMaterial smHoldSounds;

  @NonNull
  public final MaterialToolbar topMaterialToolbar;

  private SettingsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAnchor, @NonNull BottomAppBar bottomAppBar,
      @NonNull ConstraintLayout clBreathingSounds, @NonNull ConstraintLayout clHoldSounds,
      @NonNull SwitchMaterial smBreathingSounds, @NonNull SwitchMaterial smHoldSounds,
      @NonNull MaterialToolbar topMaterialToolbar) {
    this.rootView = rootView;
    this.ablAnchor = ablAnchor;
    this.bottomAppBar = bottomAppBar;
    this.clBreathingSounds = clBreathingSounds;
    this.clHoldSounds = clHoldSounds;
    this.smBreathingSounds = smBreathingSounds;
    this.smHoldSounds = smHoldSounds;
    this.topMaterialToolbar = topMaterialToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root itself. Attachment, if
    // requested, happens explicitly on the next lines and then requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Same labeled-block pattern: a null lookup breaks out with id set to the failing resource,
    // and only full success reaches the return inside the block.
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

      id = R.id.cl_breathing_sounds;
      ConstraintLayout clBreathingSounds = (ConstraintLayout) rootView.findViewById(id);
      if (clBreathingSounds == null) {
        break missingId;
      }

      id = R.id.cl_hold_sounds;
      ConstraintLayout clHoldSounds = (ConstraintLayout) rootView.findViewById(id);
      if (clHoldSounds == null) {
        break missingId;
      }

      id = R.id.sm_breathing_sounds;
      SwitchMaterial smBreathingSounds = (SwitchMaterial) rootView.findViewById(id);
      if (smBreathingSounds == null) {
        break missingId;
      }

      id = R.id.sm_hold_sounds;
      SwitchMaterial smHoldSounds = (SwitchMaterial) rootView.findViewById(id);
      if (smHoldSounds == null) {
        break missingId;
      }

      id = R.id.top_material_toolbar;
      MaterialToolbar topMaterialToolbar = (MaterialToolbar) rootView.findViewById(id);
      if (topMaterialToolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all seven ids resolve. A root of another type
      // therefore fails with ClassCastException rather than with the missing-view message.
      return new SettingsFragmentBinding((CoordinatorLayout) rootView, ablAnchor, bottomAppBar,
          clBreathingSounds, clHoldSounds, smBreathingSounds, smHoldSounds, topMaterialToolbar);
    }
    // Converts the numeric id to its package:type/entry name. A missing bottom_app_bar, for
    // example, is reported by that entry name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
