/*
 * Gives typed access to the item_empty_action layout: a LinearLayout root holding two
 * AppCompatButtons, an AppCompatImageView and an AppCompatTextView. inflate creates the tree and
 * hands it to bind, which finds the four children in turn and only then builds the binding. Any
 * absent child ends bind with a NullPointerException naming that child's id, so a returned binding
 * has every field set.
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

public final class ItemEmptyActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton itemEmptyActionButton;

  @NonNull
  public final AppCompatImageView itemEmptyActionImage;

  @NonNull
  public final AppCompatTextView itemEmptyActionText;

  @NonNull
  public final AppCompatButton itemEmptySubActionButton;

  /**
   * Private; instances exist only after bind has confirmed all four views.
   */
  private ItemEmptyActionBinding(@NonNull LinearLayout rootView,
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
  public static ItemEmptyActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent; with attachToParent
    // true the root is added by hand, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_empty_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyActionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the action button and the sub-action button were both missing, only
      // item_empty_action_button would be reported, since it is checked first.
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

      // Casting to LinearLayout assumes the layout's top element is a LinearLayout, which is also
      // what getRoot declares.
      return new ItemEmptyActionBinding((LinearLayout) rootView, itemEmptyActionButton,
          itemEmptyActionImage, itemEmptyActionText, itemEmptySubActionButton);
    }
    // Converts the failing int id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
