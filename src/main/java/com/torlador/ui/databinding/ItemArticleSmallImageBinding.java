/*
 * Binds the item_article_small_image layout, a RelativeLayout root with a RelativeLayout content
 * container, a LinearLayout text container, an image view and three text views. The three text
 * views hold the title, a read-more label and a sponsored label. Both inflate overloads produce
 * the tree and pass it to bind, which finds each of the six children by ID and constructs the
 * binding only when none is missing. Fields are assigned once in the private constructor and stay
 * fixed for the life of the instance.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemArticleSmallImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemArticleContentContainer;

  @NonNull
  public final AppCompatImageView itemArticleImage;

  @NonNull
  public final AppCompatTextView itemArticleReadMore;

  @NonNull
  public final AppCompatTextView itemArticleSponsored;

  @NonNull
  public final LinearLayout itemArticleTextContainer;

  @NonNull
  public final AppCompatTextView itemArticleTitle;

  private ItemArticleSmallImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemArticleContentContainer,
      @NonNull AppCompatImageView itemArticleImage,
      @NonNull AppCompatTextView itemArticleReadMore,
      @NonNull AppCompatTextView itemArticleSponsored,
      @NonNull LinearLayout itemArticleTextContainer, @NonNull AppCompatTextView itemArticleTitle) {
    this.rootView = rootView;
    this.itemArticleContentContainer = itemArticleContentContainer;
    this.itemArticleImage = itemArticleImage;
    this.itemArticleReadMore = itemArticleReadMore;
    this.itemArticleSponsored = itemArticleSponsored;
    this.itemArticleTextContainer = itemArticleTextContainer;
    this.itemArticleTitle = itemArticleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleSmallImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleSmallImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not parent, comes back for bind. Parent still
    // supplies layout params, and it must be non-null when attachToParent is true because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.item_article_small_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleSmallImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Six lookups run in the order content container, image, read more, sponsored, text container,
    // title, and id is overwritten before each one. For example, if only the title is missing,
    // five lookups succeed and the message names the title's ID.
    missingId: {
      id = R.id.item_article_content_container;
      RelativeLayout itemArticleContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleContentContainer == null) {
        break missingId;
      }

      id = R.id.item_article_image;
      AppCompatImageView itemArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleImage == null) {
        break missingId;
      }

      id = R.id.item_article_read_more;
      AppCompatTextView itemArticleReadMore = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleReadMore == null) {
        break missingId;
      }

      id = R.id.item_article_sponsored;
      AppCompatTextView itemArticleSponsored = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleSponsored == null) {
        break missingId;
      }

      id = R.id.item_article_text_container;
      // findChildViewById returns the view cast to the variable's type. A view with this ID that
      // is not a LinearLayout therefore throws ClassCastException here rather than producing the
      // missing-view message.
      LinearLayout itemArticleTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTextContainer == null) {
        break missingId;
      }

      id = R.id.item_article_title;
      AppCompatTextView itemArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTitle == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root, otherwise ClassCastException.
      return new ItemArticleSmallImageBinding((RelativeLayout) rootView,
          itemArticleContentContainer, itemArticleImage, itemArticleReadMore, itemArticleSponsored,
          itemArticleTextContainer, itemArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
