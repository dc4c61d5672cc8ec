/*
 * Binds the item_daily_read layout to a holder with one final field per view. The root is a
 * RelativeLayout containing an image, a gradient view, a text container and four text views. Both
 * inflate overloads end in bind, which resolves the seven ids in a fixed order and builds the
 * instance only after all of them succeed. Otherwise it throws with the resource name of the first
 * id not found. getRoot returns the same RelativeLayout that bind received.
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

public final class ItemDailyReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemDailyPostTitle;

  @NonNull
  public final AppCompatTextView itemDailyReadDate;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id without a cast failure.
   */
  @NonNull
  public final View itemDailyReadGradientView;

  @NonNull
  public final AppCompatImageView itemDailyReadImage;

  @NonNull
  public final AppCompatTextView itemDailyReadLockBadge;

  @NonNull
  public final LinearLayout itemDailyReadTextContainer;

  @NonNull
  public final AppCompatTextView itemDailyReadTitle;

  /**
   * Four parameters share the type AppCompatTextView. Swapping two of them here or in the call in
   * bind would still compile but would put the wrong view in a field.
   */
  private ItemDailyReadBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemDailyPostTitle, @NonNull AppCompatTextView itemDailyReadDate,
      @NonNull View itemDailyReadGradientView, @NonNull AppCompatImageView itemDailyReadImage,
      @NonNull AppCompatTextView itemDailyReadLockBadge,
      @NonNull LinearLayout itemDailyReadTextContainer,
      @NonNull AppCompatTextView itemDailyReadTitle) {
    this.rootView = rootView;
    this.itemDailyPostTitle = itemDailyPostTitle;
    this.itemDailyReadDate = itemDailyReadDate;
    this.itemDailyReadGradientView = itemDailyReadGradientView;
    this.itemDailyReadImage = itemDailyReadImage;
    this.itemDailyReadLockBadge = itemDailyReadLockBadge;
    this.itemDailyReadTextContainer = itemDailyReadTextContainer;
    this.itemDailyReadTitle = itemDailyReadTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and leaves it unattached, the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the item's own root. Passing true would return
    // parent, and bind would then look for the item ids in the wrong tree.
    View root = inflater.inflate(R.layout.item_daily_read, parent, false);
    // parent must not be null when this flag is true; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyReadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first null. For example, if both the image
    // and the title are missing, the image check fails first, so id holds
    // R.id.item_daily_read_image and that is the name reported.
    missingId: {
      id = R.id.item_daily_post_title;
      // A view found under this id but of another class than AppCompatTextView throws
      // ClassCastException at this assignment instead of breaking.
      AppCompatTextView itemDailyPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyPostTitle == null) {
        break missingId;
      }

      id = R.id.item_daily_read_date;
      AppCompatTextView itemDailyReadDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyReadDate == null) {
        break missingId;
      }

      id = R.id.item_daily_read_gradient_view;
      View itemDailyReadGradientView = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyReadGradientView == null) {
        break missingId;
      }

      id = R.id.item_daily_read_image;
      AppCompatImageView itemDailyReadImage = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyReadImage == null) {
        break missingId;
      }

      id = R.id.item_daily_read_lock_badge;
      AppCompatTextView itemDailyReadLockBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyReadLockBadge == null) {
        break missingId;
      }

      id = R.id.item_daily_read_text_container;
      LinearLayout itemDailyReadTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyReadTextContainer == null) {
        break missingId;
      }

      id = R.id.item_daily_read_title;
      AppCompatTextView itemDailyReadTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDailyReadTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ItemDailyReadBinding((RelativeLayout) rootView, itemDailyPostTitle,
          itemDailyReadDate, itemDailyReadGradientView, itemDailyReadImage, itemDailyReadLockBadge,
          itemDailyReadTextContainer, itemDailyReadTitle);
    }
    // Turns the id left over from the failed step into its resource name. getResourceName throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
