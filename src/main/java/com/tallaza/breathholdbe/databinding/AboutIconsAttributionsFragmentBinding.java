/*
 * Binds the about_icons_attributions_fragment layout, whose only looked-up view is the tvIconsAtt
 * text view under a ConstraintLayout root. Inflation goes through the three-argument inflate,
 * which returns whatever bind produces. bind either builds the binding or throws, naming the
 * missing id.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tallaza.breathholdbe.R;

public final class AboutIconsAttributionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIconsAtt;

  private AboutIconsAttributionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIconsAtt) {
    this.rootView = rootView;
    this.tvIconsAtt = tvIconsAtt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutIconsAttributionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutIconsAttributionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.about_icons_attributions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutIconsAttributionsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // With one lookup, the id reported on failure can only be tv_icons_att, giving a message
      // such as Missing required view with ID: com.tallaza.breathholdbe:id/tv_icons_att.
      id = R.id.tv_icons_att;
      TextView tvIconsAtt = (TextView) rootView.findViewById(id);
      if (tvIconsAtt == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AboutIconsAttributionsFragmentBinding((ConstraintLayout) rootView, tvIconsAtt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
