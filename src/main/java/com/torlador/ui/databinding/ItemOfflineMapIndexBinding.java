/*
 * Holds typed references into the item_offline_map_index layout: three text views and a delete
 * image button beneath a RelativeLayout root. Either inflate overload creates the tree and passes
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind finds the four
 * ids in order and throws a NullPointerException naming the first one that is absent, so no
 * binding is built with a missing view.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * With a private constructor, bind is the only factory, so the four public fields are never null
 * on a returned instance.
 */
public final class ItemOfflineMapIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemOfflineMapIndexBaseLayer;

  @NonNull
  public final AppCompatTextView itemOfflineMapIndexDate;

  @NonNull
  public final AppCompatImageButton itemOfflineMapIndexDeleteButton;

  @NonNull
  public final AppCompatTextView itemOfflineMapIndexName;

  private ItemOfflineMapIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemOfflineMapIndexBaseLayer,
      @NonNull AppCompatTextView itemOfflineMapIndexDate,
      @NonNull AppCompatImageButton itemOfflineMapIndexDeleteButton,
      @NonNull AppCompatTextView itemOfflineMapIndexName) {
    this.rootView = rootView;
    this.itemOfflineMapIndexBaseLayer = itemOfflineMapIndexBaseLayer;
    this.itemOfflineMapIndexDate = itemOfflineMapIndexDate;
    this.itemOfflineMapIndexDeleteButton = itemOfflineMapIndexDeleteButton;
    this.itemOfflineMapIndexName = itemOfflineMapIndexName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineMapIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineMapIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; the root is added to parent below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_offline_map_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineMapIndexBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the order base layer, date, delete button, name. For example, if the date and
    // the name are absent, id ends at the date id and only the date is reported.
    missingId: {
      id = R.id.item_offline_map_index_base_layer;
      AppCompatTextView itemOfflineMapIndexBaseLayer = ViewBindings.findChildViewById(rootView, id);
      if (itemOfflineMapIndexBaseLayer == null) {
        break missingId;
      }

      id = R.id.item_offline_map_index_date;
      AppCompatTextView itemOfflineMapIndexDate = ViewBindings.findChildViewById(rootView, id);
      if (itemOfflineMapIndexDate == null) {
        break missingId;
      }

      id = R.id.item_offline_map_index_delete_button;
      // A view under this id that is not an AppCompatImageButton throws ClassCastException at this
      // assignment.
      AppCompatImageButton itemOfflineMapIndexDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (itemOfflineMapIndexDeleteButton == null) {
        break missingId;
      }

      id = R.id.item_offline_map_index_name;
      AppCompatTextView itemOfflineMapIndexName = ViewBindings.findChildViewById(rootView, id);
      if (itemOfflineMapIndexName == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only here, after every lookup has returned a view.
      return new ItemOfflineMapIndexBinding((RelativeLayout) rootView,
          itemOfflineMapIndexBaseLayer, itemOfflineMapIndexDate, itemOfflineMapIndexDeleteButton,
          itemOfflineMapIndexName);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
