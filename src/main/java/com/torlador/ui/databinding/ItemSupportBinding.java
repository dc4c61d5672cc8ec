/*
 * Holds typed references to the button, header text and sub text of the item_support layout, whose
 * root is a RelativeLayout. A caller gets an instance either by inflating the layout through an
 * inflate overload or by handing an existing root to bind. Both routes end in bind, which resolves
 * the three children by ID and throws a NullPointerException naming the first one that is missing.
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

public final class ItemSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton itemSupportButton;

  @NonNull
  public final AppCompatTextView itemSupportHeaderText;

  @NonNull
  public final AppCompatTextView itemSupportSubText;

  private ItemSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton itemSupportButton, @NonNull AppCompatTextView itemSupportHeaderText,
      @NonNull AppCompatTextView itemSupportSubText) {
    this.rootView = rootView;
    this.itemSupportButton = itemSupportButton;
    this.itemSupportHeaderText = itemSupportHeaderText;
    this.itemSupportSubText = itemSupportSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root. With a null parent the root gets no parent layout params, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even with a parent, makes inflate return the layout root rather than the
    // parent. bind needs that root.
    View root = inflater.inflate(R.layout.item_support, parent, false);
    if (attachToParent) {
      // Adding the view by hand here keeps the returned binding's root identical to the view just
      // placed in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run button, header text, then sub text. The first null skips the return, with
      // id holding that view's ID.
      id = R.id.item_support_button;
      AppCompatButton itemSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportButton == null) {
        break missingId;
      }

      id = R.id.item_support_header_text;
      AppCompatTextView itemSupportHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportHeaderText == null) {
        break missingId;
      }

      id = R.id.item_support_sub_text;
      AppCompatTextView itemSupportSubText = ViewBindings.findChildViewById(rootView, id);
      if (itemSupportSubText == null) {
        break missingId;
      }

      // bind expects the layout's RelativeLayout root. A view of another type that happens to have
      // the same children throws ClassCastException at this cast.
      return new ItemSupportBinding((RelativeLayout) rootView, itemSupportButton,
          itemSupportHeaderText, itemSupportSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
