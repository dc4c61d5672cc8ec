/*
 * Gives typed access to the content_mountain_history layout, which exposes only its
 * ColoredRefreshLayout root. Both inflate overloads end in bind, which checks the root for null,
 * casts it once for the field and once for rootView, and builds the instance. getRoot and
 * mountainHistorySwipeRefresh therefore return the same object.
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

public final class ContentMountainHistoryBinding implements ViewBinding {
  @NonNull
  private final ColoredRefreshLayout rootView;

  @NonNull
  public final ColoredRefreshLayout mountainHistorySwipeRefresh;

  private ContentMountainHistoryBinding(@NonNull ColoredRefreshLayout rootView,
      @NonNull ColoredRefreshLayout mountainHistorySwipeRefresh) {
    this.rootView = rootView;
    this.mountainHistorySwipeRefresh = mountainHistorySwipeRefresh;
  }

  @Override
  @NonNull
  public ColoredRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMountainHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMountainHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_mountain_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMountainHistoryBinding bind(@NonNull View rootView) {
    // There are no lookups to fail on a null root, so bind rejects it explicitly; otherwise null
    // would survive the casts and reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a ColoredRefreshLayout.
    ColoredRefreshLayout mountainHistorySwipeRefresh = (ColoredRefreshLayout) rootView;

    return new ContentMountainHistoryBinding((ColoredRefreshLayout) rootView,
        mountainHistorySwipeRefresh);
  }
}
