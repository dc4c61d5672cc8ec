/*
 * Wraps the item_map_legend layout, whose FrameLayout root also serves as the colour container and
 * holds one text view that is looked up by id. inflate builds the layout and passes it to bind,
 * and bind can also be called on a view that is already inflated; a binding is returned only when
 * the text view is present.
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

public final class ItemMapLegendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root; no child lookup is made for it.
   */
  @NonNull
  public final FrameLayout itemMapLegendColorContainer;

  @NonNull
  public final AppCompatTextView itemMapLegendText;

  private ItemMapLegendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemMapLegendColorContainer,
      @NonNull AppCompatTextView itemMapLegendText) {
    this.rootView = rootView;
    this.itemMapLegendColorContainer = itemMapLegendColorContainer;
    this.itemMapLegendText = itemMapLegendText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout params; the root is added by hand below just when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_map_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapLegendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    FrameLayout itemMapLegendColorContainer = (FrameLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException rather than with the missing-view message.
    int id;
    missingId: {
      id = R.id.item_map_legend_text;
      AppCompatTextView itemMapLegendText = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLegendText == null) {
        break missingId;
      }

      return new ItemMapLegendBinding((FrameLayout) rootView, itemMapLegendColorContainer,
          itemMapLegendText);
    }
    // With only one required child, the only name this can report is item_map_legend_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
