/*
 * Wraps the fragment_upgrade_item layout, a FrameLayout root with two image views and two spacer
 * views, so callers reach those children through final fields instead of repeated lookups. Either
 * inflate overload builds the view tree and passes it to bind, which finds each child by ID and
 * then calls the private constructor. bind can also be called directly on a view inflated
 * elsewhere, provided it has the same child IDs. Each field is set once in the constructor, so one
 * instance stays tied to one view tree.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class FragmentUpgradeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView upgradeItemBackgroundImage;

  @NonNull
  public final AppCompatImageView upgradeItemContentImage;

  @NonNull
  public final View upgradeItemSpacerOne;

  @NonNull
  public final View upgradeItemSpacerTwo;

  private FragmentUpgradeItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView upgradeItemBackgroundImage,
      @NonNull AppCompatImageView upgradeItemContentImage, @NonNull View upgradeItemSpacerOne,
      @NonNull View upgradeItemSpacerTwo) {
    this.rootView = rootView;
    this.upgradeItemBackgroundImage = upgradeItemBackgroundImage;
    this.upgradeItemContentImage = upgradeItemContentImage;
    this.upgradeItemSpacerOne = upgradeItemSpacerOne;
    this.upgradeItemSpacerTwo = upgradeItemSpacerTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach always false lets the inflater build layout params from
    // parent without adding the view. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upgrade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the ID that failed.
    // For example, if the content image and spacer two are both missing, the break happens at the
    // content image check and only that ID is named.
    missingId: {
      id = R.id.upgrade_item_background_image;
      AppCompatImageView upgradeItemBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (upgradeItemBackgroundImage == null) {
        break missingId;
      }

      id = R.id.upgrade_item_content_image;
      AppCompatImageView upgradeItemContentImage = ViewBindings.findChildViewById(rootView, id);
      if (upgradeItemContentImage == null) {
        break missingId;
      }

      id = R.id.upgrade_item_spacer_one;
      View upgradeItemSpacerOne = ViewBindings.findChildViewById(rootView, id);
      if (upgradeItemSpacerOne == null) {
        break missingId;
      }

      id = R.id.upgrade_item_spacer_two;
      View upgradeItemSpacerTwo = ViewBindings.findChildViewById(rootView, id);
      if (upgradeItemSpacerTwo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentUpgradeItemBinding((FrameLayout) rootView, upgradeItemBackgroundImage,
          upgradeItemContentImage, upgradeItemSpacerOne, upgradeItemSpacerTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
