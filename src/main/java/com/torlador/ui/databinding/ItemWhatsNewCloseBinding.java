/*
 * Binds the item_whats_new_close layout, a FrameLayout root with one required button. Both inflate
 * overloads end in bind, which looks the button up by ID and throws a NullPointerException with
 * its resource name if it is missing.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemWhatsNewCloseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton itemWhatsNewCloseButton;

  private ItemWhatsNewCloseBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton itemWhatsNewCloseButton) {
    this.rootView = rootView;
    this.itemWhatsNewCloseButton = itemWhatsNewCloseButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatsNewCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatsNewCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns the layout root itself, which is what bind searches.
    View root = inflater.inflate(R.layout.item_whats_new_close, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent. The view added here is the one getRoot returns.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatsNewCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_whats_new_close_button;
      // This is the only lookup, so a missing close button is the only child that can cause the
      // throw below.
      AppCompatButton itemWhatsNewCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (itemWhatsNewCloseButton == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the button was
      // found.
      return new ItemWhatsNewCloseBinding((FrameLayout) rootView, itemWhatsNewCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
