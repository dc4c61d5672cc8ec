/*
 * Binds the item_user_banner layout, whose RelativeLayout root also serves as the outer container
 * field, alongside a button and a text view. bind resolves the button and the text by ID and takes
 * the container directly from the root, so only two lookups can fail. Both inflate overloads
 * produce the root and pass it to bind.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemUserBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton itemUserBannerButton;

  /**
   * This is the same object as rootView, so the field and getRoot return one instance.
   */
  @NonNull
  public final RelativeLayout itemUserBannerOuterContainer;

  @NonNull
  public final AppCompatTextView itemUserBannerText;

  private ItemUserBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton itemUserBannerButton,
      @NonNull RelativeLayout itemUserBannerOuterContainer,
      @NonNull AppCompatTextView itemUserBannerText) {
    this.rootView = rootView;
    this.itemUserBannerButton = itemUserBannerButton;
    this.itemUserBannerOuterContainer = itemUserBannerOuterContainer;
    this.itemUserBannerText = itemUserBannerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so bind receives the layout
    // root itself.
    View root = inflater.inflate(R.layout.item_user_banner, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_user_banner_button;
      AppCompatButton itemUserBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (itemUserBannerButton == null) {
        break missingId;
      }

      // This comes from the root by a cast, not a lookup. A root of another type throws
      // ClassCastException here, after the button check and before the text check.
      RelativeLayout itemUserBannerOuterContainer = (RelativeLayout) rootView;

      id = R.id.item_user_banner_text;
      AppCompatTextView itemUserBannerText = ViewBindings.findChildViewById(rootView, id);
      if (itemUserBannerText == null) {
        break missingId;
      }

      return new ItemUserBannerBinding((RelativeLayout) rootView, itemUserBannerButton,
          itemUserBannerOuterContainer, itemUserBannerText);
    }
    // Reached only when the button or the text lookup broke out, with id naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
