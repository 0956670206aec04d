/*
 * Gives callers typed, non-null references to the views of the breathing-sounds settings layout,
 * so they need not look each one up by id. Callers reach it only through inflate or bind. inflate
 * builds R.layout.settings_breathing_sounds, optionally attaches it, and hands the root to bind.
 * bind resolves each required id in a fixed order and either constructs the holder or throws,
 * naming the first id it could not find. Once built, nothing in the class changes, and it adds no
 * listeners or values to any view.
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

/**
 * Immutable holder: every field is final and assigned once by the private constructor, so an
 * instance exists only after bind has found every required view.
 */
public final class SettingsBreathingSoundsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
   * static type is CoordinatorLayout because bind casts the root it receives.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablAnchor;

  @NonNull
  public final ConstraintLayout clBaSound;

  @NonNull
  public final ConstraintLayout clCycleEndSound;

  @NonNull
  public final ConstraintLayout clMetronomeSound;

  @NonNull
  public final ConstraintLayout clNobaSound;

  @NonNull
  public final ConstraintLayout clPhaseEndSound;

  /**
   * Seven sliders, stored as found; this class sets no range, step, value or listener on them.
   */
  @NonNull
  public final Slider sBaVolume;

  @NonNull
  public final Slider sBreathingEndSoundsVolume;

  @NonNull
  public final Slider sBreathingMetronomeVolume;

  @NonNull
  public final Slider sCountdown;

  @NonNull
  public final Slider sNobaVolume;

  @NonNull
  public final Slider sNotify;

  @NonNull
  public final Slider sTtsVolume;

  /**
   * Both switches are stored as found, with no checked state or listener set here.
   */
  @NonNull
  public final SwitchMaterial smPhaseChange;

  @NonNull
  public final SwitchMaterial smStartOfCycle;

  @NonNull
  public final MaterialToolbar topMaterialToolbar;

  /**
   * Non-null by construction, like every public field: bind refuses to build the object unless
   * each TextView was found, so callers need no null checks before using them.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvBaListName;

  @NonNull
  public final TextView tvBaListValue;

  @NonNull
  public final TextView tvBaMetronomeName;

  @NonNull
  public final TextView tvBaMetronomeValue;

  @NonNull
  public final TextView tvBaVolume;

  @NonNull
  public final TextView tvBreathingCountdown;

  @NonNull
  public final TextView tvBreathingEndSoundsVolume;

  @NonNull
  public final TextView tvBreathingMetronomeVolume;

  @NonNull
  public final TextView tvBreathingNotify;

  @NonNull
  public final TextView tvEndBreathingListName;

  @NonNull
  public final TextView tvEndBreathingListValue;

  @NonNull
  public final TextView tvNobaListName;

  @NonNull
  public final TextView tvNobaListValue;

  @NonNull
  public final TextView tvNobaVolume;

  @NonNull
  public final TextView tvPhaseListName;

  @NonNull
  public final TextView tvPhaseListValue;

  @NonNull
  public final TextView tvTtsVolume;

  /**
   * Does nothing but assign. Many parameters share a type (seven Slider, twenty-five TextView), so
   * the argument order in bind must match this list exactly. A swapped pair would still compile
   * and would wire the wrong view to a field.
   */
  private SettingsBreathingSoundsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablAnchor, @NonNull ConstraintLayout clBaSound,
      @NonNull ConstraintLayout clCycleEndSound, @NonNull ConstraintLayout clMetronomeSound,
      @NonNull ConstraintLayout clNobaSound, @NonNull ConstraintLayout clPhaseEndSound,
      @NonNull Slider sBaVolume, @NonNull Slider sBreathingEndSoundsVolume,
      @NonNull Slider sBreathingMetronomeVolume, @NonNull Slider sCountdown,
      @NonNull Slider sNobaVolume, @NonNull Slider sNotify, @NonNull Slider sTtsVolume,
      @NonNull SwitchMaterial smPhaseChange, @NonNull SwitchMaterial smStartOfCycle,
      @NonNull MaterialToolbar topMaterialToolbar, @NonNull TextView tv1, @NonNull TextView tv11,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tvBaListName, @NonNull TextView tvBaListValue,
      @NonNull TextView tvBaMetronomeName, @NonNull TextView tvBaMetronomeValue,
      @NonNull TextView tvBaVolume, @NonNull TextView tvBreathingCountdown,
      @NonNull TextView tvBreathingEndSoundsVolume, @NonNull TextView tvBreathingMetronomeVolume,
      @NonNull TextView tvBreathingNotify, @NonNull TextView tvEndBreathingListName,
      @NonNull TextView tvEndBreathingListValue, @NonNull TextView tvNobaListName,
      @NonNull TextView tvNobaListValue, @NonNull TextView tvNobaVolume,
      @NonNull TextView tvPhaseListName, @NonNull TextView tvPhaseListValue,
      @NonNull TextView tvTtsVolume) {
    this.rootView = rootView;
    this.ablAnchor = ablAnchor;
    this.clBaSound = clBaSound;
    this.clCycleEndSound = clCycleEndSound;
    this.clMetronomeSound = clMetronomeSound;
    this.clNobaSound = clNobaSound;
    this.clPhaseEndSound = clPhaseEndSound;
    this.sBaVolume = sBaVolume;
    this.sBreathingEndSoundsVolume = sBreathingEndSoundsVolume;
    this.sBreathingMetronomeVolume = sBreathingMetronomeVolume;
    this.sCountdown = sCountdown;
    this.sNobaVolume = sNobaVolume;
    this.sNotify = sNotify;
    this.sTtsVolume = sTtsVolume;
    this.smPhaseChange = smPhaseChange;
    this.smStartOfCycle = smStartOfCycle;
    this.topMaterialToolbar = topMaterialToolbar;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvBaListName = tvBaListName;
    this.tvBaListValue = tvBaListValue;
    this.tvBaMetronomeName = tvBaMetronomeName;
    this.tvBaMetronomeValue = tvBaMetronomeValue;
    this.tvBaVolume = tvBaVolume;
    this.tvBreathingCountdown = tvBreathingCountdown;
    this.tvBreathingEndSoundsVolume = tvBreathingEndSoundsVolume;
    this.tvBreathingMetronomeVolume = tvBreathingMetronomeVolume;
    this.tvBreathingNotify = tvBreathingNotify;
    this.tvEndBreathingListName = tvEndBreathingListName;
    this.tvEndBreathingListValue = tvEndBreathingListValue;
    this.tvNobaListName = tvNobaListName;
    this.tvNobaListValue = tvNobaListValue;
    this.tvNobaVolume = tvNobaVolume;
    this.tvPhaseListName = tvPhaseListName;
    this.tvPhaseListValue = tvPhaseListValue;
    this.tvTtsVolume = tvTtsVolume;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view instance that was passed to bind on every call, not a copy.
    return rootView;
  }

  @NonNull
  public static SettingsBreathingSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent from which to build LayoutParams for the
    // root's layout_* attributes. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBreathingSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // used only to produce matching LayoutParams, and the returned View is the layout root itself
    // rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.settings_breathing_sounds, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the @Nullable annotation only holds for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated views go through the same lookup and failure path as views a caller inflated
    // elsewhere and passes to bind directly.
    return bind(root);
  }

  /**
   * Accepts any view tree containing these ids, provided its root is a CoordinatorLayout. The
   * lookups run in a fixed order, so when several ids are absent only the first is reported. For
   * example, if both abl_anchor and tv1 are missing, the message names abl_anchor and tv1 is never
   * checked.
   */
  @NonNull
  public static SettingsBreathingSoundsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block used as an early exit. Any failed lookup breaks out with id still holding the
    // failing resource id and skips construction. Success returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.abl_anchor;
      // findViewById searches rootView and all its descendants, so a match anywhere in the subtree
      // passes. If the view found is of another class, this cast throws ClassCastException instead
      // of reaching the missing-id report.
      AppBarLayout ablAnchor = (AppBarLayout) rootView.findViewById(id);
      if (ablAnchor == null) {
        break missingId;
      }

      id = R.id.cl_ba_sound;
      ConstraintLayout clBaSound = (ConstraintLayout) rootView.findViewById(id);
      if (clBaSound == null) {
        break missingId;
      }

      id = R.id.cl_cycle_end_sound;
      ConstraintLayout clCycleEndSound = (ConstraintLayout) rootView.findViewById(id);
      if (clCycleEndSound == null) {
        break missingId;
      }

      id = R.id.cl_metronome_sound;
      ConstraintLayout clMetronomeSound = (ConstraintLayout) rootView.findViewById(id);
      if (clMetronomeSound == null) {
        break missingId;
      }

      id = R.id.cl_noba_sound;
      ConstraintLayout clNobaSound = (ConstraintLayout) rootView.findViewById(id);
      if (clNobaSound == null) {
        break missingId;
      }

      id = R.id.cl_phase_end_sound;
      ConstraintLayout clPhaseEndSound = (ConstraintLayout) rootView.findViewById(id);
      if (clPhaseEndSound == null) {
        break missingId;
      }

      id = R.id.s_ba_volume;
      Slider sBaVolume = (Slider) rootView.findViewById(id);
      if (sBaVolume == null) {
        break missingId;
      }

      id = R.id.s_breathing_end_sounds_volume;
      Slider sBreathingEndSoundsVolume = (Slider) rootView.findViewById(id);
      if (sBreathingEndSoundsVolume == null) {
        break missingId;
      }

      id = R.id.s_breathing_metronome_volume;
      Slider sBreathingMetronomeVolume = (Slider) rootView.findViewById(id);
      if (sBreathingMetronomeVolume == null) {
        break missingId;
      }

      id = R.id.s_countdown;
      Slider sCountdown = (Slider) rootView.findViewById(id);
      if (sCountdown == null) {
        break missingId;
      }

      id = R.id.s_noba_volume;
      Slider sNobaVolume = (Slider) rootView.findViewById(id);
      if (sNobaVolume == null) {
        break missingId;
      }

      id = R.id.s_notify;
      Slider sNotify = (Slider) rootView.findViewById(id);
      if (sNotify == null) {
        break missingId;
      }

      id = R.id.s_tts_volume;
      Slider sTtsVolume = (Slider) rootView.findViewById(id);
      if (sTtsVolume == null) {
        break missingId;
      }

      id = R.id.sm_phase_change;
      SwitchMaterial smPhaseChange = (SwitchMaterial) rootView.findViewById(id);
      if (smPhaseChange == null) {
        break missingId;
      }

      id = R.id.sm_start_of_cycle;
      SwitchMaterial smStartOfCycle = (SwitchMaterial) rootView.findViewById(id);
      if (smStartOfCycle == null) {
        break missingId;
      }

      id = R.id.top_material_toolbar;
      MaterialToolbar topMaterialToolbar = (MaterialToolbar) rootView.findViewById(id);
      if (topMaterialToolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = (TextView) rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = (TextView) rootView.findViewById(id);
      if (tv4 == null) {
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

      id = R.id.tv_ba_list_name;
      TextView tvBaListName = (TextView) rootView.findViewById(id);
      if (tvBaListName == null) {
        break missingId;
      }

      id = R.id.tv_ba_list_value;
      TextView tvBaListValue = (TextView) rootView.findViewById(id);
      if (tvBaListValue == null) {
        break missingId;
      }

      id = R.id.tv_ba_metronome_name;
      TextView tvBaMetronomeName = (TextView) rootView.findViewById(id);
      if (tvBaMetronomeName == null) {
        break missingId;
      }

      id = R.id.tv_ba_metronome_value;
      TextView tvBaMetronomeValue = (TextView) rootView.findViewById(id);
      if (tvBaMetronomeValue == null) {
        break missingId;
      }

      id = R.id.tv_ba_volume;
      TextView tvBaVolume = (TextView) rootView.findViewById(id);
      if (tvBaVolume == null) {
        break missingId;
      }

      id = R.id.tv_breathing_countdown;
      TextView tvBreathingCountdown = (TextView) rootView.findViewById(id);
      if (tvBreathingCountdown == null) {
        break missingId;
      }

      id = R.id.tv_breathing_end_sounds_volume;
      TextView tvBreathingEndSoundsVolume = (TextView) rootView.findViewById(id);
      if (tvBreathingEndSoundsVolume == null) {
        break missingId;
      }

      id = R.id.tv_breathing_metronome_volume;
      TextView tvBreathingMetronomeVolume = (TextView) rootView.findViewById(id);
      if (tvBreathingMetronomeVolume == null) {
        break missingId;
      }

      id = R.id.tv_breathing_notify;
      TextView tvBreathingNotify = (TextView) rootView.findViewById(id);
      if (tvBreathingNotify == null) {
        break missingId;
      }

      id = R.id.tv_end_breathing_list_name;
      TextView tvEndBreathingListName = (TextView) rootView.findViewById(id);
      if (tvEndBreathingListName == null) {
        break missingId;
      }

      id = R.id.tv_end_breathing_list_value;
      TextView tvEndBreathingListValue = (TextView) rootView.findViewById(id);
      if (tvEndBreathingListValue == null) {
        break missingId;
      }

      id = R.id.tv_noba_list_name;
      TextView tvNobaListName = (TextView) rootView.findViewById(id);
      if (tvNobaListName == null) {
        break missingId;
      }

      id = R.id.tv_noba_list_value;
      TextView tvNobaListValue = (TextView) rootView.findViewById(id);
      if (tvNobaListValue == null) {
        break missingId;
      }

      id = R.id.tv_noba_volume;
      TextView tvNobaVolume = (TextView) rootView.findViewById(id);
      if (tvNobaVolume == null) {
        break missingId;
      }

      id = R.id.tv_phase_list_name;
      TextView tvPhaseListName = (TextView) rootView.findViewById(id);
      if (tvPhaseListName == null) {
        break missingId;
      }

      id = R.id.tv_phase_list_value;
      TextView tvPhaseListValue = (TextView) rootView.findViewById(id);
      if (tvPhaseListValue == null) {
        break missingId;
      }

      id = R.id.tv_tts_volume;
      TextView tvTtsVolume = (TextView) rootView.findViewById(id);
      if (tvTtsVolume == null) {
        break missingId;
      }

      // Reached only when all thirty-six lookups found a view. The cast of rootView happens here,
      // after every id check, so a root of the wrong type is detected only once all ids resolve.
      return new SettingsBreathingSoundsBinding((CoordinatorLayout) rootView, ablAnchor, clBaSound,
          clCycleEndSound, clMetronomeSound, clNobaSound, clPhaseEndSound, sBaVolume,
          sBreathingEndSoundsVolume, sBreathingMetronomeVolume, sCountdown, sNobaVolume, sNotify,
          sTtsVolume, smPhaseChange, smStartOfCycle, topMaterialToolbar, tv1, tv11, tv2, tv3, tv4,
          tv5, tv6, tvBaListName, tvBaListValue, tvBaMetronomeName, tvBaMetronomeValue,
          tvBaVolume, tvBreathingCountdown, tvBreathingEndSoundsVolume, tvBreathingMetronomeVolume,
          tvBreathingNotify, tvEndBreathingListName, tvEndBreathingListValue, tvNobaListName,
          tvNobaListValue, tvNobaVolume, tvPhaseListName, tvPhaseListValue, tvTtsVolume);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends the method without returning, so a caller never receives a partly filled instance when
    // the layout does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
