/*
 * Finds the toolbar include, the ViewPager2 and the BottomNavigationView inside an inflated
 * activity_main layout and holds them with the LinearLayout root, with the toolbar wrapped in its
 * own nested binding. Both inflate overloads pass through bind, which returns only once all three
 * views are found and otherwise throws.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlador.ui.R;

/**
 * Binds activity_main: the toolbar include, the tab pager and the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView mainBottomNavigationView;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final MergeToolbarBinding mainToolbar;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView mainBottomNavigationView, @NonNull ViewPager2 mainPager,
      @NonNull MergeToolbarBinding mainToolbar) {
    this.rootView = rootView;
    this.mainBottomNavigationView = mainBottomNavigationView;
    this.mainPager = mainPager;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView by hand keeps the parent-based layout
    // params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id-name order and stop at the first null. If all three views are missing, the
    // message names main_bottom_navigation_view.
    missingId: {
      id = R.id.main_bottom_navigation_view;
      BottomNavigationView mainBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.main_pager;
      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment.
      ViewPager2 mainPager = ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      MergeToolbarBinding binding_mainToolbar = MergeToolbarBinding.bind(mainToolbar);

      // The cast requires the root to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, mainBottomNavigationView, mainPager,
          binding_mainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
