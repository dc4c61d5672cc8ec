/*
 * Holds the item_conditions_graph layout, a FrameLayout root around a single ConditionsGraph, and
 * exposes that graph as one final field. inflate builds the tree and calls bind. bind does the one
 * required lookup and throws, naming the id, if the graph is absent.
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

import com.torlador.ui.R;
import com.torlador.ui.feature.trailconditions.ConditionsGraph;

public final class ItemConditionsGraphBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConditionsGraph itemConditionsGraphGraph;

  private ItemConditionsGraphBinding(@NonNull FrameLayout rootView,
      @NonNull ConditionsGraph itemConditionsGraphGraph) {
    this.rootView = rootView;
    this.itemConditionsGraphGraph = itemConditionsGraphGraph;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConditionsGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConditionsGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the FrameLayout itself. With true the inflater would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_conditions_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConditionsGraphBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break from this block reports item_conditions_graph_graph.
    missingId: {
      id = R.id.item_conditions_graph_graph;
      ConditionsGraph itemConditionsGraphGraph = ViewBindings.findChildViewById(rootView, id);
      if (itemConditionsGraphGraph == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the layout's root is not a FrameLayout.
      return new ItemConditionsGraphBinding((FrameLayout) rootView, itemConditionsGraphGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
