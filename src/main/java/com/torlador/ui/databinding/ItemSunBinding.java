/*
 * Binds the item_sun layout, which is inflated straight into a caller-supplied parent instead of
 * into a root of its own. It exposes the container, the spacer, and the sunrise and sunset icons
 * and labels. The layout's views land directly in that parent, so the parent is both the view bind
 * searches and the root that getRoot returns. bind checks the six children in a fixed order, stops
 * at the first missing one, and puts that child's resource name in the exception.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemSunBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout itemSunContainer;

  @NonNull
  public final Space itemSunSpacer;

  @NonNull
  public final AppCompatImageView itemSunriseIcon;

  @NonNull
  public final AppCompatTextView itemSunriseLabel;

  @NonNull
  public final AppCompatImageView itemSunsetIcon;

  @NonNull
  public final AppCompatTextView itemSunsetLabel;

  private ItemSunBinding(@NonNull View rootView, @NonNull RelativeLayout itemSunContainer,
      @NonNull Space itemSunSpacer, @NonNull AppCompatImageView itemSunriseIcon,
      @NonNull AppCompatTextView itemSunriseLabel, @NonNull AppCompatImageView itemSunsetIcon,
      @NonNull AppCompatTextView itemSunsetLabel) {
    this.rootView = rootView;
    this.itemSunContainer = itemSunContainer;
    this.itemSunSpacer = itemSunSpacer;
    this.itemSunriseIcon = itemSunriseIcon;
    this.itemSunriseLabel = itemSunriseLabel;
    this.itemSunsetIcon = itemSunsetIcon;
    this.itemSunsetLabel = itemSunsetLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSunBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because the layout's views need somewhere to go. This check turns a
    // breach of the annotation into a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the content to parent at once, so no
    // separate addView step follows here.
    inflater.inflate(R.layout.item_sun, parent);
    // The parent is bound, not the value inflate returns, so the lookups run over the container
    // that now holds the layout's views.
    return bind(parent);
  }

  @NonNull
  public static ItemSunBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which ID gets reported. If both the container and a
      // label are absent, only the container's name reaches the message.
      id = R.id.item_sun_container;
      RelativeLayout itemSunContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSunContainer == null) {
        break missingId;
      }

      id = R.id.item_sun_spacer;
      Space itemSunSpacer = ViewBindings.findChildViewById(rootView, id);
      if (itemSunSpacer == null) {
        break missingId;
      }

      id = R.id.item_sunrise_icon;
      AppCompatImageView itemSunriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSunriseIcon == null) {
        break missingId;
      }

      id = R.id.item_sunrise_label;
      AppCompatTextView itemSunriseLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemSunriseLabel == null) {
        break missingId;
      }

      id = R.id.item_sunset_icon;
      AppCompatImageView itemSunsetIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSunsetIcon == null) {
        break missingId;
      }

      id = R.id.item_sunset_label;
      AppCompatTextView itemSunsetLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemSunsetLabel == null) {
        break missingId;
      }

      // rootView is passed without a cast, so bind accepts a parent of any view type.
      return new ItemSunBinding(rootView, itemSunContainer, itemSunSpacer, itemSunriseIcon,
          itemSunriseLabel, itemSunsetIcon, itemSunsetLabel);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
