/*
 * Binds the item_upgrade_teal layout, a RelativeLayout root holding a body text, a button, an icon
 * and a title. Callers reach the binding through inflate or bind. Both inflate overloads create
 * the root and delegate to bind. bind looks the four children up by ID in the order body, button,
 * icon, title. It throws a NullPointerException naming the first child it cannot find, so a
 * constructed binding has all five references set.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemUpgradeTealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemUpgradeTealBody;

  @NonNull
  public final AppCompatButton itemUpgradeTealButton;

  @NonNull
  public final AppCompatImageView itemUpgradeTealIcon;

  @NonNull
  public final AppCompatTextView itemUpgradeTealTitle;

  private ItemUpgradeTealBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemUpgradeTealBody,
      @NonNull AppCompatButton itemUpgradeTealButton,
      @NonNull AppCompatImageView itemUpgradeTealIcon,
      @NonNull AppCompatTextView itemUpgradeTealTitle) {
    this.rootView = rootView;
    this.itemUpgradeTealBody = itemUpgradeTealBody;
    this.itemUpgradeTealButton = itemUpgradeTealButton;
    this.itemUpgradeTealIcon = itemUpgradeTealIcon;
    this.itemUpgradeTealTitle = itemUpgradeTealTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpgradeTealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; adding the root to a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpgradeTealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here so that inflate returns the layout root, not the parent. bind
    // needs that root to search its children.
    View root = inflater.inflate(R.layout.item_upgrade_teal, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. The two-argument overload with a null parent and false
      // never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpgradeTealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides the reported ID. If the body and the title are both missing, the
      // message names the body.
      id = R.id.item_upgrade_teal_body;
      AppCompatTextView itemUpgradeTealBody = ViewBindings.findChildViewById(rootView, id);
      if (itemUpgradeTealBody == null) {
        break missingId;
      }

      id = R.id.item_upgrade_teal_button;
      AppCompatButton itemUpgradeTealButton = ViewBindings.findChildViewById(rootView, id);
      if (itemUpgradeTealButton == null) {
        break missingId;
      }

      id = R.id.item_upgrade_teal_icon;
      AppCompatImageView itemUpgradeTealIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemUpgradeTealIcon == null) {
        break missingId;
      }

      id = R.id.item_upgrade_teal_title;
      AppCompatTextView itemUpgradeTealTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemUpgradeTealTitle == null) {
        break missingId;
      }

      // bind expects the layout's RelativeLayout root. Any other view type throws
      // ClassCastException at this cast.
      return new ItemUpgradeTealBinding((RelativeLayout) rootView, itemUpgradeTealBody,
          itemUpgradeTealButton, itemUpgradeTealIcon, itemUpgradeTealTitle);
    }
    // id still holds the ID of the lookup that broke out of the block, and getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
