/*
 * Wraps one inflated map layer row and exposes its ten views as final fields. Both inflate
 * overloads pass through bind, which looks up nine child views by id, uses the root itself as the
 * main container and passes all of them to the private constructor. A missing id ends the lookup
 * at once and is reported by its resource name in a NullPointerException, so callers get either a
 * fully populated binding or an exception.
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
 * Binds item_map_layer_overlay: one base layer or overlay row with its image, titles and badges.
 */
public final class ItemMapLayerOverlayBinding implements ViewBinding {
  /**
   * The same object as itemMapLayerOverlayMainContainer, since bind fills both from its rootView
   * argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemMapLayerOverlayAllAccessBadge;

  @NonNull
  public final AppCompatTextView itemMapLayerOverlayEstimatedBadge;

  @NonNull
  public final AppCompatTextView itemMapLayerOverlayFreeBadge;

  @NonNull
  public final AppCompatImageView itemMapLayerOverlayImage;

  @NonNull
  public final AppCompatImageView itemMapLayerOverlayLock;

  @NonNull
  public final AppCompatTextView itemMapLayerOverlayLoopableBadge;

  @NonNull
  public final RelativeLayout itemMapLayerOverlayMainContainer;

  @NonNull
  public final AppCompatTextView itemMapLayerOverlaySubTitle;

  @NonNull
  public final AppCompatTextView itemMapLayerOverlayTitle;

  /**
   * Typed as a plain View, so its lookup accepts a view of any class that has this id.
   */
  @NonNull
  public final View itemMapLayerOverlayView;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ItemMapLayerOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemMapLayerOverlayAllAccessBadge,
      @NonNull AppCompatTextView itemMapLayerOverlayEstimatedBadge,
      @NonNull AppCompatTextView itemMapLayerOverlayFreeBadge,
      @NonNull AppCompatImageView itemMapLayerOverlayImage,
      @NonNull AppCompatImageView itemMapLayerOverlayLock,
      @NonNull AppCompatTextView itemMapLayerOverlayLoopableBadge,
      @NonNull RelativeLayout itemMapLayerOverlayMainContainer,
      @NonNull AppCompatTextView itemMapLayerOverlaySubTitle,
      @NonNull AppCompatTextView itemMapLayerOverlayTitle, @NonNull View itemMapLayerOverlayView) {
    this.rootView = rootView;
    this.itemMapLayerOverlayAllAccessBadge = itemMapLayerOverlayAllAccessBadge;
    this.itemMapLayerOverlayEstimatedBadge = itemMapLayerOverlayEstimatedBadge;
    this.itemMapLayerOverlayFreeBadge = itemMapLayerOverlayFreeBadge;
    this.itemMapLayerOverlayImage = itemMapLayerOverlayImage;
    this.itemMapLayerOverlayLock = itemMapLayerOverlayLock;
    this.itemMapLayerOverlayLoopableBadge = itemMapLayerOverlayLoopableBadge;
    this.itemMapLayerOverlayMainContainer = itemMapLayerOverlayMainContainer;
    this.itemMapLayerOverlaySubTitle = itemMapLayerOverlaySubTitle;
    this.itemMapLayerOverlayTitle = itemMapLayerOverlayTitle;
    this.itemMapLayerOverlayView = itemMapLayerOverlayView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapLayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; it receives the root through addView
   * after inflation.
   */
  @NonNull
  public static ItemMapLayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot false returns the row root itself, with layout
    // parameters made for parent.
    View root = inflater.inflate(R.layout.item_map_layer_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first id not found, and ClassCastException if rootView is
   * not a RelativeLayout.
   */
  @NonNull
  public static ItemMapLayerOverlayBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the id whose lookup failed.
    int id;
    // Each null result breaks out of this block; only a complete set of views reaches the
    // constructor call.
    missingId: {
      id = R.id.item_map_layer_overlay_all_access_badge;
      AppCompatTextView itemMapLayerOverlayAllAccessBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlayAllAccessBadge == null) {
        break missingId;
      }

      id = R.id.item_map_layer_overlay_estimated_badge;
      AppCompatTextView itemMapLayerOverlayEstimatedBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlayEstimatedBadge == null) {
        break missingId;
      }

      id = R.id.item_map_layer_overlay_free_badge;
      AppCompatTextView itemMapLayerOverlayFreeBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlayFreeBadge == null) {
        break missingId;
      }

      id = R.id.item_map_layer_overlay_image;
      AppCompatImageView itemMapLayerOverlayImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlayImage == null) {
        break missingId;
      }

      id = R.id.item_map_layer_overlay_lock;
      AppCompatImageView itemMapLayerOverlayLock = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlayLock == null) {
        break missingId;
      }

      id = R.id.item_map_layer_overlay_loopable_badge;
      AppCompatTextView itemMapLayerOverlayLoopableBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlayLoopableBadge == null) {
        break missingId;
      }

      // The main container is the root itself, so it needs no lookup and no null check. This cast
      // fails early with ClassCastException if the root is of another type.
      RelativeLayout itemMapLayerOverlayMainContainer = (RelativeLayout) rootView;

      id = R.id.item_map_layer_overlay_sub_title;
      AppCompatTextView itemMapLayerOverlaySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlaySubTitle == null) {
        break missingId;
      }

      id = R.id.item_map_layer_overlay_title;
      AppCompatTextView itemMapLayerOverlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlayTitle == null) {
        break missingId;
      }

      id = R.id.item_map_layer_overlay_view;
      View itemMapLayerOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (itemMapLayerOverlayView == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as the main container field.
      return new ItemMapLayerOverlayBinding((RelativeLayout) rootView,
          itemMapLayerOverlayAllAccessBadge, itemMapLayerOverlayEstimatedBadge,
          itemMapLayerOverlayFreeBadge, itemMapLayerOverlayImage, itemMapLayerOverlayLock,
          itemMapLayerOverlayLoopableBadge, itemMapLayerOverlayMainContainer,
          itemMapLayerOverlaySubTitle, itemMapLayerOverlayTitle, itemMapLayerOverlayView);
    }
    // For example, if every view is present except the title, the checks stop at
    // R.id.item_map_layer_overlay_title and only that name appears in the message;
    // item_map_layer_overlay_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
