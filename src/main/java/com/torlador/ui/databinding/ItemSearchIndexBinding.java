/*
 * Wraps an inflated search index row, exposing its container, image and text as final fields. Both
 * inflate overloads go through bind, which looks up the three children by id in order. Bind stops
 * at the first absent one and throws a NullPointerException with its resource name; otherwise it
 * casts the root to FrameLayout and builds the binding.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Binds item_search_index: one search category with its image and text.
 */
public final class ItemSearchIndexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A LinearLayout found under the FrameLayout root, and distinct from the root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemSearchIndexContainer;

  @NonNull
  public final AppCompatImageView itemSearchIndexImage;

  @NonNull
  public final AppCompatTextView itemSearchIndexText;

  private ItemSearchIndexBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemSearchIndexContainer,
      @NonNull AppCompatImageView itemSearchIndexImage,
      @NonNull AppCompatTextView itemSearchIndexText) {
    this.rootView = rootView;
    this.itemSearchIndexContainer = itemSearchIndexContainer;
    this.itemSearchIndexImage = itemSearchIndexImage;
    this.itemSearchIndexText = itemSearchIndexText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; root is added to it after inflation
   * rather than by the inflater.
   */
  @NonNull
  public static ItemSearchIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchIndexBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      id = R.id.item_search_index_container;
      LinearLayout itemSearchIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchIndexContainer == null) {
        // A missing container ends the search at once, so the image and the text are not looked
        // up.
        break missingId;
      }

      id = R.id.item_search_index_image;
      AppCompatImageView itemSearchIndexImage = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchIndexImage == null) {
        break missingId;
      }

      id = R.id.item_search_index_text;
      AppCompatTextView itemSearchIndexText = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchIndexText == null) {
        break missingId;
      }

      return new ItemSearchIndexBinding((FrameLayout) rootView, itemSearchIndexContainer,
          itemSearchIndexImage, itemSearchIndexText);
    }
    // For example, with the container and image present but the text absent, id holds
    // R.id.item_search_index_text, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
