/*
 * Inflates or wraps the explore-mountain row and holds typed references to its close button,
 * elevation and name texts, and text container. Both inflate overloads end in bind. bind looks up
 * each child under the root and builds the binding only when all four are found; otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * ViewBinding for {@link R.layout#item_explore_mountain}.
 */
public final class ItemExploreMountainBinding implements ViewBinding {

  /**
   * bind casts the view it receives to LinearLayout, so binding a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton itemExploreMountainCloseButton;

  @NonNull
  public final AppCompatTextView itemExploreMountainElevation;

  @NonNull
  public final AppCompatTextView itemExploreMountainName;

  @NonNull
  public final RelativeLayout itemExploreMountainTextContainer;

  private ItemExploreMountainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton itemExploreMountainCloseButton,
      @NonNull AppCompatTextView itemExploreMountainElevation,
      @NonNull AppCompatTextView itemExploreMountainName,
      @NonNull RelativeLayout itemExploreMountainTextContainer) {
    this.rootView = rootView;
    this.itemExploreMountainCloseButton = itemExploreMountainCloseButton;
    this.itemExploreMountainElevation = itemExploreMountainElevation;
    this.itemExploreMountainName = itemExploreMountainName;
    this.itemExploreMountainTextContainer = itemExploreMountainTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExploreMountainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExploreMountainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params for it; attaching is left to the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_explore_mountain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExploreMountainBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block to the throw after it, so reaching the
    // return means all four views exist. Lookups run close button, elevation, name, container, so
    // a layout missing both name and elevation reports elevation.
    missingId: {
      id = R.id.item_explore_mountain_close_button;
      AppCompatImageButton itemExploreMountainCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (itemExploreMountainCloseButton == null) {
        break missingId;
      }

      id = R.id.item_explore_mountain_elevation;
      AppCompatTextView itemExploreMountainElevation = ViewBindings.findChildViewById(rootView, id);
      if (itemExploreMountainElevation == null) {
        break missingId;
      }

      id = R.id.item_explore_mountain_name;
      AppCompatTextView itemExploreMountainName = ViewBindings.findChildViewById(rootView, id);
      if (itemExploreMountainName == null) {
        break missingId;
      }

      id = R.id.item_explore_mountain_text_container;
      RelativeLayout itemExploreMountainTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemExploreMountainTextContainer == null) {
        break missingId;
      }

      return new ItemExploreMountainBinding((LinearLayout) rootView,
          itemExploreMountainCloseButton, itemExploreMountainElevation, itemExploreMountainName,
          itemExploreMountainTextContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
