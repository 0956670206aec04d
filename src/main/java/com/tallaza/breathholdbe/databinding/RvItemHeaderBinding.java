/*
 * Holds the views of the rv_item_header layout: a LinearLayout root and a header text view inside
 * it. bind finds the text view by id and throws a NullPointerException naming the id when it is
 * absent.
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

import com.tallaza.breathholdbe.R;

public final class RvItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind gets it by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout llBestTime;

  @NonNull
  public final TextView tvHeader;

  private RvItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBestTime,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.llBestTime = llBestTime;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; adding the view happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rv_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHeaderBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when tv_header exists.
    LinearLayout llBestTime = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      return new RvItemHeaderBinding((LinearLayout) rootView, llBestTime, tvHeader);
    }
    // tv_header is the only lookup, so it is the only id that can be reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
