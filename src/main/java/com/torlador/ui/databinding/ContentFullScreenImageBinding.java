/*
 * Binds the full-screen image layout. inflate builds R.layout.content_full_screen_image and hands
 * the root to bind, which finds the header container, the close and share buttons, the error
 * image, the name and pinch-and-zoom texts, and the PhotoView by id. The root must be a
 * RelativeLayout and is kept only as rootView; every other field is a view found by findViewById.
 * A missing view aborts binding with a NullPointerException naming its id, and the lookup order
 * decides which id is reported when several are absent.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.torlador.ui.R;

public final class ContentFullScreenImageBinding implements ViewBinding {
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
  public final AppCompatImageView fullScreenImageShareButton;

  /**
   * This is a PhotoView from the chrisbanes photoview library, the zoomable image surface. It is
   * the one field not taken from AppCompat or the platform.
   */
  @NonNull
  public final PhotoView fullScreenImageView;

  private ContentFullScreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fullScreenHeaderContainer,
      @NonNull AppCompatImageView fullScreenImageCloseButton,
      @NonNull AppCompatImageView fullScreenImageError,
      @NonNull AppCompatTextView fullScreenImageName,
      @NonNull AppCompatTextView fullScreenImagePinchAndZoom,
      @NonNull AppCompatImageView fullScreenImageShareButton,
      @NonNull PhotoView fullScreenImageView) {
    this.rootView = rootView;
    this.fullScreenHeaderContainer = fullScreenHeaderContainer;
    this.fullScreenImageCloseButton = fullScreenImageCloseButton;
    this.fullScreenImageError = fullScreenImageError;
    this.fullScreenImageName = fullScreenImageName;
    this.fullScreenImagePinchAndZoom = fullScreenImagePinchAndZoom;
    this.fullScreenImageShareButton = fullScreenImageShareButton;
    this.fullScreenImageView = fullScreenImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience form has no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout params from it. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.content_full_screen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFullScreenImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The checks run in field order, and the first absent view stops the rest. So a layout missing
    // both the close button and the share button reports only the close button.
    missingId: {
      id = R.id.full_screen_header_container;
      RelativeLayout fullScreenHeaderContainer = (RelativeLayout) rootView.findViewById(id);
      if (fullScreenHeaderContainer == null) {
        break missingId;
      }

      id = R.id.full_screen_image_close_button;
      AppCompatImageView fullScreenImageCloseButton = (AppCompatImageView) rootView.findViewById(id);
      if (fullScreenImageCloseButton == null) {
        break missingId;
      }

      id = R.id.full_screen_image_error;
      AppCompatImageView fullScreenImageError = (AppCompatImageView) rootView.findViewById(id);
      if (fullScreenImageError == null) {
        break missingId;
      }

      id = R.id.full_screen_image_name;
      AppCompatTextView fullScreenImageName = (AppCompatTextView) rootView.findViewById(id);
      if (fullScreenImageName == null) {
        break missingId;
      }

      id = R.id.full_screen_image_pinch_and_zoom;
      AppCompatTextView fullScreenImagePinchAndZoom = (AppCompatTextView) rootView.findViewById(id);
      if (fullScreenImagePinchAndZoom == null) {
        break missingId;
      }

      id = R.id.full_screen_image_share_button;
      AppCompatImageView fullScreenImageShareButton = (AppCompatImageView) rootView.findViewById(id);
      if (fullScreenImageShareButton == null) {
        break missingId;
      }

      id = R.id.full_screen_image_view;
      // The cast assumes the view with this id is a PhotoView. A view of another type fails with
      // ClassCastException before the null check.
      PhotoView fullScreenImageView = (PhotoView) rootView.findViewById(id);
      if (fullScreenImageView == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. The root is cast again for the
      // rootView field.
      return new ContentFullScreenImageBinding((RelativeLayout) rootView,
          fullScreenHeaderContainer, fullScreenImageCloseButton, fullScreenImageError,
          fullScreenImageName, fullScreenImagePinchAndZoom, fullScreenImageShareButton,
          fullScreenImageView);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
