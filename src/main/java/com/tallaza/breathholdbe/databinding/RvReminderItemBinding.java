/*
 * Binds the rv_reminder_item layout, whose root is a LinearLayout holding a card with a switch,
 * text views, a separator and a weekdays picker, to typed fields. inflate builds the layout and
 * gives the root to bind. bind casts the root first, then finds eight children by id in order. It
 * throws a NullPointerException naming the first child that is absent.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dpro.widgets.WeekdaysPicker;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tallaza.breathholdbe.R;

public final class RvReminderItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind stores the same object in llContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Unlike the root, this card is a child view found by its id mcv_reminder.
   */
  @NonNull
  public final MaterialCardView mcvReminder;

  @NonNull
  public final SwitchMaterial smIsEnabled;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWorkoutName;

  /**
   * Kept as a plain View, so the layout may use any view type under v_separator.
   */
  @NonNull
  public final View vSeparator;

  @NonNull
  public final WeekdaysPicker wpWeekdays;

  /**
   * Private, so every instance comes from bind with all views already checked as non-null.
   */
  private RvReminderItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull MaterialCardView mcvReminder, @NonNull SwitchMaterial smIsEnabled,
      @NonNull TextView tvDelete, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull TextView tvWorkoutName, @NonNull View vSeparator,
      @NonNull WeekdaysPicker wpWeekdays) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.mcvReminder = mcvReminder;
    this.smIsEnabled = smIsEnabled;
    this.tvDelete = tvDelete;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvWorkoutName = tvWorkoutName;
    this.vSeparator = vSeparator;
    this.wpWeekdays = wpWeekdays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the row
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the root is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvReminderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving through a break keeps id at the failed lookup; the block's final return is the only
    // other way out.
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.mcv_reminder;
      MaterialCardView mcvReminder = (MaterialCardView) rootView.findViewById(id);
      if (mcvReminder == null) {
        break missingId;
      }

      id = R.id.sm_is_enabled;
      SwitchMaterial smIsEnabled = (SwitchMaterial) rootView.findViewById(id);
      if (smIsEnabled == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_workout_name;
      TextView tvWorkoutName = (TextView) rootView.findViewById(id);
      if (tvWorkoutName == null) {
        break missingId;
      }

      id = R.id.v_separator;
      // No cast is needed, so only absence, not the widget type, can fail this lookup.
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.wp_weekdays;
      // The picker must be a WeekdaysPicker, or this cast throws ClassCastException.
      WeekdaysPicker wpWeekdays = (WeekdaysPicker) rootView.findViewById(id);
      if (wpWeekdays == null) {
        break missingId;
      }

      // Reached only with all eight lookups non-null.
      return new RvReminderItemBinding((LinearLayout) rootView, llContainer, mcvReminder,
          smIsEnabled, tvDelete, tvMessage, tvTime, tvWorkoutName, vSeparator, wpWeekdays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
