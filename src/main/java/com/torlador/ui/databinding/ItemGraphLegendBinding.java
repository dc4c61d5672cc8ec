/*
 * Inflates the graph legend layout directly into a caller-supplied parent and binds its
 * RecyclerView, with the parent standing as the binding's root.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * ViewBinding for {@link R.layout#item_graph_legend}, a merge layout containing a RecyclerView.
 */
public final class ItemGraphLegendBinding implements ViewBinding {

  /**
   * Plain View, since the root is the parent the layout was inflated into or the view handed to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView itemGraphLegendRecycler;

  private ItemGraphLegendBinding(@NonNull View rootView,
      @NonNull RecyclerView itemGraphLegendRecycler) {
    this.rootView = rootView;
    this.itemGraphLegendRecycler = itemGraphLegendRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphLegendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front: the layout brings no root of its own to return, so without a
    // parent there is nothing to attach to or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated children to parent, and bind then searches parent for
    // the recycler, throwing if it is not found.
    inflater.inflate(R.layout.item_graph_legend, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemGraphLegendBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_graph_legend_recycler;
      RecyclerView itemGraphLegendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemGraphLegendRecycler == null) {
        break missingId;
      }

      return new ItemGraphLegendBinding(rootView, itemGraphLegendRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
