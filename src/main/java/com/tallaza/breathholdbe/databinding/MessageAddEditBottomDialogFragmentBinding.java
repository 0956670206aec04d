/*
 * Binds the message_add_edit_bottom_dialog_fragment layout, a LinearLayout root whose only
 * required child is the EditText et_message. The inflate overloads build the tree and defer to
 * bind, which checks that one view and throws with its resource name when it is absent. etMessage
 * is therefore never null on a returned binding.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallaza.breathholdbe.R;

public final class MessageAddEditBottomDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  private MessageAddEditBottomDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMessage) {
    this.rootView = rootView;
    this.etMessage = etMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAddEditBottomDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAddEditBottomDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent is used for layout params only and is added to by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_add_edit_bottom_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAddEditBottomDialogFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.et_message;
    EditText etMessage = rootView.findViewById(id);
    if (etMessage == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    return new MessageAddEditBottomDialogFragmentBinding((LinearLayout) rootView, etMessage);
  }
}
