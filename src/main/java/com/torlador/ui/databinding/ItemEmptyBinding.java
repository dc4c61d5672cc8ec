/*
 * Binds the item_empty layout, a LinearLayout root with an image, a text view and two buttons, to
 * a holder with one final field per view. Both inflate overloads build the tree and call bind.
 * bind finds the four ids in order and builds the instance only when all are present. Otherwise it
 * throws with the resource name of the first id it could not find.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton itemEmptyActionButton;

  @NonNull
  public final AppCompatImageView itemEmptyActionImage;

  @NonNull
  public final AppCompatTextView itemEmptyActionText;

  /**
   * A second AppCompatButton with the same type as itemEmptyActionButton, so only the ids looked
   * up in bind tell the two apart.
   */
  @NonNull
  public final AppCompatButton itemEmptySubActionButton;

  /**
   * Receives the views in bind's lookup order. The two button parameters share a type, so swapping
   * them would compile and put each button in the other's field.
   */
  private ItemEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton itemEmptyActionButton,
      @NonNull AppCompatImageView itemEmptyActionImage,
      @NonNull AppCompatTextView itemEmptyActionText,
      @NonNull AppCompatButton itemEmptySubActionButton) {
    this.rootView = rootView;
    this.itemEmptyActionButton = itemEmptyActionButton;
    this.itemEmptyActionImage = itemEmptyActionImage;
    this.itemEmptyActionText = itemEmptyActionText;
    this.itemEmptySubActionButton = itemEmptySubActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value as the item root instead of parent. That root is what bind
    // searches, and attaching happens on the next lines only when requested.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    // With this flag true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id first and breaks on null, so the first absent view in order decides the
    // message. For example, with the text and the sub-action button both missing, the text is
    // reported.
    missingId: {
      id = R.id.item_empty_action_button;
      AppCompatButton itemEmptyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyActionButton == null) {
        break missingId;
      }

      id = R.id.item_empty_action_image;
      AppCompatImageView itemEmptyActionImage = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyActionImage == null) {
        break missingId;
      }

      id = R.id.item_empty_action_text;
      AppCompatTextView itemEmptyActionText = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptyActionText == null) {
        break missingId;
      }

      id = R.id.item_empty_sub_action_button;
      AppCompatButton itemEmptySubActionButton = ViewBindings.findChildViewById(rootView, id);
      if (itemEmptySubActionButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemEmptyBinding((LinearLayout) rootView, itemEmptyActionButton, itemEmptyActionImage,
          itemEmptyActionText, itemEmptySubActionButton);
    }
    // Converts the id left by the failed step into its resource name for the exception. An id with
    // no name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
