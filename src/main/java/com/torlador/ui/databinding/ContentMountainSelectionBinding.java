/*
 * Gives typed access to the views of the content_mountain_selection layout, whose root is a
 * ColoredRefreshLayout holding a FrameLayout, a LinearLayout and a
 * MountainSelectionSearchViewHeader. The inflate overloads produce the root and pass it to bind,
 * which finds the three child ids in order, stops at the first missing one, and takes the refresh
 * layout from the root itself. getRoot and mountainSelectionSwipeRefresh thus return the same
 * object.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;
import com.torlador.ui.feature.location.MountainSelectionSearchViewHeader;
import com.torlador.ui.view.swiperefresh.ColoredRefreshLayout;

public final class ContentMountainSelectionBinding implements ViewBinding {
  @NonNull
  private final ColoredRefreshLayout rootView;

  @NonNull
  public final LinearLayout mountainSelectionInnerContainer;

  @NonNull
  public final FrameLayout mountainSelectionOuterContainer;

  @NonNull
  public final MountainSelectionSearchViewHeader mountainSelectionSearchHeader;

  @NonNull
  public final ColoredRefreshLayout mountainSelectionSwipeRefresh;

  /**
   * Private, so instances only come from bind with every child view already confirmed non-null.
   */
  private ContentMountainSelectionBinding(@NonNull ColoredRefreshLayout rootView,
      @NonNull LinearLayout mountainSelectionInnerContainer,
      @NonNull FrameLayout mountainSelectionOuterContainer,
      @NonNull MountainSelectionSearchViewHeader mountainSelectionSearchHeader,
      @NonNull ColoredRefreshLayout mountainSelectionSwipeRefresh) {
    this.rootView = rootView;
    this.mountainSelectionInnerContainer = mountainSelectionInnerContainer;
    this.mountainSelectionOuterContainer = mountainSelectionOuterContainer;
    this.mountainSelectionSearchHeader = mountainSelectionSearchHeader;
    this.mountainSelectionSwipeRefresh = mountainSelectionSwipeRefresh;
  }

  @Override
  @NonNull
  public ColoredRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMountainSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMountainSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the optional parent only supplies
    // its layout params, and attaching follows below.
    View root = inflater.inflate(R.layout.content_mountain_selection, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMountainSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: with both the inner container and the search
      // header missing, the message names mountain_selection_inner_container.
      id = R.id.mountain_selection_inner_container;
      LinearLayout mountainSelectionInnerContainer = rootView.findViewById(id);
      if (mountainSelectionInnerContainer == null) {
        break missingId;
      }

      id = R.id.mountain_selection_outer_container;
      FrameLayout mountainSelectionOuterContainer = rootView.findViewById(id);
      if (mountainSelectionOuterContainer == null) {
        break missingId;
      }

      id = R.id.mountain_selection_search_header;
      MountainSelectionSearchViewHeader mountainSelectionSearchHeader = rootView.findViewById(id);
      if (mountainSelectionSearchHeader == null) {
        break missingId;
      }

      // The refresh layout is the root, so it is cast rather than searched for. A root of another
      // type throws ClassCastException after the three lookups have passed.
      ColoredRefreshLayout mountainSelectionSwipeRefresh = (ColoredRefreshLayout) rootView;

      return new ContentMountainSelectionBinding((ColoredRefreshLayout) rootView,
          mountainSelectionInnerContainer, mountainSelectionOuterContainer,
          mountainSelectionSearchHeader, mountainSelectionSwipeRefresh);
    }
    // Reached only by a break, so id is the first lookup that returned null. Its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
