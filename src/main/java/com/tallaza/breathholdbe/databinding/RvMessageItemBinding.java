/*
 * Binds the rv_message_item layout, a MaterialCardView root holding an icon group and a message
 * text, to typed fields. inflate builds the layout, optionally attaches it, and passes the root to
 * bind. bind finds six child views by id in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tallaza.breathholdbe.R;

public final class RvMessageItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same object in mcvMessage.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView color;

  @NonNull
  public final RelativeLayout iconBack;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final RelativeLayout iconFront;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final MaterialCardView mcvMessage;

  @NonNull
  public final TextView tvMessage;

  /**
   * Reachable only from bind, after all of its lookups have succeeded.
   */
  private RvMessageItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView color, @NonNull RelativeLayout iconBack,
      @NonNull RelativeLayout iconContainer, @NonNull RelativeLayout iconFront,
      @NonNull TextView iconText, @NonNull MaterialCardView mcvMessage,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.color = color;
    this.iconBack = iconBack;
    this.iconContainer = iconContainer;
    this.iconFront = iconFront;
    this.iconText = iconText;
    this.mcvMessage = mcvMessage;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, and the card is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are built; attaching is a separate step below, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMessageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Because the block returns at its end, a break from a null lookup is the only way out, and id
    // then names the view that was missing.
    missingId: {
      id = R.id.color;
      ShapeableImageView color = (ShapeableImageView) rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      id = R.id.icon_back;
      RelativeLayout iconBack = (RelativeLayout) rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_container;
      RelativeLayout iconContainer = (RelativeLayout) rootView.findViewById(id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.icon_front;
      RelativeLayout iconFront = (RelativeLayout) rootView.findViewById(id);
      if (iconFront == null) {
        break missingId;
      }

      id = R.id.icon_text;
      TextView iconText = (TextView) rootView.findViewById(id);
      if (iconText == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; five lookups have already passed before a root of the
      // wrong type would throw ClassCastException here.
      MaterialCardView mcvMessage = (MaterialCardView) rootView;

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // All six lookups were non-null to get here, so every public field is set.
      return new RvMessageItemBinding((MaterialCardView) rootView, color, iconBack, iconContainer,
          iconFront, iconText, mcvMessage, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
