/*
 * Wraps the content_my_base_camp layout. Its root is itself a ColoredRefreshLayout, so rootView
 * and myBaseCampSwipeRefresh refer to one object. Both inflate overloads end in bind, and callers
 * may also pass an existing root to bind directly. getRoot then hands that view back for placing
 * on screen.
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

public final class ContentMyBaseCampBinding implements ViewBinding {
  @NonNull
  private final ColoredRefreshLayout rootView;

  @NonNull
  public final ColoredRefreshLayout myBaseCampSwipeRefresh;

  private ContentMyBaseCampBinding(@NonNull ColoredRefreshLayout rootView,
      @NonNull ColoredRefreshLayout myBaseCampSwipeRefresh) {
    this.rootView = rootView;
    this.myBaseCampSwipeRefresh = myBaseCampSwipeRefresh;
  }

  @Override
  @NonNull
  public ColoredRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyBaseCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyBaseCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false lets it build the root's layout params from that
    // parent without attaching it; attaching happens in the branch below. The one-argument
    // overload passes no parent, so the root gets no parent-derived params.
    View root = inflater.inflate(R.layout.content_my_base_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyBaseCampBinding bind(@NonNull View rootView) {
    // Casting null raises no error in Java, so without this check a null root would be stored in
    // the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ColoredRefreshLayout myBaseCampSwipeRefresh = (ColoredRefreshLayout) rootView;

    return new ContentMyBaseCampBinding((ColoredRefreshLayout) rootView, myBaseCampSwipeRefresh);
  }
}
