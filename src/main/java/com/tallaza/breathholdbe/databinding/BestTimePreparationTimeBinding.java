/*
 * Holds typed references to the views of the best_time_preparation_time layout: a minutes and
 * seconds NumberPicker pair, a time-assist switch, a breath-assist spinner, the ready button and
 * their containers. inflate builds the layout and hands its root to bind. bind checks each
 * required ID in turn and throws a NullPointerException naming the first one that is absent. The
 * root is a MaterialCardView and is exposed twice, through getRoot and through the mcvPicker
 * field.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tallaza.breathholdbe.R;

public final class BestTimePreparationTimeBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot. bind casts the root to MaterialCardView, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clAssist;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final MaterialButton mbReady;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an ID lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final MaterialCardView mcvPicker;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View myTimePickerColonTwo;

  @NonNull
  public final LinearLayout pickerHolder;

  @NonNull
  public final NumberPicker pickerMinutes;

  @NonNull
  public final NumberPicker pickerSeconds;

  @NonNull
  public final SwitchMaterial smTimeAssist;

  @NonNull
  public final Spinner spBreathAssist;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvPickAssistText;

  private BestTimePreparationTimeBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clAssist, @NonNull ConstraintLayout clTime,
      @NonNull MaterialButton mbReady, @NonNull MaterialCardView mcvPicker,
      @NonNull View myTimePickerColonTwo, @NonNull LinearLayout pickerHolder,
      @NonNull NumberPicker pickerMinutes, @NonNull NumberPicker pickerSeconds,
      @NonNull SwitchMaterial smTimeAssist, @NonNull Spinner spBreathAssist,
      @NonNull TextView textView, @NonNull TextView tvPickAssistText) {
    this.rootView = rootView;
    this.clAssist = clAssist;
    this.clTime = clTime;
    this.mbReady = mbReady;
    this.mcvPicker = mcvPicker;
    this.myTimePickerColonTwo = myTimePickerColonTwo;
    this.pickerHolder = pickerHolder;
    this.pickerMinutes = pickerMinutes;
    this.pickerSeconds = pickerSeconds;
    this.smTimeAssist = smTimeAssist;
    this.spBreathAssist = spBreathAssist;
    this.textView = textView;
    this.tvPickAssistText = tvPickAssistText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BestTimePreparationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestTimePreparationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view manually when asked, so the result is always the
    // layout root. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.best_time_preparation_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestTimePreparationTimeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here to the error path. Only the return at the end of the block
    // exits normally, so checks stop at the first missing ID.
    missingId: {
      id = R.id.cl_assist;
      ConstraintLayout clAssist = rootView.findViewById(id);
      if (clAssist == null) {
        break missingId;
      }

      id = R.id.cl_time;
      ConstraintLayout clTime = rootView.findViewById(id);
      if (clTime == null) {
        break missingId;
      }

      id = R.id.mb_ready;
      MaterialButton mbReady = rootView.findViewById(id);
      if (mbReady == null) {
        break missingId;
      }

      // The card is the root itself, so this step has no lookup and no null check. id still holds
      // R.id.mb_ready at this point, but that is harmless because this step cannot break out.
      MaterialCardView mcvPicker = (MaterialCardView) rootView;

      id = R.id.my_time_picker_colon_two;
      View myTimePickerColonTwo = rootView.findViewById(id);
      if (myTimePickerColonTwo == null) {
        break missingId;
      }

      id = R.id.picker_holder;
      LinearLayout pickerHolder = rootView.findViewById(id);
      if (pickerHolder == null) {
        break missingId;
      }

      id = R.id.picker_minutes;
      NumberPicker pickerMinutes = rootView.findViewById(id);
      if (pickerMinutes == null) {
        break missingId;
      }

      id = R.id.picker_seconds;
      NumberPicker pickerSeconds = rootView.findViewById(id);
      if (pickerSeconds == null) {
        break missingId;
      }

      id = R.id.sm_time_assist;
      SwitchMaterial smTimeAssist = rootView.findViewById(id);
      if (smTimeAssist == null) {
        break missingId;
      }

      id = R.id.sp_breath_assist;
      Spinner spBreathAssist = rootView.findViewById(id);
      if (spBreathAssist == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_pick_assist_text;
      TextView tvPickAssistText = rootView.findViewById(id);
      if (tvPickAssistText == null) {
        break missingId;
      }

      // Casts the root once more for the rootView field. A root of the wrong type has already
      // thrown at the earlier mcvPicker cast.
      return new BestTimePreparationTimeBinding((MaterialCardView) rootView, clAssist, clTime,
          mbReady, mcvPicker, myTimePickerColonTwo, pickerHolder, pickerMinutes, pickerSeconds,
          smTimeAssist, spBreathAssist, textView, tvPickAssistText);
    }
    // Converts the last attempted ID into its resource name, so the exception names the missing
    // view, for example one ending in id/picker_seconds, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
