/*
 * Binds the category_add_dialog layout to typed references: ten FloatingActionButtons, one
 * EditText and two LinearLayouts under a ConstraintLayout root. inflate produces the tree,
 * optionally adds it to a parent, and passes the root to bind. bind resolves each id and, if all
 * are found, hands them to the private constructor. The first id it cannot find ends binding with
 * a NullPointerException that carries that id's resource name.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallaza.breathholdbe.R;

public final class CategoryAddDialogBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which is the view to show or attach.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ten buttons are named by row (one or two) and column (one to five), and each has its own
   * id in the layout.
   */
  @NonNull
  public final FloatingActionButton btRowOneColFive;

  @NonNull
  public final FloatingActionButton btRowOneColFour;

  @NonNull
  public final FloatingActionButton btRowOneColOne;

  @NonNull
  public final FloatingActionButton btRowOneColThree;

  @NonNull
  public final FloatingActionButton btRowOneColTwo;

  @NonNull
  public final FloatingActionButton btRowTwoColFive;

  @NonNull
  public final FloatingActionButton btRowTwoColFour;

  @NonNull
  public final FloatingActionButton btRowTwoColOne;

  @NonNull
  public final FloatingActionButton btRowTwoColThree;

  @NonNull
  public final FloatingActionButton btRowTwoColTwo;

  @NonNull
  public final EditText etCategory;

  /**
   * The two row containers are bound as well, so callers can reach them as a whole and not only
   * their buttons.
   */
  @NonNull
  public final LinearLayout llRowOne;

  @NonNull
  public final LinearLayout llRowTwo;

  /**
   * Private, so construction goes only through bind, after every argument has been checked for
   * null.
   */
  private CategoryAddDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btRowOneColFive,
      @NonNull FloatingActionButton btRowOneColFour,
      @NonNull FloatingActionButton btRowOneColOne,
      @NonNull FloatingActionButton btRowOneColThree,
      @NonNull FloatingActionButton btRowOneColTwo,
      @NonNull FloatingActionButton btRowTwoColFive,
      @NonNull FloatingActionButton btRowTwoColFour,
      @NonNull FloatingActionButton btRowTwoColOne,
      @NonNull FloatingActionButton btRowTwoColThree,
      @NonNull FloatingActionButton btRowTwoColTwo, @NonNull EditText etCategory,
      @NonNull LinearLayout llRowOne, @NonNull LinearLayout llRowTwo) {
    this.rootView = rootView;
    this.btRowOneColFive = btRowOneColFive;
    this.btRowOneColFour = btRowOneColFour;
    this.btRowOneColOne = btRowOneColOne;
    this.btRowOneColThree = btRowOneColThree;
    this.btRowOneColTwo = btRowOneColTwo;
    this.btRowTwoColFive = btRowTwoColFive;
    this.btRowTwoColFour = btRowTwoColFour;
    this.btRowTwoColOne = btRowTwoColOne;
    this.btRowTwoColThree = btRowTwoColThree;
    this.btRowTwoColTwo = btRowTwoColTwo;
    this.etCategory = etCategory;
    this.llRowOne = llRowOne;
    this.llRowTwo = llRowTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, which leaves adding the root to a container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's root. The parent, if
    // any, only contributes layout parameters.
    View root = inflater.inflate(R.layout.category_add_dialog, parent, false);
    // parent must not be null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all thirteen ids. The root must be a ConstraintLayout, or
   * the cast in the return throws ClassCastException.
   */
  @NonNull
  public static CategoryAddDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Buttons are checked in name order within each row (five, four, one, three, two), then the
    // EditText and the rows. For example, if bt_row_one_col_one and bt_row_one_col_two are both
    // missing, col_one is checked first and is the one reported.
    missingId: {
      id = R.id.bt_row_one_col_five;
      FloatingActionButton btRowOneColFive = rootView.findViewById(id);
      if (btRowOneColFive == null) {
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

      id = R.id.bt_row_two_col_five;
      FloatingActionButton btRowTwoColFive = rootView.findViewById(id);
      if (btRowTwoColFive == null) {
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

      id = R.id.et_category;
      EditText etCategory = rootView.findViewById(id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.ll_row_one;
      LinearLayout llRowOne = rootView.findViewById(id);
      if (llRowOne == null) {
        break missingId;
      }

      id = R.id.ll_row_two;
      LinearLayout llRowTwo = rootView.findViewById(id);
      if (llRowTwo == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded, so no field of the new binding is null.
      return new CategoryAddDialogBinding((ConstraintLayout) rootView, btRowOneColFive,
          btRowOneColFour, btRowOneColOne, btRowOneColThree, btRowOneColTwo, btRowTwoColFive,
          btRowTwoColFour, btRowTwoColOne, btRowTwoColThree, btRowTwoColTwo, etCategory, llRowOne,
          llRowTwo);
    }
    // Resolves the id of the first missing view to its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
