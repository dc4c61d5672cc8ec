/*
 * Wraps the item_mountain_selection layout, whose root is a RelativeLayout, with four typed
 * references: three text views and one image view. Both inflate overloads funnel into bind, which
 * searches for the four ids in order and builds the binding only when every one is found. A
 * missing id ends bind with a NullPointerException carrying that id's resource name, so a partly
 * filled binding is never returned.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * The constructor is private, so bind is the single source of instances, and each field is
 * non-null once one exists.
 */
public final class ItemMountainSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemMountainSelectionDistance;

  @NonNull
  public final AppCompatTextView itemMountainSelectionLocation;

  @NonNull
  public final AppCompatTextView itemMountainSelectionName;

  @NonNull
  public final AppCompatImageView itemMountainSelectionToggleButton;

  private ItemMountainSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemMountainSelectionDistance,
      @NonNull AppCompatTextView itemMountainSelectionLocation,
      @NonNull AppCompatTextView itemMountainSelectionName,
      @NonNull AppCompatImageView itemMountainSelectionToggleButton) {
    this.rootView = rootView;
    this.itemMountainSelectionDistance = itemMountainSelectionDistance;
    this.itemMountainSelectionLocation = itemMountainSelectionLocation;
    this.itemMountainSelectionName = itemMountainSelectionName;
    this.itemMountainSelectionToggleButton = itemMountainSelectionToggleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMountainSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false: the root comes back
    // detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMountainSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mountain_selection, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMountainSelectionBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The four lookups run in field order. If distance and name are both absent, id is left at the
    // distance id, and only that id is reported.
    missingId: {
      id = R.id.item_mountain_selection_distance;
      // A view found under this id that is not an AppCompatTextView fails at this assignment with
      // ClassCastException.
      AppCompatTextView itemMountainSelectionDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainSelectionDistance == null) {
        break missingId;
      }

      id = R.id.item_mountain_selection_location;
      AppCompatTextView itemMountainSelectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainSelectionLocation == null) {
        break missingId;
      }

      id = R.id.item_mountain_selection_name;
      AppCompatTextView itemMountainSelectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainSelectionName == null) {
        break missingId;
      }

      id = R.id.item_mountain_selection_toggle_button;
      AppCompatImageView itemMountainSelectionToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainSelectionToggleButton == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a RelativeLayout, even
      // after all four views were found.
      return new ItemMountainSelectionBinding((RelativeLayout) rootView,
          itemMountainSelectionDistance, itemMountainSelectionLocation, itemMountainSelectionName,
          itemMountainSelectionToggleButton);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
