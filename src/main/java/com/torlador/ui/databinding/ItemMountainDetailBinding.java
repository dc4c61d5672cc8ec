/*
 * Wraps the item_mountain_detail layout, whose LinearLayout root is also exposed as the outer
 * container, so both fields hold the same view. bind performs no child lookups, so it has no
 * missing-view branch and only checks the root for null and casts it.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ItemMountainDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMountainDetailOuterContainer;

  private ItemMountainDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMountainDetailOuterContainer) {
    this.rootView = rootView;
    this.itemMountainDetailOuterContainer = itemMountainDetailOuterContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMountainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMountainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mountain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMountainDetailBinding bind(@NonNull View rootView) {
    // With no lookup that could fail, this explicit check is what rejects a null root, and it
    // names the parameter in the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a LinearLayout throws ClassCastException here.
    LinearLayout itemMountainDetailOuterContainer = (LinearLayout) rootView;

    return new ItemMountainDetailBinding((LinearLayout) rootView,
        itemMountainDetailOuterContainer);
  }
}
