/*
 * Binds the map overlay selection layout, a FrameLayout tree of buttons, a slider, a progress
 * indicator and containers, to typed fields. inflate creates the tree and passes its root to bind.
 * bind finds eight children by id in a fixed order and returns a binding only when all eight
 * exist. The outer container field is the root itself, so it needs no lookup and can never be the
 * reported missing view. Every field is final and set once, so a newly inflated tree needs a new
 * binding from bind.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.torlador.ui.R;

public final class ViewMapOverlaySelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout viewMapAnimationContainer;

  @NonNull
  public final AppCompatImageButton viewMapOverlayAnimationPlayPauseButton;

  @NonNull
  public final Slider viewMapOverlayAnimationSlider;

  @NonNull
  public final AppCompatButton viewMapOverlayButton;

  @NonNull
  public final FrameLayout viewMapOverlayButtonContainer;

  @NonNull
  public final AppCompatImageButton viewMapOverlayLayerButton;

  @NonNull
  public final FrameLayout viewMapOverlayLayerDivider;

  @NonNull
  public final CircularProgressIndicator viewMapOverlayLayerProgressBar;

  /**
   * This is the same object as rootView and getRoot(); bind sets it from the root rather than
   * finding it by id.
   */
  @NonNull
  public final FrameLayout viewMapOverlayOuterContainer;

  /**
   * Only bind reaches this, after all eight lookups have succeeded, so no field is ever null.
   */
  private ViewMapOverlaySelectionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout viewMapAnimationContainer,
      @NonNull AppCompatImageButton viewMapOverlayAnimationPlayPauseButton,
      @NonNull Slider viewMapOverlayAnimationSlider, @NonNull AppCompatButton viewMapOverlayButton,
      @NonNull FrameLayout viewMapOverlayButtonContainer,
      @NonNull AppCompatImageButton viewMapOverlayLayerButton,
      @NonNull FrameLayout viewMapOverlayLayerDivider,
      @NonNull CircularProgressIndicator viewMapOverlayLayerProgressBar,
      @NonNull FrameLayout viewMapOverlayOuterContainer) {
    this.rootView = rootView;
    this.viewMapAnimationContainer = viewMapAnimationContainer;
    this.viewMapOverlayAnimationPlayPauseButton = viewMapOverlayAnimationPlayPauseButton;
    this.viewMapOverlayAnimationSlider = viewMapOverlayAnimationSlider;
    this.viewMapOverlayButton = viewMapOverlayButton;
    this.viewMapOverlayButtonContainer = viewMapOverlayButtonContainer;
    this.viewMapOverlayLayerButton = viewMapOverlayLayerButton;
    this.viewMapOverlayLayerDivider = viewMapOverlayLayerDivider;
    this.viewMapOverlayLayerProgressBar = viewMapOverlayLayerProgressBar;
    this.viewMapOverlayOuterContainer = viewMapOverlayOuterContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapOverlaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapOverlaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the new root, because with true it would
    // return the parent and bind would search the wrong view; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_map_overlay_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapOverlaySelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.view_map_animation_container;
      LinearLayout viewMapAnimationContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMapAnimationContainer == null) {
        break missingId;
      }

      // The lookups run in this order, so when several views are missing the exception names the
      // earliest in the sequence; for example, a layout lacking both the slider and the layer
      // button reports the slider's id.
      id = R.id.view_map_overlay_animation_play_pause_button;
      // Assigning the result to AppCompatImageButton casts the found view, so a view of another
      // class under this id throws ClassCastException instead of yielding null.
      AppCompatImageButton viewMapOverlayAnimationPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMapOverlayAnimationPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.view_map_overlay_animation_slider;
      Slider viewMapOverlayAnimationSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewMapOverlayAnimationSlider == null) {
        break missingId;
      }

      id = R.id.view_map_overlay_button;
      AppCompatButton viewMapOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMapOverlayButton == null) {
        break missingId;
      }

      id = R.id.view_map_overlay_button_container;
      FrameLayout viewMapOverlayButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewMapOverlayButtonContainer == null) {
        break missingId;
      }

      id = R.id.view_map_overlay_layer_button;
      AppCompatImageButton viewMapOverlayLayerButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMapOverlayLayerButton == null) {
        break missingId;
      }

      id = R.id.view_map_overlay_layer_divider;
      FrameLayout viewMapOverlayLayerDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewMapOverlayLayerDivider == null) {
        break missingId;
      }

      id = R.id.view_map_overlay_layer_progress_bar;
      CircularProgressIndicator viewMapOverlayLayerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewMapOverlayLayerProgressBar == null) {
        break missingId;
      }

      // There is no lookup here, because the root doubles as the outer container; the cast
      // requires the layout root to be a FrameLayout.
      FrameLayout viewMapOverlayOuterContainer = (FrameLayout) rootView;

      return new ViewMapOverlaySelectionBinding((FrameLayout) rootView, viewMapAnimationContainer,
          viewMapOverlayAnimationPlayPauseButton, viewMapOverlayAnimationSlider,
          viewMapOverlayButton, viewMapOverlayButtonContainer, viewMapOverlayLayerButton,
          viewMapOverlayLayerDivider, viewMapOverlayLayerProgressBar, viewMapOverlayOuterContainer);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.torlador.ui:id/view_map_overlay_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
