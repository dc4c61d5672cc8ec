/*
 * Gives typed access to the seven child views of the item_daily_summit layout, which is rooted at
 * a RelativeLayout and includes a LinearLayout container, a plain View and an AppCompatImageView
 * next to four AppCompatTextViews. inflate builds the tree, and bind resolves every id and either
 * returns a complete binding or throws, so callers never see a partly filled object. The
 * two-argument-plus-flag inflate lets a caller give a parent for layout params without attaching,
 * which suits rows created for a list container that adds them itself.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemDailySummitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemDailyPostTitle;

  @NonNull
  public final AppCompatTextView itemDailySummitDate;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemDailySummitGradientView;

  @NonNull
  public final AppCompatImageView itemDailySummitImage;

  @NonNull
  public final AppCompatTextView itemDailySummitLockBadge;

  @NonNull
  public final LinearLayout itemDailySummitTextContainer;

  @NonNull
  public final AppCompatTextView itemDailySummitTitle;

  /**
   * Reachable only through bind, after each of the seven views has been found and checked for
   * null.
   */
  private ItemDailySummitBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemDailyPostTitle, @NonNull AppCompatTextView itemDailySummitDate,
      @NonNull View itemDailySummitGradientView, @NonNull AppCompatImageView itemDailySummitImage,
      @NonNull AppCompatTextView itemDailySummitLockBadge,
      @NonNull LinearLayout itemDailySummitTextContainer,
      @NonNull AppCompatTextView itemDailySummitTitle) {
    this.rootView = rootView;
    this.itemDailyPostTitle = itemDailyPostTitle;
    this.itemDailySummitDate = itemDailySummitDate;
    this.itemDailySummitGradientView = itemDailySummitGradientView;
    this.itemDailySummitImage = itemDailySummitImage;
    this.itemDailySummitLockBadge = itemDailySummitLockBadge;
    this.itemDailySummitTextContainer = itemDailySummitTextContainer;
    this.itemDailySummitTitle = itemDailySummitTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailySummitBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached root with no parent, so layout params from the XML root may not be applied until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailySummitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout root that bind expects;
    // when attachToParent is true the view is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_daily_summit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailySummitBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first absent id; with both the date and
      // the title missing, the message names item_daily_post_title's successor
      // item_daily_summit_date only if item_daily_post_title itself was found.
      id = R.id.item_daily_post_title;
      AppCompatTextView itemDailyPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyPostTitle == null) {
        break missingId;
      }

      id = R.id.item_daily_summit_date;
      AppCompatTextView itemDailySummitDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySummitDate == null) {
        break missingId;
      }

      id = R.id.item_daily_summit_gradient_view;
      View itemDailySummitGradientView = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySummitGradientView == null) {
        break missingId;
      }

      id = R.id.item_daily_summit_image;
      AppCompatImageView itemDailySummitImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySummitImage == null) {
        break missingId;
      }

      id = R.id.item_daily_summit_lock_badge;
      AppCompatTextView itemDailySummitLockBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySummitLockBadge == null) {
        break missingId;
      }

      id = R.id.item_daily_summit_text_container;
      LinearLayout itemDailySummitTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySummitTextContainer == null) {
        break missingId;
      }

      id = R.id.item_daily_summit_title;
      AppCompatTextView itemDailySummitTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDailySummitTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even though all seven
      // children were found.
      return new ItemDailySummitBinding((RelativeLayout) rootView, itemDailyPostTitle,
          itemDailySummitDate, itemDailySummitGradientView, itemDailySummitImage,
          itemDailySummitLockBadge, itemDailySummitTextContainer, itemDailySummitTitle);
    }
    // id is the last value assigned before the break, i.e. the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
