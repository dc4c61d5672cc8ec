/*
 * Inflates or wraps the graph row, which pairs a GraphView with a segmented button group and five
 * segmented buttons, and holds typed references to all of them plus the container. bind resolves
 * seven children by id under the root and uses the root itself as the container. It throws a
 * NullPointerException naming the first child it cannot find, so every field on a returned binding
 * is non-null.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.torlador.ui.R;
import com.torlador.ui.feature.forecast.GraphView;

/**
 * ViewBinding for {@link R.layout#item_graph}.
 */
public final class ItemGraphBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SegmentedButton itemGraphCloudButton;

  /**
   * Same object as rootView; bind assigns the cast root rather than searching for it.
   */
  @NonNull
  public final LinearLayout itemGraphContainer;

  @NonNull
  public final SegmentedButton itemGraphLightningButton;

  @NonNull
  public final SegmentedButton itemGraphPrecipitationButton;

  /**
   * Each button is found by searching from the root, not from this group, so the binding itself
   * records no link between the group and its buttons.
   */
  @NonNull
  public final SegmentedButtonGroup itemGraphSegmentedButtonGroup;

  @NonNull
  public final SegmentedButton itemGraphTempButton;

  /**
   * findChildViewById returns a generic View type, so if a view of another class carried this id,
   * the assignment in bind would fail with ClassCastException.
   */
  @NonNull
  public final GraphView itemGraphView;

  @NonNull
  public final SegmentedButton itemGraphWindButton;

  private ItemGraphBinding(@NonNull LinearLayout rootView,
      @NonNull SegmentedButton itemGraphCloudButton,
      @NonNull LinearLayout itemGraphContainer,
      @NonNull SegmentedButton itemGraphLightningButton,
      @NonNull SegmentedButton itemGraphPrecipitationButton,
      @NonNull SegmentedButtonGroup itemGraphSegmentedButtonGroup,
      @NonNull SegmentedButton itemGraphTempButton, @NonNull GraphView itemGraphView,
      @NonNull SegmentedButton itemGraphWindButton) {
    this.rootView = rootView;
    this.itemGraphCloudButton = itemGraphCloudButton;
    this.itemGraphContainer = itemGraphContainer;
    this.itemGraphLightningButton = itemGraphLightningButton;
    this.itemGraphPrecipitationButton = itemGraphPrecipitationButton;
    this.itemGraphSegmentedButtonGroup = itemGraphSegmentedButtonGroup;
    this.itemGraphTempButton = itemGraphTempButton;
    this.itemGraphView = itemGraphView;
    this.itemGraphWindButton = itemGraphWindButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGraphBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Seven lookups run in this order: cloud, lightning, precipitation, group, temp, graph, wind.
    // The first null breaks to the throw below, so a layout missing both the group and the graph
    // reports the group.
    missingId: {
      id = R.id.item_graph_cloud_button;
      SegmentedButton itemGraphCloudButton = ViewBindings.findChildViewById(rootView, id);
      if (itemGraphCloudButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the container, being the root itself,
      // is taken by a cast and never takes the missing-id path.
      LinearLayout itemGraphContainer = (LinearLayout) rootView;

      id = R.id.item_graph_lightning_button;
      SegmentedButton itemGraphLightningButton = ViewBindings.findChildViewById(rootView, id);
      if (itemGraphLightningButton == null) {
        break missingId;
      }

      id = R.id.item_graph_precipitation_button;
      SegmentedButton itemGraphPrecipitationButton = ViewBindings.findChildViewById(rootView, id);
      if (itemGraphPrecipitationButton == null) {
        break missingId;
      }

      id = R.id.item_graph_segmented_button_group;
      SegmentedButtonGroup itemGraphSegmentedButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemGraphSegmentedButtonGroup == null) {
        break missingId;
      }

      id = R.id.item_graph_temp_button;
      SegmentedButton itemGraphTempButton = ViewBindings.findChildViewById(rootView, id);
      if (itemGraphTempButton == null) {
        break missingId;
      }

      id = R.id.item_graph_view;
      GraphView itemGraphView = ViewBindings.findChildViewById(rootView, id);
      if (itemGraphView == null) {
        break missingId;
      }

      id = R.id.item_graph_wind_button;
      SegmentedButton itemGraphWindButton = ViewBindings.findChildViewById(rootView, id);
      if (itemGraphWindButton == null) {
        break missingId;
      }

      return new ItemGraphBinding((LinearLayout) rootView, itemGraphCloudButton, itemGraphContainer,
          itemGraphLightningButton, itemGraphPrecipitationButton, itemGraphSegmentedButtonGroup,
          itemGraphTempButton, itemGraphView, itemGraphWindButton);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
