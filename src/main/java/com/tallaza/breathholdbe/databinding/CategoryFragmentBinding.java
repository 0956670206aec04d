/*
 * Binds the category_fragment layout to four typed children (an AppBarLayout, a RecyclerView, a
 * MaterialToolbar and a TextView) under a LinearLayout root. inflate builds the tree without
 * attaching, adds it to a parent when asked, then calls bind. bind finds each child by id, stops
 * at the first missing one with a NullPointerException naming it, and otherwise builds the binding
 * object whose getRoot returns the root.
 */
package com.tallaza.breathholdbe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.tallaza.breathholdbe.R;

public final class CategoryFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablAnchor;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final MaterialToolbar topMaterialToolbar;

  @NonNull
  public final TextView tvAddCategory;

  /**
   * Private, so instances come only from bind, once all four children are known to be non-null.
   */
  private CategoryFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout ablAnchor,
      @NonNull RecyclerView rvCategories, @NonNull MaterialToolbar topMaterialToolbar,
      @NonNull TextView tvAddCategory) {
    this.rootView = rootView;
    this.ablAnchor = ablAnchor;
    this.rvCategories = rvCategories;
    this.topMaterialToolbar = topMaterialToolbar;
    this.tvAddCategory = tvAddCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attaching off, so the caller must place getRoot in a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's own root for bind.
    View root = inflater.inflate(R.layout.category_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast in the return to succeed.
   */
  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides what is reported: if abl_anchor and tv_add_category are both missing,
    // only abl_anchor appears in the message.
    missingId: {
      id = R.id.abl_anchor;
      AppBarLayout ablAnchor = rootView.findViewById(id);
      if (ablAnchor == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = rootView.findViewById(id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.top_material_toolbar;
      MaterialToolbar topMaterialToolbar = rootView.findViewById(id);
      if (topMaterialToolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_category;
      TextView tvAddCategory = rootView.findViewById(id);
      if (tvAddCategory == null) {
        break missingId;
      }

      return new CategoryFragmentBinding((LinearLayout) rootView, ablAnchor, rvCategories,
          topMaterialToolbar, tvAddCategory);
    }
    // getResourceName gives the package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
