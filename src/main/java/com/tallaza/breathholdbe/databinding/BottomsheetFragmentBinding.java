/*
 * Binds the bottomsheet_fragment layout, exposing its ConstraintLayout root and the one
 * NavigationView found by ID. inflate feeds the root to bind, which throws a NullPointerException
 * naming the ID if the navigation view is absent.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.tallaza.breathholdbe.R;

public final class BottomsheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  private BottomsheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view itself when asked, so bind always receives the
    // layout root. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.bottomsheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only route to the error below; finding the view returns
    // from inside it.
    missingId: {
      id = R.id.navigationView;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a ConstraintLayout, otherwise bind
      // throws ClassCastException.
      return new BottomsheetFragmentBinding((ConstraintLayout) rootView, navigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
