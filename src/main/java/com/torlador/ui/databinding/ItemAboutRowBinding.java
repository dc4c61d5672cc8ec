/*
 * Binds the item_about_row layout, a FrameLayout root holding a text view and a plain bottom view,
 * and exposes both as final fields. inflate builds the tree and delegates to bind, which checks
 * the bottom view first and the text second before constructing the binding.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemAboutRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View itemAboutRowBottomView;

  @NonNull
  public final AppCompatTextView itemAboutRowText;

  private ItemAboutRowBinding(@NonNull FrameLayout rootView,
      @NonNull View itemAboutRowBottomView, @NonNull AppCompatTextView itemAboutRowText) {
    this.rootView = rootView;
    this.itemAboutRowBottomView = itemAboutRowBottomView;
    this.itemAboutRowText = itemAboutRowText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_about_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Because the bottom view is checked first, a layout missing both children reports the bottom
    // view's ID, not the text's.
    missingId: {
      id = R.id.item_about_row_bottom_view;
      View itemAboutRowBottomView = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutRowBottomView == null) {
        break missingId;
      }

      id = R.id.item_about_row_text;
      AppCompatTextView itemAboutRowText = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutRowText == null) {
        break missingId;
      }

      return new ItemAboutRowBinding((FrameLayout) rootView, itemAboutRowBottomView,
          itemAboutRowText);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the
    // package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
