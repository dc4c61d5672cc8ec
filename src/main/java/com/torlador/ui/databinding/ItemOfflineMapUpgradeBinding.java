/*
 * Gives typed access to the item_offline_map_upgrade layout: a button, a divider view and a text
 * view under a LinearLayout root. Both inflate overloads end in bind, which also accepts a root
 * inflated elsewhere. bind looks up the three ids in order and returns a binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so its three fields are
 * always set.
 */
public final class ItemOfflineMapUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton itemOfflineMapUpgradeButton;

  @NonNull
  public final View itemOfflineMapUpgradeDivider;

  @NonNull
  public final AppCompatTextView itemOfflineMapUpgradeText;

  private ItemOfflineMapUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton itemOfflineMapUpgradeButton,
      @NonNull View itemOfflineMapUpgradeDivider,
      @NonNull AppCompatTextView itemOfflineMapUpgradeText) {
    this.rootView = rootView;
    this.itemOfflineMapUpgradeButton = itemOfflineMapUpgradeButton;
    this.itemOfflineMapUpgradeDivider = itemOfflineMapUpgradeDivider;
    this.itemOfflineMapUpgradeText = itemOfflineMapUpgradeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineMapUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineMapUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added below only if attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_offline_map_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineMapUpgradeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The order is button, divider, text. If the button is absent, only its id is reported, even
    // if the others are missing too.
    missingId: {
      id = R.id.item_offline_map_upgrade_button;
      AppCompatButton itemOfflineMapUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (itemOfflineMapUpgradeButton == null) {
        break missingId;
      }

      id = R.id.item_offline_map_upgrade_divider;
      // The divider is typed as a plain View, so any view class under this id is accepted; only
      // its absence stops the binding.
      View itemOfflineMapUpgradeDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemOfflineMapUpgradeDivider == null) {
        break missingId;
      }

      id = R.id.item_offline_map_upgrade_text;
      AppCompatTextView itemOfflineMapUpgradeText = ViewBindings.findChildViewById(rootView, id);
      if (itemOfflineMapUpgradeText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three views
      // were found.
      return new ItemOfflineMapUpgradeBinding((LinearLayout) rootView, itemOfflineMapUpgradeButton,
          itemOfflineMapUpgradeDivider, itemOfflineMapUpgradeText);
    }
    // id still holds the id assigned just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
