/*
 * Wraps the item_map_point_toggle layout: a LinearLayout root with five required children, namely
 * an image button, a content container, two text views and a plain view. inflate creates the
 * layout and then calls bind, which looks the children up by id in a fixed order and stops at the
 * first one it cannot find. A binding is therefore built only when all five exist, and the thrown
 * message names just the first absent view, even if later ones are missing too.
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

public final class ItemMapPointToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton itemMapPointToggleButton;

  @NonNull
  public final RelativeLayout itemMapPointToggleContentContainer;

  @NonNull
  public final AppCompatTextView itemMapPointToggleSubText;

  @NonNull
  public final AppCompatTextView itemMapPointToggleText;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View itemMapPointToggleView;

  private ItemMapPointToggleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton itemMapPointToggleButton,
      @NonNull RelativeLayout itemMapPointToggleContentContainer,
      @NonNull AppCompatTextView itemMapPointToggleSubText,
      @NonNull AppCompatTextView itemMapPointToggleText, @NonNull View itemMapPointToggleView) {
    this.rootView = rootView;
    this.itemMapPointToggleButton = itemMapPointToggleButton;
    this.itemMapPointToggleContentContainer = itemMapPointToggleContentContainer;
    this.itemMapPointToggleSubText = itemMapPointToggleSubText;
    this.itemMapPointToggleText = itemMapPointToggleText;
    this.itemMapPointToggleView = itemMapPointToggleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPointToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPointToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; with attachToParent true,
    // parent must not be null, as addView is called on it next.
    View root = inflater.inflate(R.layout.item_map_point_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPointToggleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookup order is button, content container, sub text, text, then view; for example, if both
    // sub text and view are absent, the block exits at the sub text check and only that name is
    // reported.
    missingId: {
      id = R.id.item_map_point_toggle_button;
      AppCompatImageButton itemMapPointToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (itemMapPointToggleButton == null) {
        break missingId;
      }

      id = R.id.item_map_point_toggle_content_container;
      RelativeLayout itemMapPointToggleContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMapPointToggleContentContainer == null) {
        break missingId;
      }

      id = R.id.item_map_point_toggle_sub_text;
      AppCompatTextView itemMapPointToggleSubText = ViewBindings.findChildViewById(rootView, id);
      if (itemMapPointToggleSubText == null) {
        break missingId;
      }

      id = R.id.item_map_point_toggle_text;
      AppCompatTextView itemMapPointToggleText = ViewBindings.findChildViewById(rootView, id);
      if (itemMapPointToggleText == null) {
        break missingId;
      }

      id = R.id.item_map_point_toggle_view;
      View itemMapPointToggleView = ViewBindings.findChildViewById(rootView, id);
      if (itemMapPointToggleView == null) {
        break missingId;
      }

      // All five lookups passed; the cast still requires the root to be a LinearLayout, or
      // ClassCastException is thrown here.
      return new ItemMapPointToggleBinding((LinearLayout) rootView, itemMapPointToggleButton,
          itemMapPointToggleContentContainer, itemMapPointToggleSubText, itemMapPointToggleText,
          itemMapPointToggleView);
    }
    // id holds whichever of the five ids failed last before the exit, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
