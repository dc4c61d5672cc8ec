/*
 * Inflates or binds the item_search_results row and exposes its two text views, the mountain name
 * and the state-and-elevation line, as final fields. Both inflate overloads end in bind, which
 * looks the two views up in a fixed order. It stops at the first one absent and throws a
 * NullPointerException with that view's resource name. A successful bind casts the root to
 * LinearLayout, so the layout's root must be one.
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

/**
 * Binds item_search_results: a result name with its state and elevation line.
 */
public final class ItemSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemSearchResultsMountainText;

  @NonNull
  public final AppCompatTextView itemSearchResultsStateElevationText;

  private ItemSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemSearchResultsMountainText,
      @NonNull AppCompatTextView itemSearchResultsStateElevationText) {
    this.rootView = rootView;
    this.itemSearchResultsMountainText = itemSearchResultsMountainText;
    this.itemSearchResultsStateElevationText = itemSearchResultsStateElevationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and keeps no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false the parent only supplies layout params, and the caller must add
    // getRoot() to a container itself.
    View root = inflater.inflate(R.layout.item_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if the mountain text exists but the state-and-elevation text does not, id
      // already holds item_search_results_state_elevation_text when the break runs, so the message
      // names that view.
      id = R.id.item_search_results_mountain_text;
      AppCompatTextView itemSearchResultsMountainText = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchResultsMountainText == null) {
        break missingId;
      }

      id = R.id.item_search_results_state_elevation_text;
      AppCompatTextView itemSearchResultsStateElevationText = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchResultsStateElevationText == null) {
        break missingId;
      }

      return new ItemSearchResultsBinding((LinearLayout) rootView, itemSearchResultsMountainText,
          itemSearchResultsStateElevationText);
    }
    // getResourceName turns the integer id into a readable package:type/entry string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
