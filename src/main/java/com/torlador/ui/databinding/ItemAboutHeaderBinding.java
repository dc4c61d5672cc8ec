/*
 * Binds the item_about_header layout, a FrameLayout root with one text view, and exposes that text
 * view as a final field. The inflate overloads build the tree and pass it to bind, which checks
 * for the text view and fails with the missing ID if it is absent.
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

public final class ItemAboutHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView itemAboutHeaderText;

  private ItemAboutHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView itemAboutHeaderText) {
    this.rootView = rootView;
    this.itemAboutHeaderText = itemAboutHeaderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent. The
    // manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_about_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.item_about_header_text;
      AppCompatTextView itemAboutHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutHeaderText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a FrameLayout.
      return new ItemAboutHeaderBinding((FrameLayout) rootView, itemAboutHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
