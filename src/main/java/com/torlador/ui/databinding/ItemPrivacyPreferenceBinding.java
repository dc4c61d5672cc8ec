/*
 * Gives typed access to the item_privacy_preference layout: a LinearLayout root whose children
 * include an AppCompatImageButton, a RelativeLayout container, two AppCompatTextViews and a plain
 * View. inflate produces the tree and delegates to bind; bind can also be called directly on a
 * view that was inflated elsewhere from the same layout. bind succeeds only when all five ids are
 * found and the root is a LinearLayout, so the public fields are always non-null once a binding
 * exists.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemPrivacyPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton itemPrivacyPreferenceButton;

  @NonNull
  public final RelativeLayout itemPrivacyPreferenceContentContainer;

  @NonNull
  public final AppCompatTextView itemPrivacyPreferenceSubText;

  @NonNull
  public final AppCompatTextView itemPrivacyPreferenceText;

  /**
   * Typed as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View itemPrivacyPreferenceView;

  /**
   * Kept private so construction goes through bind and its null checks.
   */
  private ItemPrivacyPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton itemPrivacyPreferenceButton,
      @NonNull RelativeLayout itemPrivacyPreferenceContentContainer,
      @NonNull AppCompatTextView itemPrivacyPreferenceSubText,
      @NonNull AppCompatTextView itemPrivacyPreferenceText,
      @NonNull View itemPrivacyPreferenceView) {
    this.rootView = rootView;
    this.itemPrivacyPreferenceButton = itemPrivacyPreferenceButton;
    this.itemPrivacyPreferenceContentContainer = itemPrivacyPreferenceContentContainer;
    this.itemPrivacyPreferenceSubText = itemPrivacyPreferenceSubText;
    this.itemPrivacyPreferenceText = itemPrivacyPreferenceText;
    this.itemPrivacyPreferenceView = itemPrivacyPreferenceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivacyPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivacyPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root that bind needs; a caller who sets
    // attachToParent must supply a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_privacy_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivacyPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in field order and the first absent view wins: if the button and the sub text
      // are both missing, the message names item_privacy_preference_button.
      id = R.id.item_privacy_preference_button;
      AppCompatImageButton itemPrivacyPreferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPreferenceButton == null) {
        break missingId;
      }

      id = R.id.item_privacy_preference_content_container;
      RelativeLayout itemPrivacyPreferenceContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPreferenceContentContainer == null) {
        break missingId;
      }

      id = R.id.item_privacy_preference_sub_text;
      AppCompatTextView itemPrivacyPreferenceSubText = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPreferenceSubText == null) {
        break missingId;
      }

      id = R.id.item_privacy_preference_text;
      AppCompatTextView itemPrivacyPreferenceText = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPreferenceText == null) {
        break missingId;
      }

      id = R.id.item_privacy_preference_view;
      View itemPrivacyPreferenceView = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPreferenceView == null) {
        break missingId;
      }

      // All five lookups passed; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemPrivacyPreferenceBinding((LinearLayout) rootView, itemPrivacyPreferenceButton,
          itemPrivacyPreferenceContentContainer, itemPrivacyPreferenceSubText,
          itemPrivacyPreferenceText, itemPrivacyPreferenceView);
    }
    // id here is the one whose lookup returned null, turned into a full resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
