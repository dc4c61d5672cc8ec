/*
 * Wraps the item_map_legend_header layout: a FrameLayout root that holds one required text view.
 * inflate creates the layout and delegates to bind; bind finds the text view by id among the
 * root's descendants and returns a binding only if it exists. Otherwise it throws with that view's
 * resource name.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemMapLegendHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView itemMapLegendHeaderText;

  private ItemMapLegendHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView itemMapLegendHeaderText) {
    this.rootView = rootView;
    this.itemMapLegendHeaderText = itemMapLegendHeaderText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapLegendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapLegendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true; the explicit addView below does that,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_legend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapLegendHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_map_legend_header_text;
      AppCompatTextView itemMapLegendHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLegendHeaderText == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of the wrong type that still
      // contains the text view throws ClassCastException here.
      return new ItemMapLegendHeaderBinding((FrameLayout) rootView, itemMapLegendHeaderText);
    }
    // Reached only when the header text is absent, so the message always names
    // item_map_legend_header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
