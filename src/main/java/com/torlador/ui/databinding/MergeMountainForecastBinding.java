/*
 * Inflates merge_mountain_forecast straight into a caller's ViewGroup and binds the empty-state
 * text, progress indicator and list found there. Because the layout's views join the parent, the
 * parent itself becomes the binding's root, and there is no overload without a parent. bind looks
 * up the empty text, the progress bar and the recycler in that order. It throws a
 * NullPointerException naming the first one absent.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torlador.ui.R;

/**
 * The layout's views are added straight into a caller-supplied parent, which is the root.
 */
public final class MergeMountainForecastBinding implements ViewBinding {
  /**
   * This field is typed as plain View because the root is whatever parent the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView mountainForecastEmptyText;

  @NonNull
  public final CircularProgressIndicator mountainForecastProgressBar;

  @NonNull
  public final RecyclerView mountainForecastRecycler;

  /**
   * The views can be stored as they are because bind has already checked each one for null.
   */
  private MergeMountainForecastBinding(@NonNull View rootView,
      @NonNull AppCompatTextView mountainForecastEmptyText,
      @NonNull CircularProgressIndicator mountainForecastProgressBar,
      @NonNull RecyclerView mountainForecastRecycler) {
    this.rootView = rootView;
    this.mountainForecastEmptyText = mountainForecastEmptyText;
    this.mountainForecastProgressBar = mountainForecastProgressBar;
    this.mountainForecastRecycler = mountainForecastRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeMountainForecastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated NonNull, but a null still arrives from unchecked callers, so it
    // is rejected early with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views are already children of
    // parent when it returns.
    inflater.inflate(R.layout.merge_mountain_forecast, parent);
    // bind receives the parent, not an inflated root, because the merged views have no separate
    // root of their own.
    return bind(parent);
  }

  @NonNull
  public static MergeMountainForecastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mountain_forecast_empty_text;
      AppCompatTextView mountainForecastEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (mountainForecastEmptyText == null) {
        break missingId;
      }

      // The progress bar is looked up only after the empty text succeeded, so a message naming it
      // means the empty text was present.
      id = R.id.mountain_forecast_progress_bar;
      CircularProgressIndicator mountainForecastProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mountainForecastProgressBar == null) {
        break missingId;
      }

      id = R.id.mountain_forecast_recycler;
      RecyclerView mountainForecastRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mountainForecastRecycler == null) {
        break missingId;
      }

      // There is no cast on rootView, so any View that holds the three ids can be bound.
      return new MergeMountainForecastBinding(rootView, mountainForecastEmptyText,
          mountainForecastProgressBar, mountainForecastRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
