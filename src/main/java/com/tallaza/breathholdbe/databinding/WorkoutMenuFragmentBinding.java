/*
 * Binds the views of the workout_menu_fragment layout, a ScrollView root containing several
 * TextViews and three LinearLayouts, to typed final fields. Either inflate method leads to bind,
 * which can also receive a root inflated by other means. bind finds each required child by id and
 * builds the instance only when all are present; otherwise it throws naming the first missing id.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaza.breathholdbe.R;

public final class WorkoutMenuFragmentBinding implements ViewBinding {
  /**
   * The ScrollView is cast from the view passed to bind only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields follow alphabetical id order, matching the lookup order in bind; breath_holding is
   * searched first and wonka last.
   */
  @NonNull
  public final TextView breathHolding;

  @NonNull
  public final TextView breathingExercises;

  @NonNull
  public final TextView co2;

  @NonNull
  public final TextView custom;

  @NonNull
  public final LinearLayout exerciseLine;

  @NonNull
  public final LinearLayout holdsLine;

  @NonNull
  public final TextView o2;

  @NonNull
  public final LinearLayout tableLine;

  @NonNull
  public final TextView tablesTitle;

  @NonNull
  public final TextView wonka;

  private WorkoutMenuFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView breathHolding, @NonNull TextView breathingExercises, @NonNull TextView co2,
      @NonNull TextView custom, @NonNull LinearLayout exerciseLine,
      @NonNull LinearLayout holdsLine, @NonNull TextView o2, @NonNull LinearLayout tableLine,
      @NonNull TextView tablesTitle, @NonNull TextView wonka) {
    this.rootView = rootView;
    this.breathHolding = breathHolding;
    this.breathingExercises = breathingExercises;
    this.co2 = co2;
    this.custom = custom;
    this.exerciseLine = exerciseLine;
    this.holdsLine = holdsLine;
    this.o2 = o2;
    this.tableLine = tableLine;
    this.tablesTitle = tablesTitle;
    this.wonka = wonka;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so that inflate returns the new ScrollView instead of the parent;
    // attaching, when asked, is done afterwards.
    View root = inflater.inflate(R.layout.workout_menu_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutMenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id set to that child's id. For example, if custom is absent,
    // breath_holding, breathing_exercises and co2 are found, the break leaves id as R.id.custom,
    // and the later ids are skipped.
    missingId: {
      id = R.id.breath_holding;
      TextView breathHolding = rootView.findViewById(id);
      if (breathHolding == null) {
        break missingId;
      }

      id = R.id.breathing_exercises;
      TextView breathingExercises = rootView.findViewById(id);
      if (breathingExercises == null) {
        break missingId;
      }

      id = R.id.co2;
      TextView co2 = rootView.findViewById(id);
      if (co2 == null) {
        break missingId;
      }

      id = R.id.custom;
      TextView custom = rootView.findViewById(id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.exercise_line;
      LinearLayout exerciseLine = rootView.findViewById(id);
      if (exerciseLine == null) {
        break missingId;
      }

      id = R.id.holds_line;
      LinearLayout holdsLine = rootView.findViewById(id);
      if (holdsLine == null) {
        break missingId;
      }

      id = R.id.o2;
      TextView o2 = rootView.findViewById(id);
      if (o2 == null) {
        break missingId;
      }

      id = R.id.table_line;
      LinearLayout tableLine = rootView.findViewById(id);
      if (tableLine == null) {
        break missingId;
      }

      id = R.id.tables_title;
      TextView tablesTitle = rootView.findViewById(id);
      if (tablesTitle == null) {
        break missingId;
      }

      id = R.id.wonka;
      TextView wonka = rootView.findViewById(id);
      if (wonka == null) {
        break missingId;
      }

      return new WorkoutMenuFragmentBinding((ScrollView) rootView, breathHolding, breathingExercises,
          co2, custom, exerciseLine, holdsLine, o2, tableLine, tablesTitle, wonka);
    }
    // Converts the failed id to its full resource name so the NullPointerException message
    // identifies the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
