/*
 * Gives typed access to the content_mountain_detail layout, whose root is a ColoredRefreshLayout
 * and the only view it exposes. bind does no child lookups: it rejects a null root and casts it,
 * so mountainDetailSwipeRefresh and getRoot return the same object.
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

public final class ContentMountainDetailBinding implements ViewBinding {
  @NonNull
  private final ColoredRefreshLayout rootView;

  @NonNull
  public final ColoredRefreshLayout mountainDetailSwipeRefresh;

  private ContentMountainDetailBinding(@NonNull ColoredRefreshLayout rootView,
      @NonNull ColoredRefreshLayout mountainDetailSwipeRefresh) {
    this.rootView = rootView;
    this.mountainDetailSwipeRefresh = mountainDetailSwipeRefresh;
  }

  @Override
  @NonNull
  public ColoredRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMountainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMountainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_mountain_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMountainDetailBinding bind(@NonNull View rootView) {
    // This check is written out because no findViewById call follows. Without it, a null root
    // would pass through both casts and be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ColoredRefreshLayout mountainDetailSwipeRefresh = (ColoredRefreshLayout) rootView;

    return new ContentMountainDetailBinding((ColoredRefreshLayout) rootView,
        mountainDetailSwipeRefresh);
  }
}
