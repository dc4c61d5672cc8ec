/*
 * Binds the item_my_base_camp layout, a RelativeLayout holding a delete button, a sort handle
 * image and three text views, to final fields. inflate creates the view tree and hands it to bind.
 * bind looks up the five ids in a fixed order and returns a binding only after all of them are
 * present. The first missing id stops the lookup and is reported by resource name in a
 * NullPointerException, so a caller gets either a complete binding or none.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Only bind can construct an instance, because the constructor is private, so every public field
 * is set and non-null.
 */
public final class ItemMyBaseCampBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton itemMyBaseCampDeleteButton;

  @NonNull
  public final AppCompatTextView itemMyBaseCampDistance;

  @NonNull
  public final AppCompatTextView itemMyBaseCampName;

  @NonNull
  public final AppCompatImageView itemMyBaseCampSortHandle;

  @NonNull
  public final AppCompatTextView itemMyBaseCampState;

  private ItemMyBaseCampBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton itemMyBaseCampDeleteButton,
      @NonNull AppCompatTextView itemMyBaseCampDistance,
      @NonNull AppCompatTextView itemMyBaseCampName,
      @NonNull AppCompatImageView itemMyBaseCampSortHandle,
      @NonNull AppCompatTextView itemMyBaseCampState) {
    this.rootView = rootView;
    this.itemMyBaseCampDeleteButton = itemMyBaseCampDeleteButton;
    this.itemMyBaseCampDistance = itemMyBaseCampDistance;
    this.itemMyBaseCampName = itemMyBaseCampName;
    this.itemMyBaseCampSortHandle = itemMyBaseCampSortHandle;
    this.itemMyBaseCampState = itemMyBaseCampState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBaseCampBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and carries no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBaseCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done by the explicit addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_base_camp, parent, false);
    if (attachToParent) {
      // Because this happens before bind, a layout missing a required view still leaves the new
      // root added to parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBaseCampBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The order is delete button, distance, name, sort handle, state. If the sort handle and the
    // state are both missing, the error names only the sort handle.
    missingId: {
      id = R.id.item_my_base_camp_delete_button;
      // The found view is cast to AppCompatImageButton at this assignment, so a different view
      // class under this id throws ClassCastException.
      AppCompatImageButton itemMyBaseCampDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (itemMyBaseCampDeleteButton == null) {
        break missingId;
      }

      id = R.id.item_my_base_camp_distance;
      AppCompatTextView itemMyBaseCampDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemMyBaseCampDistance == null) {
        break missingId;
      }

      id = R.id.item_my_base_camp_name;
      AppCompatTextView itemMyBaseCampName = ViewBindings.findChildViewById(rootView, id);
      if (itemMyBaseCampName == null) {
        break missingId;
      }

      id = R.id.item_my_base_camp_sort_handle;
      AppCompatImageView itemMyBaseCampSortHandle = ViewBindings.findChildViewById(rootView, id);
      if (itemMyBaseCampSortHandle == null) {
        break missingId;
      }

      id = R.id.item_my_base_camp_state;
      AppCompatTextView itemMyBaseCampState = ViewBindings.findChildViewById(rootView, id);
      if (itemMyBaseCampState == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new ItemMyBaseCampBinding((RelativeLayout) rootView, itemMyBaseCampDeleteButton,
          itemMyBaseCampDistance, itemMyBaseCampName, itemMyBaseCampSortHandle,
          itemMyBaseCampState);
    }
    // id holds whichever id was assigned last before the break, and that is the view the message
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
