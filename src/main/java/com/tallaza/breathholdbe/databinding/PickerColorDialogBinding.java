/*
 * Holds direct references to the views of a color-picker dialog layout: sixteen floating action
 * buttons, four linear-layout row containers and the root constraint layout. Both inflate
 * overloads end in bind, and callers may also call bind on a view they inflated themselves. bind
 * looks up every required view once by id and fails with the name of the first absent one. After
 * construction every field is non-null and never changes.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallaza.breathholdbe.R;

public final class PickerColorDialogBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. bind casts the view it is given to this
   * type, so that view must itself be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button fields are declared, and looked up in bind, in alphabetical order of their names
   * rather than row by row. That order decides which view a failure reports when several are
   * absent.
   */
  @NonNull
  public final FloatingActionButton btRowFourColFour;

  @NonNull
  public final FloatingActionButton btRowFourColOne;

  @NonNull
  public final FloatingActionButton btRowFourColThree;

  @NonNull
  public final FloatingActionButton btRowFourColTwo;

  @NonNull
  public final FloatingActionButton btRowOneColFour;

  @NonNull
  public final FloatingActionButton btRowOneColOne;

  @NonNull
  public final FloatingActionButton btRowOneColThree;

  @NonNull
  public final FloatingActionButton btRowOneColTwo;

  @NonNull
  public final FloatingActionButton btRowThreeColFour;

  @NonNull
  public final FloatingActionButton btRowThreeColOne;

  @NonNull
  public final FloatingActionButton btRowThreeColThree;

  @NonNull
  public final FloatingActionButton btRowThreeColTwo;

  @NonNull
  public final FloatingActionButton btRowTwoColFour;

  @NonNull
  public final FloatingActionButton btRowTwoColOne;

  @NonNull
  public final FloatingActionButton btRowTwoColThree;

  @NonNull
  public final FloatingActionButton btRowTwoColTwo;

  /**
   * The four row containers are looked up after all sixteen buttons, so a missing button is
   * reported before a missing row container.
   */
  @NonNull
  public final LinearLayout llRowFour;

  @NonNull
  public final LinearLayout llRowOne;

  @NonNull
  public final LinearLayout llRowThree;

  @NonNull
  public final LinearLayout llRowTwo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores the references.
   */
  private PickerColorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btRowFourColFour, @NonNull FloatingActionButton btRowFourColOne,
      @NonNull FloatingActionButton btRowFourColThree,
      @NonNull FloatingActionButton btRowFourColTwo,
      @NonNull FloatingActionButton btRowOneColFour, @NonNull FloatingActionButton btRowOneColOne,
      @NonNull FloatingActionButton btRowOneColThree,
      @NonNull FloatingActionButton btRowOneColTwo,
      @NonNull FloatingActionButton btRowThreeColFour,
      @NonNull FloatingActionButton btRowThreeColOne,
      @NonNull FloatingActionButton btRowThreeColThree,
      @NonNull FloatingActionButton btRowThreeColTwo,
      @NonNull FloatingActionButton btRowTwoColFour, @NonNull FloatingActionButton btRowTwoColOne,
      @NonNull FloatingActionButton btRowTwoColThree,
      @NonNull FloatingActionButton btRowTwoColTwo, @NonNull LinearLayout llRowFour,
      @NonNull LinearLayout llRowOne, @NonNull LinearLayout llRowThree,
      @NonNull LinearLayout llRowTwo) {
    this.rootView = rootView;
    this.btRowFourColFour = btRowFourColFour;
    this.btRowFourColOne = btRowFourColOne;
    this.btRowFourColThree = btRowFourColThree;
    this.btRowFourColTwo = btRowFourColTwo;
    this.btRowOneColFour = btRowOneColFour;
    this.btRowOneColOne = btRowOneColOne;
    this.btRowOneColThree = btRowOneColThree;
    this.btRowOneColTwo = btRowOneColTwo;
    this.btRowThreeColFour = btRowThreeColFour;
    this.btRowThreeColOne = btRowThreeColOne;
    this.btRowThreeColThree = btRowThreeColThree;
    this.btRowThreeColTwo = btRowThreeColTwo;
    this.btRowTwoColFour = btRowTwoColFour;
    this.btRowTwoColOne = btRowTwoColOne;
    this.btRowTwoColThree = btRowTwoColThree;
    this.btRowTwoColTwo = btRowTwoColTwo;
    this.llRowFour = llRowFour;
    this.llRowOne = llRowOne;
    this.llRowThree = llRowThree;
    this.llRowTwo = llRowTwo;
  }

  /**
   * Satisfies ViewBinding by exposing the root that bind cast; every call returns the same
   * instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere. Same as inflate(inflater, null, false).
   */
  @NonNull
  public static PickerColorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerColorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the returned view is the layout's own root rather than
    // the parent. A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.picker_color_dialog, parent, false);
    // Attaching is done here by hand after inflation. With attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView by id and returns a binding that holds them, or
   * throws if any is absent. No view is created or changed.
   */
  @NonNull
  public static PickerColorDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is assigned before each findViewById, so it still
    // names the failed view when control breaks out of the block.
    int id;
    // Any failed lookup breaks to the statements after this labeled block, while full success
    // returns from inside it, so those statements run only on failure. Example: if
    // bt_row_one_col_one is absent, the first five lookups succeed, id is set to
    // R.id.bt_row_one_col_one, findViewById returns null, and the break skips all later lookups.
    missingId: {
      id = R.id.bt_row_four_col_four;
      // findViewById checks rootView itself as well as its descendants, and returns null when no
      // view carries the id.
      FloatingActionButton btRowFourColFour = rootView.findViewById(id);
      if (btRowFourColFour == null) {
        break missingId;
      }

      id = R.id.bt_row_four_col_one;
      FloatingActionButton btRowFourColOne = rootView.findViewById(id);
      if (btRowFourColOne == null) {
        break missingId;
      }

      id = R.id.bt_row_four_col_three;
      FloatingActionButton btRowFourColThree = rootView.findViewById(id);
      if (btRowFourColThree == null) {
        break missingId;
      }

      id = R.id.bt_row_four_col_two;
      FloatingActionButton btRowFourColTwo = rootView.findViewById(id);
      if (btRowFourColTwo == null) {
        break missingId;
      }

      id = R.id.bt_row_one_col_four;
      FloatingActionButton btRowOneColFour = rootView.findViewById(id);
      if (btRowOneColFour == null) {
        break missingId;
      }

      id = R.id.bt_row_one_col_one;
      FloatingActionButton btRowOneColOne = rootView.findViewById(id);
      if (btRowOneColOne == null) {
        break missingId;
      }

      id = R.id.bt_row_one_col_three;
      FloatingActionButton btRowOneColThree = rootView.findViewById(id);
      if (btRowOneColThree == null) {
        break missingId;
      }

      id = R.id.bt_row_one_col_two;
      FloatingActionButton btRowOneColTwo = rootView.findViewById(id);
      if (btRowOneColTwo == null) {
        break missingId;
      }

      id = R.id.bt_row_three_col_four;
      FloatingActionButton btRowThreeColFour = rootView.findViewById(id);
      if (btRowThreeColFour == null) {
        break missingId;
      }

      id = R.id.bt_row_three_col_one;
      FloatingActionButton btRowThreeColOne = rootView.findViewById(id);
      if (btRowThreeColOne == null) {
        break missingId;
      }

      id = R.id.bt_row_three_col_three;
      FloatingActionButton btRowThreeColThree = rootView.findViewById(id);
      if (btRowThreeColThree == null) {
        break missingId;
      }

      id = R.id.bt_row_three_col_two;
      FloatingActionButton btRowThreeColTwo = rootView.findViewById(id);
      if (btRowThreeColTwo == null) {
        break missingId;
      }

      id = R.id.bt_row_two_col_four;
      FloatingActionButton btRowTwoColFour = rootView.findViewById(id);
      if (btRowTwoColFour == null) {
        break missingId;
      }

      id = R.id.bt_row_two_col_one;
      FloatingActionButton btRowTwoColOne = rootView.findViewById(id);
      if (btRowTwoColOne == null) {
        break missingId;
      }

      id = R.id.bt_row_two_col_three;
      FloatingActionButton btRowTwoColThree = rootView.findViewById(id);
      if (btRowTwoColThree == null) {
        break missingId;
      }

      id = R.id.bt_row_two_col_two;
      FloatingActionButton btRowTwoColTwo = rootView.findViewById(id);
      if (btRowTwoColTwo == null) {
        break missingId;
      }

      id = R.id.ll_row_four;
      LinearLayout llRowFour = rootView.findViewById(id);
      if (llRowFour == null) {
        break missingId;
      }

      id = R.id.ll_row_one;
      LinearLayout llRowOne = rootView.findViewById(id);
      if (llRowOne == null) {
        break missingId;
      }

      id = R.id.ll_row_three;
      LinearLayout llRowThree = rootView.findViewById(id);
      if (llRowThree == null) {
        break missingId;
      }

      id = R.id.ll_row_two;
      LinearLayout llRowTwo = rootView.findViewById(id);
      if (llRowTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new PickerColorDialogBinding((ConstraintLayout) rootView, btRowFourColFour,
          btRowFourColOne, btRowFourColThree, btRowFourColTwo, btRowOneColFour, btRowOneColOne,
          btRowOneColThree, btRowOneColTwo, btRowThreeColFour, btRowThreeColOne, btRowThreeColThree,
          btRowThreeColTwo, btRowTwoColFour, btRowTwoColOne, btRowTwoColThree, btRowTwoColTwo,
          llRowFour, llRowOne, llRowThree, llRowTwo);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
