/*
 * Binds content_offline_map_index, whose root ColoredRefreshLayout doubles as the
 * offlineMapIndexSwipeRefresh field. The inflate overloads build the tree and call bind. bind only
 * checks for a null root and casts it, since no child is looked up.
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

public final class ContentOfflineMapIndexBinding implements ViewBinding {
  @NonNull
  private final ColoredRefreshLayout rootView;

  @NonNull
  public final ColoredRefreshLayout offlineMapIndexSwipeRefresh;

  private ContentOfflineMapIndexBinding(@NonNull ColoredRefreshLayout rootView,
      @NonNull ColoredRefreshLayout offlineMapIndexSwipeRefresh) {
    this.rootView = rootView;
    this.offlineMapIndexSwipeRefresh = offlineMapIndexSwipeRefresh;
  }

  @Override
  @NonNull
  public ColoredRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOfflineMapIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOfflineMapIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_offline_map_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOfflineMapIndexBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would slip into the
    // binding. The check stops that with a NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ColoredRefreshLayout offlineMapIndexSwipeRefresh = (ColoredRefreshLayout) rootView;

    return new ContentOfflineMapIndexBinding((ColoredRefreshLayout) rootView,
        offlineMapIndexSwipeRefresh);
  }
}
