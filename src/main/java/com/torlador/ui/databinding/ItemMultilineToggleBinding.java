/*
 * Gives typed access to the item_multiline_toggle layout: an image button plus a main and a
 * secondary text view under a RelativeLayout root. Callers either inflate through one of the two
 * inflate overloads or bind an existing root directly. Each path ends in bind, which fails with a
 * NullPointerException naming the first of the three ids it cannot find.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemMultilineToggleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton itemMultiLineToggleButton;

  @NonNull
  public final AppCompatTextView itemMultiLineToggleSubText;

  @NonNull
  public final AppCompatTextView itemMultiLineToggleText;

  /**
   * Private, so the only way to get an instance is through bind, after all three views are known
   * to be non-null.
   */
  private ItemMultilineToggleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton itemMultiLineToggleButton,
      @NonNull AppCompatTextView itemMultiLineToggleSubText,
      @NonNull AppCompatTextView itemMultiLineToggleText) {
    this.rootView = rootView;
    this.itemMultiLineToggleButton = itemMultiLineToggleButton;
    this.itemMultiLineToggleSubText = itemMultiLineToggleSubText;
    this.itemMultiLineToggleText = itemMultiLineToggleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultilineToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params; the caller must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultilineToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens separately, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_multiline_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultilineToggleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups go button, sub text, text. If the button is missing, id stops at the button id,
    // whatever the state of the other two.
    missingId: {
      id = R.id.item_multi_line_toggle_button;
      // A view of a different class under this id throws ClassCastException here rather than the
      // missing-view error.
      AppCompatImageButton itemMultiLineToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiLineToggleButton == null) {
        break missingId;
      }

      id = R.id.item_multi_line_toggle_sub_text;
      AppCompatTextView itemMultiLineToggleSubText = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiLineToggleSubText == null) {
        break missingId;
      }

      id = R.id.item_multi_line_toggle_text;
      AppCompatTextView itemMultiLineToggleText = ViewBindings.findChildViewById(rootView, id);
      if (itemMultiLineToggleText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after all three lookups succeed.
      return new ItemMultilineToggleBinding((RelativeLayout) rootView, itemMultiLineToggleButton,
          itemMultiLineToggleSubText, itemMultiLineToggleText);
    }
    // The message uses the full resource name from getResourceName, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
