/*
 * Wraps the map legend layout so that callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind finds each required child by id and throws if one is absent; otherwise it builds the
 * binding through the private constructor. The references are final, so they stay tied to the tree
 * that was bound.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.torlador.ui.R;

public final class ViewMapLegendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView viewMapLegendColorRecyclerView;

  /**
   * This view is not looked up by id: bind stores the root itself here, so this field and
   * getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout viewMapLegendContainer;

  @NonNull
  public final FrameLayout viewMapLegendGradientView;

  @NonNull
  public final FlexboxLayout viewMapLegendGroupView;

  private ViewMapLegendBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView viewMapLegendColorRecyclerView,
      @NonNull FrameLayout viewMapLegendContainer, @NonNull FrameLayout viewMapLegendGradientView,
      @NonNull FlexboxLayout viewMapLegendGroupView) {
    this.rootView = rootView;
    this.viewMapLegendColorRecyclerView = viewMapLegendColorRecyclerView;
    this.viewMapLegendContainer = viewMapLegendContainer;
    this.viewMapLegendGradientView = viewMapLegendGradientView;
    this.viewMapLegendGroupView = viewMapLegendGroupView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the call returns the new root rather than the
    // parent, which is the view bind must search; the parent still supplies layout params, and it
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_map_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapLegendBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.view_map_legend_color_recycler_view;
      RecyclerView viewMapLegendColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewMapLegendColorRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      FrameLayout viewMapLegendContainer = (FrameLayout) rootView;

      id = R.id.view_map_legend_gradient_view;
      FrameLayout viewMapLegendGradientView = ViewBindings.findChildViewById(rootView, id);
      if (viewMapLegendGradientView == null) {
        break missingId;
      }

      id = R.id.view_map_legend_group_view;
      FlexboxLayout viewMapLegendGroupView = ViewBindings.findChildViewById(rootView, id);
      if (viewMapLegendGroupView == null) {
        break missingId;
      }

      return new ViewMapLegendBinding((FrameLayout) rootView, viewMapLegendColorRecyclerView,
          viewMapLegendContainer, viewMapLegendGradientView, viewMapLegendGroupView);
    }
    // For example, "com.torlador.ui:id/view_map_legend_gradient_view" when the gradient view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
