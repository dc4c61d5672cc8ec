/*
 * Binds the debug layout, rooted in a LinearLayout, to its clear-map-tiles button and label.
 * inflate builds the layout and forwards its root to bind. bind looks up both views by id, throws
 * a NullPointerException naming the first absent id, and otherwise wraps them in a new instance.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ContentDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton debugClearMapTilesButton;

  @NonNull
  public final AppCompatTextView debugClearMapTilesLabel;

  private ContentDebugBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton debugClearMapTilesButton,
      @NonNull AppCompatTextView debugClearMapTilesLabel) {
    this.rootView = rootView;
    this.debugClearMapTilesButton = debugClearMapTilesButton;
    this.debugClearMapTilesLabel = debugClearMapTilesLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDebugBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The button is checked before the label, so if both are missing only the button's id is
    // reported.
    missingId: {
      id = R.id.debug_clear_map_tiles_button;
      AppCompatButton debugClearMapTilesButton = rootView.findViewById(id);
      if (debugClearMapTilesButton == null) {
        break missingId;
      }

      id = R.id.debug_clear_map_tiles_label;
      AppCompatTextView debugClearMapTilesLabel = rootView.findViewById(id);
      if (debugClearMapTilesLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of another type throws ClassCastException here,
      // after both lookups.
      return new ContentDebugBinding((LinearLayout) rootView, debugClearMapTilesButton,
          debugClearMapTilesLabel);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
