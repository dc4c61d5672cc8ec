/*
 * Binds the main content layout, whose root is a ViewPager2 and the only view bound: inflate
 * builds R.layout.content_main, and bind wraps the root, which serves as both getRoot() and
 * mainPager.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torlador.ui.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 mainPager;

  private ContentMainBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 mainPager) {
    this.rootView = rootView;
    this.mainPager = mainPager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Apart from a wrong root type, this is the only failure. There is no child lookup that could
    // report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 mainPager = (ViewPager2) rootView;

    return new ContentMainBinding((ViewPager2) rootView, mainPager);
  }
}
