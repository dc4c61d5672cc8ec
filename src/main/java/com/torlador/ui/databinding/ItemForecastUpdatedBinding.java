/*
 * Inflates or wraps the forecast-updated row and exposes typed references to its source and
 * updated labels, its two divider views and its container. bind looks up four children under the
 * root and treats the container as the root itself. It throws a NullPointerException naming the
 * first missing child, and both inflate overloads delegate to it.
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
 * ViewBinding for {@link R.layout#item_forecast_updated}.
 */
public final class ItemForecastUpdatedBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemForecastSourceLabel;

  /**
   * Typed only as View, so any view class used for this divider in the layout satisfies the
   * binding.
   */
  @NonNull
  public final View itemForecastUpdatedBottomDividerView;

  /**
   * Same object as rootView, since bind assigns the cast root here rather than looking it up.
   */
  @NonNull
  public final LinearLayout itemForecastUpdatedContainer;

  @NonNull
  public final AppCompatTextView itemForecastUpdatedLabel;

  @NonNull
  public final View itemForecastUpdatedTopDividerView;

  private ItemForecastUpdatedBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemForecastSourceLabel,
      @NonNull View itemForecastUpdatedBottomDividerView,
      @NonNull LinearLayout itemForecastUpdatedContainer,
      @NonNull AppCompatTextView itemForecastUpdatedLabel,
      @NonNull View itemForecastUpdatedTopDividerView) {
    this.rootView = rootView;
    this.itemForecastSourceLabel = itemForecastSourceLabel;
    this.itemForecastUpdatedBottomDividerView = itemForecastUpdatedBottomDividerView;
    this.itemForecastUpdatedContainer = itemForecastUpdatedContainer;
    this.itemForecastUpdatedLabel = itemForecastUpdatedLabel;
    this.itemForecastUpdatedTopDividerView = itemForecastUpdatedTopDividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the explicit addView below is what attaches, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_forecast_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastUpdatedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Children are checked in the order source label, bottom divider, updated label, top divider.
    // For example, with both dividers missing, only the bottom divider's id reaches the exception.
    missingId: {
      id = R.id.item_forecast_source_label;
      AppCompatTextView itemForecastSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemForecastSourceLabel == null) {
        break missingId;
      }

      id = R.id.item_forecast_updated_bottom_divider_view;
      View itemForecastUpdatedBottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (itemForecastUpdatedBottomDividerView == null) {
        break missingId;
      }

      // The container is the root itself, and findChildViewById only searches below the root. So
      // it is taken by casting rootView rather than by a lookup, and this step cannot take the
      // missing-id path.
      LinearLayout itemForecastUpdatedContainer = (LinearLayout) rootView;

      id = R.id.item_forecast_updated_label;
      AppCompatTextView itemForecastUpdatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemForecastUpdatedLabel == null) {
        break missingId;
      }

      id = R.id.item_forecast_updated_top_divider_view;
      View itemForecastUpdatedTopDividerView = ViewBindings.findChildViewById(rootView, id);
      if (itemForecastUpdatedTopDividerView == null) {
        break missingId;
      }

      return new ItemForecastUpdatedBinding((LinearLayout) rootView, itemForecastSourceLabel,
          itemForecastUpdatedBottomDividerView, itemForecastUpdatedContainer,
          itemForecastUpdatedLabel, itemForecastUpdatedTopDividerView);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
