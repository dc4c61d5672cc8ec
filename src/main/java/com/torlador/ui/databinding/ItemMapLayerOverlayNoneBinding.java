/*
 * Wraps the item_map_layer_overlay_none layout so callers reach its root and four child views
 * through typed final fields instead of repeated lookups. Callers either inflate, which creates
 * the layout and hands it to bind, or call bind directly on a view that already holds this layout.
 * bind checks the required children in a fixed order and throws on the first one it cannot find,
 * so a returned binding has every field filled. The main container field and getRoot refer to the
 * same RelativeLayout.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemMapLayerOverlayNoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found among the root's descendants by id, unlike the main container, which is the root itself.
   */
  @NonNull
  public final LinearLayout itemMapLayerOverlayNoneContentContainer;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child with this name.
   */
  @NonNull
  public final RelativeLayout itemMapLayerOverlayNoneMainContainer;

  @NonNull
  public final AppCompatTextView itemMapLayerOverlayNoneSubTitle;

  @NonNull
  public final AppCompatImageView itemMapLayerOverlayNoneToggleButton;

  @NonNull
  public final AppCompatTextView itemMapLayerOverlayTitle;

  private ItemMapLayerOverlayNoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemMapLayerOverlayNoneContentContainer,
      @NonNull RelativeLayout itemMapLayerOverlayNoneMainContainer,
      @NonNull AppCompatTextView itemMapLayerOverlayNoneSubTitle,
      @NonNull AppCompatImageView itemMapLayerOverlayNoneToggleButton,
      @NonNull AppCompatTextView itemMapLayerOverlayTitle) {
    this.rootView = rootView;
    this.itemMapLayerOverlayNoneContentContainer = itemMapLayerOverlayNoneContentContainer;
    this.itemMapLayerOverlayNoneMainContainer = itemMapLayerOverlayNoneMainContainer;
    this.itemMapLayerOverlayNoneSubTitle = itemMapLayerOverlayNoneSubTitle;
    this.itemMapLayerOverlayNoneToggleButton = itemMapLayerOverlayNoneToggleButton;
    this.itemMapLayerOverlayTitle = itemMapLayerOverlayTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapLayerOverlayNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapLayerOverlayNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent for the root's layout
    // params while leaving the adding to the step below; attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_map_layer_overlay_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapLayerOverlayNoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Reaching the return inside this block means every lookup succeeded; each failed check leaves
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.item_map_layer_overlay_none_content_container;
      LinearLayout itemMapLayerOverlayNoneContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlayNoneContentContainer == null) {
        break missingId;
      }

      // A cast, not a lookup: the root must itself be a RelativeLayout, or this throws
      // ClassCastException before the sub title, toggle button and title are checked.
      RelativeLayout itemMapLayerOverlayNoneMainContainer = (RelativeLayout) rootView;

      id = R.id.item_map_layer_overlay_none_sub_title;
      AppCompatTextView itemMapLayerOverlayNoneSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlayNoneSubTitle == null) {
        break missingId;
      }

      id = R.id.item_map_layer_overlay_none_toggle_button;
      AppCompatImageView itemMapLayerOverlayNoneToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlayNoneToggleButton == null) {
        break missingId;
      }

      id = R.id.item_map_layer_overlay_title;
      AppCompatTextView itemMapLayerOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlayTitle == null) {
        break missingId;
      }

      return new ItemMapLayerOverlayNoneBinding((RelativeLayout) rootView,
          itemMapLayerOverlayNoneContentContainer, itemMapLayerOverlayNoneMainContainer,
          itemMapLayerOverlayNoneSubTitle, itemMapLayerOverlayNoneToggleButton,
          itemMapLayerOverlayTitle);
    }
    // Converts the numeric id of the first missing view into its resource name for the message;
    // for example, with the content container and sub title present but the toggle button absent,
    // id still holds item_map_layer_overlay_none_toggle_button when the block exits, so that name
    // is reported and the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
