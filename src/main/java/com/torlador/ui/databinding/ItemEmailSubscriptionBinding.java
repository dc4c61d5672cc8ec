/*
 * Binds the item_email_subscription layout, a RelativeLayout root with an image button and a text
 * view, to a holder exposing both as final fields. The inflate overloads create the tree and pass
 * its root to bind. bind looks up the button and then the text, and creates the instance only when
 * both exist. Otherwise it throws with the name of the first missing id.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemEmailSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton itemEmailSubscriptionButton;

  @NonNull
  public final AppCompatTextView itemEmailSubscriptionText;

  /**
   * Only reachable from bind, which has already verified that both views are present and of the
   * declared types.
   */
  private ItemEmailSubscriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton itemEmailSubscriptionButton,
      @NonNull AppCompatTextView itemEmailSubscriptionText) {
    this.rootView = rootView;
    this.itemEmailSubscriptionButton = itemEmailSubscriptionButton;
    this.itemEmailSubscriptionText = itemEmailSubscriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. false keeps the returned view as the item
    // root that bind expects, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_email_subscription, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the text. If both are missing, only
    // item_email_subscription_button is named in the exception.
    missingId: {
      id = R.id.item_email_subscription_button;
      AppCompatImageButton itemEmailSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (itemEmailSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.item_email_subscription_text;
      AppCompatTextView itemEmailSubscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (itemEmailSubscriptionText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemEmailSubscriptionBinding((RelativeLayout) rootView, itemEmailSubscriptionButton,
          itemEmailSubscriptionText);
    }
    // id still holds the lookup that broke out of the block, so its resource name identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
