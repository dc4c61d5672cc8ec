/*
 * Wraps item_mountain_detail_upgrade. Unlike the other bindings here, it inflates straight into a
 * required parent and uses that parent as its root, so getRoot returns the caller's container and
 * not a view created from the layout. bind searches the given view's descendants for the recycler
 * and throws if it is absent.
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

public final class ItemMountainDetailUpgradeBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view bind is given; in the inflate path it is
   * the parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView itemUpgradeRecycler;

  private ItemMountainDetailUpgradeBinding(@NonNull View rootView,
      @NonNull RecyclerView itemUpgradeRecycler) {
    this.rootView = rootView;
    this.itemUpgradeRecycler = itemUpgradeRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent exists, since the inflated views have to be placed into an
   * existing group that then acts as the root.
   */
  @NonNull
  public static ItemMountainDetailUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated content unattached and give bind nothing to search,
    // so it is rejected up front with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Using the two-argument inflate with a non-null parent attaches the result to parent, which
    // is why bind is given parent and not the return value.
    inflater.inflate(R.layout.item_mountain_detail_upgrade, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemMountainDetailUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_upgrade_recycler;
      RecyclerView itemUpgradeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemUpgradeRecycler == null) {
        break missingId;
      }

      // No cast here, so any view that contains the recycler is accepted as the root.
      return new ItemMountainDetailUpgradeBinding(rootView, itemUpgradeRecycler);
    }
    // The recycler is the only required view, so the message always names item_upgrade_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
