/*
 * Binds the map opacity layout, a FrameLayout root holding one Slider, to a typed field. inflate
 * builds the tree and passes its root to bind, which looks up the slider by id and either returns
 * a binding or throws, naming the missing id.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.torlador.ui.R;

public final class ViewMapOpacityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Slider mapOpacityViewSlider;

  private ViewMapOpacityBinding(@NonNull FrameLayout rootView,
      @NonNull Slider mapOpacityViewSlider) {
    this.rootView = rootView;
    this.mapOpacityViewSlider = mapOpacityViewSlider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapOpacityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapOpacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the call returns the new root and not the parent;
    // attaching is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_map_opacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapOpacityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.map_opacity_view_slider;
      Slider mapOpacityViewSlider = ViewBindings.findChildViewById(rootView, id);
      if (mapOpacityViewSlider == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a FrameLayout throws
      // ClassCastException.
      return new ViewMapOpacityBinding((FrameLayout) rootView, mapOpacityViewSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
