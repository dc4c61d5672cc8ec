/*
 * Binds the rating section that a layout places into a caller-supplied parent: an outer container,
 * an inner frame, an image, a value text and two divider views. inflate attaches the views to the
 * parent and binds the parent, so the parent becomes getRoot. bind looks the six children up one
 * at a time in a fixed order and builds the binding only once all of them are found. The first
 * absent id ends the search.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class MergeAvalancheRatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout itemAvalancheOuterRatingContainer;

  /**
   * The dividers are held as plain View because only their id and presence are checked, not a
   * subclass.
   */
  @NonNull
  public final View itemAvalancheRatingBottomDivider;

  @NonNull
  public final FrameLayout itemAvalancheRatingContainer;

  @NonNull
  public final AppCompatImageView itemAvalancheRatingImage;

  @NonNull
  public final View itemAvalancheRatingTopDivider;

  @NonNull
  public final AppCompatTextView itemAvalancheRatingValue;

  private MergeAvalancheRatingBinding(@NonNull View rootView,
      @NonNull RelativeLayout itemAvalancheOuterRatingContainer,
      @NonNull View itemAvalancheRatingBottomDivider,
      @NonNull FrameLayout itemAvalancheRatingContainer,
      @NonNull AppCompatImageView itemAvalancheRatingImage,
      @NonNull View itemAvalancheRatingTopDivider,
      @NonNull AppCompatTextView itemAvalancheRatingValue) {
    this.rootView = rootView;
    this.itemAvalancheOuterRatingContainer = itemAvalancheOuterRatingContainer;
    this.itemAvalancheRatingBottomDivider = itemAvalancheRatingBottomDivider;
    this.itemAvalancheRatingContainer = itemAvalancheRatingContainer;
    this.itemAvalancheRatingImage = itemAvalancheRatingImage;
    this.itemAvalancheRatingTopDivider = itemAvalancheRatingTopDivider;
    this.itemAvalancheRatingValue = itemAvalancheRatingValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAvalancheRatingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the views would have nowhere to attach, and the
    // parent is also what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_avalanche_rating, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeAvalancheRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Example: with the outer container and bottom divider present but the inner frame missing, id
    // holds the frame's id when the block is left. The message then names the frame, and the
    // image, top divider and value are not searched.
    missingId: {
      id = R.id.item_avalanche_outer_rating_container;
      RelativeLayout itemAvalancheOuterRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemAvalancheOuterRatingContainer == null) {
        break missingId;
      }

      id = R.id.item_avalanche_rating_bottom_divider;
      View itemAvalancheRatingBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemAvalancheRatingBottomDivider == null) {
        break missingId;
      }

      id = R.id.item_avalanche_rating_container;
      FrameLayout itemAvalancheRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemAvalancheRatingContainer == null) {
        break missingId;
      }

      id = R.id.item_avalanche_rating_image;
      AppCompatImageView itemAvalancheRatingImage = ViewBindings.findChildViewById(rootView, id);
      if (itemAvalancheRatingImage == null) {
        break missingId;
      }

      id = R.id.item_avalanche_rating_top_divider;
      View itemAvalancheRatingTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemAvalancheRatingTopDivider == null) {
        break missingId;
      }

      id = R.id.item_avalanche_rating_value;
      AppCompatTextView itemAvalancheRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (itemAvalancheRatingValue == null) {
        break missingId;
      }

      // The two dividers share the type View, so swapping their positions here would still compile
      // while binding each field to the other divider.
      return new MergeAvalancheRatingBinding(rootView, itemAvalancheOuterRatingContainer,
          itemAvalancheRatingBottomDivider, itemAvalancheRatingContainer, itemAvalancheRatingImage,
          itemAvalancheRatingTopDivider, itemAvalancheRatingValue);
    }
    // Reached only through a break, with id holding the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
