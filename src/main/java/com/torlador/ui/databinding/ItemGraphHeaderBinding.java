/*
 * Binds the graph header layout by inflating it straight into a caller-supplied parent. The parent
 * itself serves as the binding's root, and the RecyclerView is found beneath it.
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
 * ViewBinding for {@link R.layout#item_graph_header}, a merge layout containing a RecyclerView.
 */
public final class ItemGraphHeaderBinding implements ViewBinding {

  /**
   * Typed as plain View because it is whatever parent or view was passed to bind, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView itemGraphHeaderRecycler;

  private ItemGraphHeaderBinding(@NonNull View rootView,
      @NonNull RecyclerView itemGraphHeaderRecycler) {
    this.rootView = rootView;
    this.itemGraphHeaderRecycler = itemGraphHeaderRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGraphHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, and bind then searches
    // parent. If parent already held another view with the recycler's id earlier in its tree, that
    // view would be the one found.
    inflater.inflate(R.layout.item_graph_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemGraphHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The recycler is searched among descendants of rootView; a null result goes to the throw
      // below naming this id.
      id = R.id.item_graph_header_recycler;
      RecyclerView itemGraphHeaderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemGraphHeaderRecycler == null) {
        break missingId;
      }

      return new ItemGraphHeaderBinding(rootView, itemGraphHeaderRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
