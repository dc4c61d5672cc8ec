/*
 * Wraps the item_mountain_detail_sponsor layout: a LinearLayout root with two required text views.
 * The learn-more control is typed as a text view, not a button class. inflate creates the layout
 * and passes it to bind, which looks up the learn-more view first and the sponsor text second. It
 * returns a binding only when both exist and otherwise throws, naming the first one missing.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemMountainDetailSponsorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as AppCompatTextView, so whatever view carries this id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final AppCompatTextView itemMountainDetailSponsorLearnMoreButton;

  @NonNull
  public final AppCompatTextView itemMountainDetailSponsorText;

  private ItemMountainDetailSponsorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemMountainDetailSponsorLearnMoreButton,
      @NonNull AppCompatTextView itemMountainDetailSponsorText) {
    this.rootView = rootView;
    this.itemMountainDetailSponsorLearnMoreButton = itemMountainDetailSponsorLearnMoreButton;
    this.itemMountainDetailSponsorText = itemMountainDetailSponsorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMountainDetailSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMountainDetailSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached so parent only supplies layout params; with attachToParent true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_mountain_detail_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMountainDetailSponsorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Because the learn-more view is checked first, a layout missing both views reports only
    // item_mountain_detail_sponsor_learn_more_button; the sponsor text is reported only when the
    // learn-more view exists.
    missingId: {
      id = R.id.item_mountain_detail_sponsor_learn_more_button;
      AppCompatTextView itemMountainDetailSponsorLearnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailSponsorLearnMoreButton == null) {
        break missingId;
      }

      id = R.id.item_mountain_detail_sponsor_text;
      AppCompatTextView itemMountainDetailSponsorText = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainDetailSponsorText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root even after both lookups pass; any other root type
      // throws ClassCastException.
      return new ItemMountainDetailSponsorBinding((LinearLayout) rootView,
          itemMountainDetailSponsorLearnMoreButton, itemMountainDetailSponsorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
