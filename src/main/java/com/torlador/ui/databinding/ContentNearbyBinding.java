/*
 * Holds the content_nearby layout, whose root ColoredRefreshLayout also serves as the
 * nearbySwipeRefresh field, so both fields point at one view. Both inflate overloads funnel into
 * bind, which makes no child lookups: it only checks for null and casts.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;
import com.torlador.ui.view.swiperefresh.ColoredRefreshLayout;

public final class ContentNearbyBinding implements ViewBinding {
  @NonNull
  private final ColoredRefreshLayout rootView;

  @NonNull
  public final ColoredRefreshLayout nearbySwipeRefresh;

  private ContentNearbyBinding(@NonNull ColoredRefreshLayout rootView,
      @NonNull ColoredRefreshLayout nearbySwipeRefresh) {
    this.rootView = rootView;
    this.nearbySwipeRefresh = nearbySwipeRefresh;
  }

  @Override
  @NonNull
  public ColoredRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNearbyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException. No id lookup is made, so
    // no missing-view message can arise for this layout.
    ColoredRefreshLayout nearbySwipeRefresh = (ColoredRefreshLayout) rootView;

    return new ContentNearbyBinding((ColoredRefreshLayout) rootView, nearbySwipeRefresh);
  }
}
