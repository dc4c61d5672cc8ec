/*
 * Gives typed access to the views of the content_map_options layout: a TabLayout, three TabItem
 * entries and a ViewPager2, all found under a LinearLayout root. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the five ids in order and either returns an
 * instance with every field set or throws NullPointerException naming the first id it could not
 * find.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.torlador.ui.R;

public final class ContentMapOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabItem mapOptionsBaseMapButton;

  @NonNull
  public final TabItem mapOptionsFilterButton;

  @NonNull
  public final TabItem mapOptionsOverlayButton;

  @NonNull
  public final ViewPager2 mapOptionsPager;

  @NonNull
  public final TabLayout mapOptionsTabLayout;

  /**
   * Only bind calls this, and only after each of the five views has passed its null check.
   */
  private ContentMapOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TabItem mapOptionsBaseMapButton, @NonNull TabItem mapOptionsFilterButton,
      @NonNull TabItem mapOptionsOverlayButton, @NonNull ViewPager2 mapOptionsPager,
      @NonNull TabLayout mapOptionsTabLayout) {
    this.rootView = rootView;
    this.mapOptionsBaseMapButton = mapOptionsBaseMapButton;
    this.mapOptionsFilterButton = mapOptionsFilterButton;
    this.mapOptionsOverlayButton = mapOptionsOverlayButton;
    this.mapOptionsPager = mapOptionsPager;
    this.mapOptionsTabLayout = mapOptionsTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMapOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMapOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Attaching happens below only
    // when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.content_map_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMapOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing: with both the filter
      // button and the pager absent, the message names map_options_filter_button.
      id = R.id.map_options_base_map_button;
      TabItem mapOptionsBaseMapButton = rootView.findViewById(id);
      if (mapOptionsBaseMapButton == null) {
        break missingId;
      }

      id = R.id.map_options_filter_button;
      TabItem mapOptionsFilterButton = rootView.findViewById(id);
      if (mapOptionsFilterButton == null) {
        break missingId;
      }

      id = R.id.map_options_overlay_button;
      TabItem mapOptionsOverlayButton = rootView.findViewById(id);
      if (mapOptionsOverlayButton == null) {
        break missingId;
      }

      id = R.id.map_options_pager;
      ViewPager2 mapOptionsPager = rootView.findViewById(id);
      if (mapOptionsPager == null) {
        break missingId;
      }

      id = R.id.map_options_tab_layout;
      TabLayout mapOptionsTabLayout = rootView.findViewById(id);
      if (mapOptionsTabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even after all five lookups succeed.
      return new ContentMapOptionsBinding((LinearLayout) rootView, mapOptionsBaseMapButton,
          mapOptionsFilterButton, mapOptionsOverlayButton, mapOptionsPager, mapOptionsTabLayout);
    }
    // id holds the lookup that triggered the break, and its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
