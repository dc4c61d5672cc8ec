/*
 * Wraps an inflated item layout that shows an image, a title and a description, and exposes those
 * three views as typed fields. Callers either inflate the layout through one of the inflate
 * overloads, which all end in bind, or pass an already inflated view to bind directly. bind
 * resolves every child before it builds the binding, so a returned instance holds three non-null
 * views.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemWhatsNewContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemWhatsNewContentDescription;

  @NonNull
  public final AppCompatImageView itemWhatsNewContentImage;

  @NonNull
  public final AppCompatTextView itemWhatsNewContentTitle;

  private ItemWhatsNewContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemWhatsNewContentDescription,
      @NonNull AppCompatImageView itemWhatsNewContentImage,
      @NonNull AppCompatTextView itemWhatsNewContentTitle) {
    this.rootView = rootView;
    this.itemWhatsNewContentDescription = itemWhatsNewContentDescription;
    this.itemWhatsNewContentImage = itemWhatsNewContentImage;
    this.itemWhatsNewContentTitle = itemWhatsNewContentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsNewContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsNewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // separately by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_whats_new_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsNewContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Each lookup stores its id before it searches, so on a break id names the view that failed.
    // If the description is found but the image is not, the exception names the image and the
    // title is never searched.
    missingId: {
      id = R.id.item_whats_new_content_description;
      AppCompatTextView itemWhatsNewContentDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemWhatsNewContentDescription == null) {
        break missingId;
      }

      id = R.id.item_whats_new_content_image;
      AppCompatImageView itemWhatsNewContentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemWhatsNewContentImage == null) {
        break missingId;
      }

      id = R.id.item_whats_new_content_title;
      AppCompatTextView itemWhatsNewContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemWhatsNewContentTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemWhatsNewContentBinding((RelativeLayout) rootView,
          itemWhatsNewContentDescription, itemWhatsNewContentImage, itemWhatsNewContentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
