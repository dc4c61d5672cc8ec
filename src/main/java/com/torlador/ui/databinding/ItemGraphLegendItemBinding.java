/*
 * Inflates or wraps one legend row and holds typed references to its image, label and container.
 * bind finds the image and label under the root and uses the root itself as the container. It
 * throws a NullPointerException naming the first missing child, so a returned binding has no null
 * fields.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * ViewBinding for {@link R.layout#item_graph_legend_item}, an image and label row.
 */
public final class ItemGraphLegendItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemGraphLegendImage;

  /**
   * Same object as rootView; bind casts the root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout itemGraphLegendItemContainer;

  @NonNull
  public final AppCompatTextView itemGraphLegendLabel;

  private ItemGraphLegendItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemGraphLegendImage,
      @NonNull LinearLayout itemGraphLegendItemContainer,
      @NonNull AppCompatTextView itemGraphLegendLabel) {
    this.rootView = rootView;
    this.itemGraphLegendImage = itemGraphLegendImage;
    this.itemGraphLegendItemContainer = itemGraphLegendItemContainer;
    this.itemGraphLegendLabel = itemGraphLegendLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraphLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets matching layout params; the addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_graph_legend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraphLegendItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Image is checked before label, so a row missing both reports the image id.
    missingId: {
      id = R.id.item_graph_legend_image;
      AppCompatImageView itemGraphLegendImage = ViewBindings.findChildViewById(rootView, id);
      if (itemGraphLegendImage == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the container, which is the root, comes
      // from a cast and never hits the missing-id path.
      LinearLayout itemGraphLegendItemContainer = (LinearLayout) rootView;

      id = R.id.item_graph_legend_label;
      AppCompatTextView itemGraphLegendLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemGraphLegendLabel == null) {
        break missingId;
      }

      return new ItemGraphLegendItemBinding((LinearLayout) rootView, itemGraphLegendImage,
          itemGraphLegendItemContainer, itemGraphLegendLabel);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
