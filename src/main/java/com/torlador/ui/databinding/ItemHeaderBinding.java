/*
 * Inflates or wraps the header row and keeps typed references to its button and text. Both inflate
 * overloads delegate to bind, which looks up the button and then the text under the root. It
 * throws a NullPointerException naming the first one it cannot find.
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

/**
 * ViewBinding for {@link R.layout#item_header}, a text and button row.
 */
public final class ItemHeaderBinding implements ViewBinding {

  /**
   * bind casts the view it is given to RelativeLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton itemHeaderButton;

  @NonNull
  public final AppCompatTextView itemHeaderText;

  private ItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton itemHeaderButton, @NonNull AppCompatTextView itemHeaderText) {
    this.rootView = rootView;
    this.itemHeaderButton = itemHeaderButton;
    this.itemHeaderText = itemHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent without
    // adding it. The addView below does the adding and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from either lookup breaks to the throw after this block; with both views missing, the
    // button's id is the one reported.
    missingId: {
      id = R.id.item_header_button;
      AppCompatButton itemHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderButton == null) {
        break missingId;
      }

      id = R.id.item_header_text;
      AppCompatTextView itemHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderText == null) {
        break missingId;
      }

      return new ItemHeaderBinding((RelativeLayout) rootView, itemHeaderButton, itemHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
