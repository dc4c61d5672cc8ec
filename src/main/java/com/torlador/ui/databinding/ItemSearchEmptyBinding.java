/*
 * Wraps an inflated empty-search row, finding its single image button by id in bind; when the
 * button is absent, bind throws a NullPointerException with the id's resource name instead of
 * returning.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Binds item_search_empty: the empty-search row and its image button.
 */
public final class ItemSearchEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton itemSearchHeaderImageButton;

  private ItemSearchEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton itemSearchHeaderImageButton) {
    this.rootView = rootView;
    this.itemSearchHeaderImageButton = itemSearchHeaderImageButton;
  }

  /**
   * Returns the LinearLayout cast in bind; the image button was found beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; root is added to it as the last child.
   */
  @NonNull
  public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks for the button before casting the root, so a missing button is reported even when
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static ItemSearchEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_search_header_image_button;
      AppCompatImageButton itemSearchHeaderImageButton = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchHeaderImageButton == null) {
        break missingId;
      }

      return new ItemSearchEmptyBinding((LinearLayout) rootView, itemSearchHeaderImageButton);
    }
    // Builds the message from the id set just before the failed lookup, which here is always
    // item_search_header_image_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
