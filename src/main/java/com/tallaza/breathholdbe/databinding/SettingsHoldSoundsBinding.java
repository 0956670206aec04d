/*
 * Wraps the settings_hold_sounds layout in an object whose final fields point at its views by id.
 * The layout's root is a CoordinatorLayout, and the fields cover an app bar, a toolbar, three
 * ConstraintLayout sections, six sliders, two switches and the text views. Both inflate overloads
 * build the tree from R.layout.settings_hold_sounds and pass its root to bind. bind looks up each
 * id once in a fixed order, then either hands every reference to the private constructor or throws
 * on the first id it cannot resolve. Nothing is looked up again later, so the fields stay tied to
 * the views that existed when bind ran.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tallaza.breathholdbe.R;

public final class SettingsHoldSoundsBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached only through getRoot, which exposes it as a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAnchor;

  @NonNull
  public final ConstraintLayout clEndHoldSound;

  @NonNull
  public final ConstraintLayout clHoldSound;

  @NonNull
  public final ConstraintLayout clMetronomeSound;

  /**
   * The six sliders are stored exactly as found; this class sets no value, range or listener on
   * them, so that is up to whoever holds the binding.
   */
  @NonNull
  public final Slider sCountdownHold;

  @NonNull
  public final Slider sHoldEndSoundsVolume;

  @NonNull
  public final Slider sHoldMetronomeVolume;

  @NonNull
  public final Slider sHoldVolume;

  @NonNull
  public final Slider sNotifyHold;

  @NonNull
  public final Slider sTtsHoldVolume;

  /**
   * Both switches are handed over with whatever checked state the inflated layout gave them;
   * nothing here reads or changes it.
   */
  @NonNull
  public final SwitchMaterial smStartOfContractions;

  @NonNull
  public final SwitchMaterial smStartOfCycleHold;

  @NonNull
  public final MaterialToolbar topMaterialToolbar;

  /**
   * Each field name mirrors the R.id name it is looked up by, e.g. tv10 comes from R.id.tv10 and
   * tvHoldListValue from R.id.tv_hold_list_value, so renaming an id in the layout renames the
   * field.
   */
  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvEndHoldListName;

  @NonNull
  public final TextView tvEndHoldListValue;

  @NonNull
  public final TextView tvHoldCountdown;

  @NonNull
  public final TextView tvHoldEndSoundsVolume;

  @NonNull
  public final TextView tvHoldListName;

  @NonNull
  public final TextView tvHoldListValue;

  @NonNull
  public final TextView tvHoldMetronomeVolume;

  @NonNull
  public final TextView tvHoldNotify;

  @NonNull
  public final TextView tvHoldSounds;

  @NonNull
  public final TextView tvHoldVolume;

  @NonNull
  public final TextView tvMetronomeHoldName;

  @NonNull
  public final TextView tvMetronomeHoldValue;

  @NonNull
  public final TextView tvTtsHoldVolume;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks and just stores the references.
   */
  private SettingsHoldSoundsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAnchor, @NonNull ConstraintLayout clEndHoldSound,
      @NonNull ConstraintLayout clHoldSound, @NonNull ConstraintLayout clMetronomeSound,
      @NonNull Slider sCountdownHold, @NonNull Slider sHoldEndSoundsVolume,
      @NonNull Slider sHoldMetronomeVolume, @NonNull Slider sHoldVolume, @NonNull Slider sNotifyHold,
      @NonNull Slider sTtsHoldVolume, @NonNull SwitchMaterial smStartOfContractions,
      @NonNull SwitchMaterial smStartOfCycleHold, @NonNull MaterialToolbar topMaterialToolbar,
      @NonNull TextView tv10, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvEndHoldListName,
      @NonNull TextView tvEndHoldListValue, @NonNull TextView tvHoldCountdown,
      @NonNull TextView tvHoldEndSoundsVolume, @NonNull TextView tvHoldListName,
      @NonNull TextView tvHoldListValue, @NonNull TextView tvHoldMetronomeVolume,
      @NonNull TextView tvHoldNotify, @NonNull TextView tvHoldSounds, @NonNull TextView tvHoldVolume,
      @NonNull TextView tvMetronomeHoldName, @NonNull TextView tvMetronomeHoldValue,
      @NonNull TextView tvTtsHoldVolume) {
    this.rootView = rootView;
    this.ablAnchor = ablAnchor;
    this.clEndHoldSound = clEndHoldSound;
    this.clHoldSound = clHoldSound;
    this.clMetronomeSound = clMetronomeSound;
    this.sCountdownHold = sCountdownHold;
    this.sHoldEndSoundsVolume = sHoldEndSoundsVolume;
    this.sHoldMetronomeVolume = sHoldMetronomeVolume;
    this.sHoldVolume = sHoldVolume;
    this.sNotifyHold = sNotifyHold;
    this.sTtsHoldVolume = sTtsHoldVolume;
    this.smStartOfContractions = smStartOfContractions;
    this.smStartOfCycleHold = smStartOfCycleHold;
    this.topMaterialToolbar = topMaterialToolbar;
    this.tv10 = tv10;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvEndHoldListName = tvEndHoldListName;
    this.tvEndHoldListValue = tvEndHoldListValue;
    this.tvHoldCountdown = tvHoldCountdown;
    this.tvHoldEndSoundsVolume = tvHoldEndSoundsVolume;
    this.tvHoldListName = tvHoldListName;
    this.tvHoldListValue = tvHoldListValue;
    this.tvHoldMetronomeVolume = tvHoldMetronomeVolume;
    this.tvHoldNotify = tvHoldNotify;
    this.tvHoldSounds = tvHoldSounds;
    this.tvHoldVolume = tvHoldVolume;
    this.tvMetronomeHoldName = tvMetronomeHoldName;
    this.tvMetronomeHoldValue = tvMetronomeHoldValue;
    this.tvTtsHoldVolume = tvTtsHoldVolume;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, so attaching it to a window or fragment
   * shows the exact tree the public fields point into.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root are not turned into layout params,
   * and the caller must attach getRoot itself.
   */
  @NonNull
  public static SettingsHoldSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHoldSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned View is the layout's own root
    // rather than parent; parent, when given, still supplies the layout params the root is created
    // with.
    View root = inflater.inflate(R.layout.settings_hold_sounds, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and already existing trees both go through bind, so both are checked the same way.
    return bind(root);
  }

  /**
   * Checks 32 child ids in a fixed order and stops at the first absent one, so only that id is
   * reported even if several are absent. findViewById searches rootView and its descendants; if a
   * view exists under an id but has another class, the cast throws ClassCastException before the
   * null check runs.
   */
  @NonNull
  public static SettingsHoldSoundsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed,
      // which the code after the block reports.
      id = R.id.abl_anchor;
      AppBarLayout ablAnchor = (AppBarLayout) rootView.findViewById(id);
      if (ablAnchor == null) {
        break missingId;
      }

      id = R.id.cl_end_hold_sound;
      ConstraintLayout clEndHoldSound = (ConstraintLayout) rootView.findViewById(id);
      if (clEndHoldSound == null) {
        break missingId;
      }

      id = R.id.cl_hold_sound;
      ConstraintLayout clHoldSound = (ConstraintLayout) rootView.findViewById(id);
      if (clHoldSound == null) {
        break missingId;
      }

      id = R.id.cl_metronome_sound;
      ConstraintLayout clMetronomeSound = (ConstraintLayout) rootView.findViewById(id);
      if (clMetronomeSound == null) {
        break missingId;
      }

      id = R.id.s_countdown_hold;
      Slider sCountdownHold = (Slider) rootView.findViewById(id);
      if (sCountdownHold == null) {
        break missingId;
      }

      id = R.id.s_hold_end_sounds_volume;
      Slider sHoldEndSoundsVolume = (Slider) rootView.findViewById(id);
      if (sHoldEndSoundsVolume == null) {
        break missingId;
      }

      id = R.id.s_hold_metronome_volume;
      Slider sHoldMetronomeVolume = (Slider) rootView.findViewById(id);
      if (sHoldMetronomeVolume == null) {
        break missingId;
      }

      id = R.id.s_hold_volume;
      Slider sHoldVolume = (Slider) rootView.findViewById(id);
      if (sHoldVolume == null) {
        break missingId;
      }

      id = R.id.s_notify_hold;
      Slider sNotifyHold = (Slider) rootView.findViewById(id);
      if (sNotifyHold == null) {
        break missingId;
      }

      id = R.id.s_tts_hold_volume;
      Slider sTtsHoldVolume = (Slider) rootView.findViewById(id);
      if (sTtsHoldVolume == null) {
        break missingId;
      }

      id = R.id.sm_start_of_contractions;
      SwitchMaterial smStartOfContractions = (SwitchMaterial) rootView.findViewById(id);
      if (smStartOfContractions == null) {
        break missingId;
      }

      id = R.id.sm_start_of_cycle_hold;
      SwitchMaterial smStartOfCycleHold = (SwitchMaterial) rootView.findViewById(id);
      if (smStartOfCycleHold == null) {
        break missingId;
      }

      // The toolbar is looked up like any other child; nothing here sets it as an action bar or
      // wires its navigation.
      id = R.id.top_material_toolbar;
      MaterialToolbar topMaterialToolbar = (MaterialToolbar) rootView.findViewById(id);
      if (topMaterialToolbar == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = (TextView) rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = (TextView) rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = (TextView) rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = (TextView) rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = (TextView) rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = (TextView) rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_end_hold_list_name;
      TextView tvEndHoldListName = (TextView) rootView.findViewById(id);
      if (tvEndHoldListName == null) {
        break missingId;
      }

      id = R.id.tv_end_hold_list_value;
      TextView tvEndHoldListValue = (TextView) rootView.findViewById(id);
      if (tvEndHoldListValue == null) {
        break missingId;
      }

      id = R.id.tv_hold_countdown;
      TextView tvHoldCountdown = (TextView) rootView.findViewById(id);
      if (tvHoldCountdown == null) {
        break missingId;
      }

      id = R.id.tv_hold_end_sounds_volume;
      TextView tvHoldEndSoundsVolume = (TextView) rootView.findViewById(id);
      if (tvHoldEndSoundsVolume == null) {
        break missingId;
      }

      id = R.id.tv_hold_list_name;
      TextView tvHoldListName = (TextView) rootView.findViewById(id);
      if (tvHoldListName == null) {
        break missingId;
      }

      id = R.id.tv_hold_list_value;
      TextView tvHoldListValue = (TextView) rootView.findViewById(id);
      if (tvHoldListValue == null) {
        break missingId;
      }

      id = R.id.tv_hold_metronome_volume;
      TextView tvHoldMetronomeVolume = (TextView) rootView.findViewById(id);
      if (tvHoldMetronomeVolume == null) {
        break missingId;
      }

      id = R.id.tv_hold_notify;
      TextView tvHoldNotify = (TextView) rootView.findViewById(id);
      if (tvHoldNotify == null) {
        break missingId;
      }

      id = R.id.tv_hold_sounds;
      TextView tvHoldSounds = (TextView) rootView.findViewById(id);
      if (tvHoldSounds == null) {
        break missingId;
      }

      id = R.id.tv_hold_volume;
      TextView tvHoldVolume = (TextView) rootView.findViewById(id);
      if (tvHoldVolume == null) {
        break missingId;
      }

      id = R.id.tv_metronome_hold_name;
      TextView tvMetronomeHoldName = (TextView) rootView.findViewById(id);
      if (tvMetronomeHoldName == null) {
        break missingId;
      }

      id = R.id.tv_metronome_hold_value;
      TextView tvMetronomeHoldValue = (TextView) rootView.findViewById(id);
      if (tvMetronomeHoldValue == null) {
        break missingId;
      }

      id = R.id.tv_tts_hold_volume;
      TextView tvTtsHoldVolume = (TextView) rootView.findViewById(id);
      if (tvTtsHoldVolume == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The cast requires the root to be a
      // CoordinatorLayout; any other root type throws ClassCastException here, after the child
      // checks have passed.
      return new SettingsHoldSoundsBinding((CoordinatorLayout) rootView, ablAnchor, clEndHoldSound,
          clHoldSound, clMetronomeSound, sCountdownHold, sHoldEndSoundsVolume,
          sHoldMetronomeVolume, sHoldVolume, sNotifyHold, sTtsHoldVolume, smStartOfContractions,
          smStartOfCycleHold, topMaterialToolbar, tv10, tv5, tv6, tv7, tv8, tv9, tvEndHoldListName,
          tvEndHoldListValue, tvHoldCountdown, tvHoldEndSoundsVolume, tvHoldListName,
          tvHoldListValue, tvHoldMetronomeVolume, tvHoldNotify, tvHoldSounds, tvHoldVolume,
          tvMetronomeHoldName, tvMetronomeHoldValue, tvTtsHoldVolume);
    }
    // Turns the numeric id into its full resource name, e.g.
    // com.tallaza.breathholdbe:id/tv_hold_volume if that view was the first one not found, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
