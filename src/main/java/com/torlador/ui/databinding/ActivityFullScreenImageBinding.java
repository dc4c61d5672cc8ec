/*
 * Wraps the full-screen image layout: a zoomable PhotoView, a header container with close and
 * share buttons, a name label, a pinch-and-zoom hint, an error image and a circular progress
 * indicator. Both inflate overloads create the tree and route it to bind. bind resolves all eight
 * children by id in a fixed order and throws on the first one missing. The returned holder keeps
 * final references to those views together with the root for the lifetime of the tree.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torlador.ui.R;

/**
 * Binds activity_full_screen_image: the zoomable image, its header buttons and the progress indicator.
 */
public final class ActivityFullScreenImageBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout. getRoot returns it for setContentView or for
   * adding to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fullScreenHeaderContainer;

  @NonNull
  public final AppCompatImageView fullScreenImageCloseButton;

  @NonNull
  public final AppCompatImageView fullScreenImageError;

  @NonNull
  public final AppCompatTextView fullScreenImageName;

  @NonNull
  public final AppCompatTextView fullScreenImagePinchAndZoom;

  @NonNull
  public final CircularProgressIndicator fullScreenImageProgressBar;

  @NonNull
  public final AppCompatImageView fullScreenImageShareButton;

  /**
   * PhotoView comes from the chrisbanes photoview library and is the component that handles pinch
   * zoom on the image.
   */
  @NonNull
  public final PhotoView fullScreenImageView;

  private ActivityFullScreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fullScreenHeaderContainer,
      @NonNull AppCompatImageView fullScreenImageCloseButton,
      @NonNull AppCompatImageView fullScreenImageError,
      @NonNull AppCompatTextView fullScreenImageName,
      @NonNull AppCompatTextView fullScreenImagePinchAndZoom,
      @NonNull CircularProgressIndicator fullScreenImageProgressBar,
      @NonNull AppCompatImageView fullScreenImageShareButton,
      @NonNull PhotoView fullScreenImageView) {
    this.rootView = rootView;
    this.fullScreenHeaderContainer = fullScreenHeaderContainer;
    this.fullScreenImageCloseButton = fullScreenImageCloseButton;
    this.fullScreenImageError = fullScreenImageError;
    this.fullScreenImageName = fullScreenImageName;
    this.fullScreenImagePinchAndZoom = fullScreenImagePinchAndZoom;
    this.fullScreenImageProgressBar = fullScreenImageProgressBar;
    this.fullScreenImageShareButton = fullScreenImageShareButton;
    this.fullScreenImageView = fullScreenImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout itself. Attaching is done
    // afterwards through addView and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // Keeps the most recent id attempted so the failure path can name it.
    int id;
    missingId: {
      // Lookups run in this order, and the first miss stops the sequence. For example, if the
      // header container and the share button were both absent, only the header container's id
      // would appear in the exception.
      id = R.id.full_screen_header_container;
      RelativeLayout fullScreenHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenHeaderContainer == null) {
        break missingId;
      }

      id = R.id.full_screen_image_close_button;
      AppCompatImageView fullScreenImageCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageCloseButton == null) {
        break missingId;
      }

      id = R.id.full_screen_image_error;
      AppCompatImageView fullScreenImageError = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageError == null) {
        break missingId;
      }

      id = R.id.full_screen_image_name;
      AppCompatTextView fullScreenImageName = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageName == null) {
        break missingId;
      }

      id = R.id.full_screen_image_pinch_and_zoom;
      AppCompatTextView fullScreenImagePinchAndZoom = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImagePinchAndZoom == null) {
        break missingId;
      }

      id = R.id.full_screen_image_progress_bar;
      // findChildViewById is generic, so the cast to CircularProgressIndicator happens at this
      // assignment. A view of another class with this id fails here with ClassCastException
      // instead of returning null.
      CircularProgressIndicator fullScreenImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageProgressBar == null) {
        break missingId;
      }

      id = R.id.full_screen_image_share_button;
      AppCompatImageView fullScreenImageShareButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageShareButton == null) {
        break missingId;
      }

      id = R.id.full_screen_image_view;
      // Last lookup; once it succeeds, all eight children are known to exist.
      PhotoView fullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast. The views are passed in the same order as
      // the constructor's parameters.
      return new ActivityFullScreenImageBinding((RelativeLayout) rootView,
          fullScreenHeaderContainer, fullScreenImageCloseButton, fullScreenImageError,
          fullScreenImageName, fullScreenImagePinchAndZoom, fullScreenImageProgressBar,
          fullScreenImageShareButton, fullScreenImageView);
    }
    // Reached only after a break, so id is the first child in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
