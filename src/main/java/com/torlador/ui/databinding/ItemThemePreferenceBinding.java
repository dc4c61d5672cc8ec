/*
 * Gives typed access to the item_theme_preference layout: a LinearLayout root with an
 * AppCompatImageButton, a RelativeLayout container, two AppCompatTextViews and a plain View.
 * inflate builds the tree and delegates to bind, which can also wrap a view inflated elsewhere
 * from the same layout. bind checks the five ids in field order, throws a NullPointerException
 * naming the first absent one, and otherwise returns a binding whose fields are all non-null. The
 * views and lookup sequence mirror ItemPrivacyPreferenceBinding, with ids from the theme layout.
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

public final class ItemThemePreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton itemThemePreferenceButton;

  @NonNull
  public final RelativeLayout itemThemePreferenceContentContainer;

  @NonNull
  public final AppCompatTextView itemThemePreferenceSubText;

  @NonNull
  public final AppCompatTextView itemThemePreferenceText;

  @NonNull
  public final View itemThemePreferenceView;

  /**
   * Private, so each instance comes from bind after every view has been confirmed present.
   */
  private ItemThemePreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton itemThemePreferenceButton,
      @NonNull RelativeLayout itemThemePreferenceContentContainer,
      @NonNull AppCompatTextView itemThemePreferenceSubText,
      @NonNull AppCompatTextView itemThemePreferenceText, @NonNull View itemThemePreferenceView) {
    this.rootView = rootView;
    this.itemThemePreferenceButton = itemThemePreferenceButton;
    this.itemThemePreferenceContentContainer = itemThemePreferenceContentContainer;
    this.itemThemePreferenceSubText = itemThemePreferenceSubText;
    this.itemThemePreferenceText = itemThemePreferenceText;
    this.itemThemePreferenceView = itemThemePreferenceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root for bind; when
    // attachToParent is true the root is added afterwards, and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_theme_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemePreferenceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets the reported id: with the button and the trailing view both absent,
      // item_theme_preference_button is named because it is checked first.
      id = R.id.item_theme_preference_button;
      AppCompatImageButton itemThemePreferenceButton = ViewBindings.findChildViewById(rootView, id);
      if (itemThemePreferenceButton == null) {
        break missingId;
      }

      id = R.id.item_theme_preference_content_container;
      RelativeLayout itemThemePreferenceContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemThemePreferenceContentContainer == null) {
        break missingId;
      }

      id = R.id.item_theme_preference_sub_text;
      AppCompatTextView itemThemePreferenceSubText = ViewBindings.findChildViewById(rootView, id);
      if (itemThemePreferenceSubText == null) {
        break missingId;
      }

      id = R.id.item_theme_preference_text;
      AppCompatTextView itemThemePreferenceText = ViewBindings.findChildViewById(rootView, id);
      if (itemThemePreferenceText == null) {
        break missingId;
      }

      id = R.id.item_theme_preference_view;
      View itemThemePreferenceView = ViewBindings.findChildViewById(rootView, id);
      if (itemThemePreferenceView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching the declared return type of getRoot.
      return new ItemThemePreferenceBinding((LinearLayout) rootView, itemThemePreferenceButton,
          itemThemePreferenceContentContainer, itemThemePreferenceSubText, itemThemePreferenceText,
          itemThemePreferenceView);
    }
    // id holds the lookup that broke out of the block, converted to a resource name so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
