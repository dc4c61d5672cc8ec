/*
 * Binds the item_text_header layout, a FrameLayout root holding one header text view that callers
 * reach through the public field after inflate or bind.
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

public final class ItemTextHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView itemTextHeaderText;

  private ItemTextHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView itemTextHeaderText) {
    this.rootView = rootView;
    this.itemTextHeaderText = itemTextHeaderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller is responsible for adding it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching waits for the flag, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.item_text_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child, so a missing header text is the only lookup failure bind
      // can throw for. Its resource name ends the exception message.
      id = R.id.item_text_header_text;
      AppCompatTextView itemTextHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (itemTextHeaderText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the lookup has
      // already succeeded.
      return new ItemTextHeaderBinding((FrameLayout) rootView, itemTextHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
