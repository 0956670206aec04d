/*
 * Holds the views of the picker_prep_time layout: a LinearLayout root with a minutes picker, a
 * seconds picker and a colon TextView. inflate always inflates detached and then adds the view to
 * the parent itself if asked. bind then looks up each child by ID in a fixed order. If any child
 * is absent, bind stops at the first missing one and throws, with that view's resource name in the
 * message.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaza.breathholdbe.R;

public final class PickerPrepTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myTimePickerColonTwo;

  @NonNull
  public final LinearLayout pickerHolder;

  @NonNull
  public final NumberPicker pickerMinutes;

  @NonNull
  public final NumberPicker pickerSeconds;

  private PickerPrepTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myTimePickerColonTwo, @NonNull LinearLayout pickerHolder,
      @NonNull NumberPicker pickerMinutes, @NonNull NumberPicker pickerSeconds) {
    this.rootView = rootView;
    this.myTimePickerColonTwo = myTimePickerColonTwo;
    this.pickerHolder = pickerHolder;
    this.pickerMinutes = pickerMinutes;
    this.pickerSeconds = pickerSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerPrepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerPrepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies the parent's layout params, but attaching
    // is done separately. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.picker_prep_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerPrepTimeBinding bind(@NonNull View rootView) {
    // id always holds the ID that was looked up last, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.my_time_picker_colon_two;
      TextView myTimePickerColonTwo = rootView.findViewById(id);
      if (myTimePickerColonTwo == null) {
        break missingId;
      }

      // The root itself serves as pickerHolder, with no lookup. A root of any other type throws
      // ClassCastException.
      LinearLayout pickerHolder = (LinearLayout) rootView;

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

      // rootView and pickerHolder end up pointing at the same object.
      return new PickerPrepTimeBinding((LinearLayout) rootView, myTimePickerColonTwo, pickerHolder,
          pickerMinutes, pickerSeconds);
    }
    // getResourceName gives the full package:id/name form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
