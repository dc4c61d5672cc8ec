/*
 * Wraps the item_mountain_detail_nearby layout: a LinearLayout root with one required action
 * button. inflate creates the layout, optionally attaches it, then calls bind. bind finds the
 * button by id and returns a binding holding the root and the button, or throws a
 * NullPointerException that names the missing id.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemMountainDetailNearbyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton itemNearbyActionButton;

  private ItemMountainDetailNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton itemNearbyActionButton) {
    this.rootView = rootView;
    this.itemNearbyActionButton = itemNearbyActionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMountainDetailNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMountainDetailNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; parent is used only for layout params, and
    // attachToParent true requires it to be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_mountain_detail_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMountainDetailNearbyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.item_nearby_action_button;
      AppCompatButton itemNearbyActionButton = ViewBindings.findChildViewById(rootView, id);
      if (itemNearbyActionButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after the
      // button was already found.
      return new ItemMountainDetailNearbyBinding((LinearLayout) rootView, itemNearbyActionButton);
    }
    // Only the action button is required, so the message always names item_nearby_action_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
