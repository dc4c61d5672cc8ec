/*
 * Binds the item_article_large_image layout, whose root is a RelativeLayout, and exposes a
 * gradient view, an image view and two text views as final fields. The text views hold the title
 * and a sponsored label. Both inflate overloads create the tree and delegate to bind, which
 * resolves the four children in a fixed order and builds the binding only when all are present. A
 * view inflated elsewhere can go straight to bind if it has a RelativeLayout root and the same
 * child IDs.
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

public final class ItemArticleLargeImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemArticleLargeGradientView;

  @NonNull
  public final AppCompatImageView itemArticleLargeImage;

  @NonNull
  public final AppCompatTextView itemArticleLargeSponsored;

  @NonNull
  public final AppCompatTextView itemArticleLargeTitle;

  private ItemArticleLargeImageBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemArticleLargeGradientView, @NonNull AppCompatImageView itemArticleLargeImage,
      @NonNull AppCompatTextView itemArticleLargeSponsored,
      @NonNull AppCompatTextView itemArticleLargeTitle) {
    this.rootView = rootView;
    this.itemArticleLargeGradientView = itemArticleLargeGradientView;
    this.itemArticleLargeImage = itemArticleLargeImage;
    this.itemArticleLargeSponsored = itemArticleLargeSponsored;
    this.itemArticleLargeTitle = itemArticleLargeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleLargeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleLargeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the item root rather than parent,
    // which bind needs. The root is then added to parent by hand, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_article_large_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleLargeImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Lookup order is gradient, image, sponsored, title. If the sponsored label and the title are
    // both absent, the break happens at the sponsored check and only that ID is reported.
    missingId: {
      id = R.id.item_article_large_gradient_view;
      View itemArticleLargeGradientView = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleLargeGradientView == null) {
        break missingId;
      }

      id = R.id.item_article_large_image;
      AppCompatImageView itemArticleLargeImage = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleLargeImage == null) {
        break missingId;
      }

      id = R.id.item_article_large_sponsored;
      AppCompatTextView itemArticleLargeSponsored = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleLargeSponsored == null) {
        break missingId;
      }

      id = R.id.item_article_large_title;
      AppCompatTextView itemArticleLargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleLargeTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ItemArticleLargeImageBinding((RelativeLayout) rootView,
          itemArticleLargeGradientView, itemArticleLargeImage, itemArticleLargeSponsored,
          itemArticleLargeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
