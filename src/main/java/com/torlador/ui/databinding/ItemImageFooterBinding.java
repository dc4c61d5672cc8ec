/*
 * Inflates or wraps the image footer layout and keeps a typed reference to its single image view,
 * failing with a NullPointerException that names the id if the image is absent.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * ViewBinding for {@link R.layout#item_image_footer}, a footer holding a single image view.
 */
public final class ItemImageFooterBinding implements ViewBinding {

  /**
   * bind casts the given view to FrameLayout, so the layout root must be one or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView itemImageFooterImage;

  private ItemImageFooterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView itemImageFooterImage) {
    this.rootView = rootView;
    this.itemImageFooterImage = itemImageFooterImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no layout params and nothing is
    // attached; the caller adds the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only sets layout params; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_image_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFooterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_image_footer_image;
      AppCompatImageView itemImageFooterImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImageFooterImage == null) {
        break missingId;
      }

      return new ItemImageFooterBinding((FrameLayout) rootView, itemImageFooterImage);
    }
    // Turns the numeric id into its resource name, as package:type/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
