/*
 * Finds the recycler include, a ColoredRefreshLayout and the toolbar include inside an inflated
 * activity_manage_email layout and keeps them with the CoordinatorLayout root. Both includes are
 * wrapped in nested bindings as soon as they are found. inflate always ends in bind, which throws
 * an exception naming the first view it cannot find.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;
import com.torlador.ui.view.swiperefresh.ColoredRefreshLayout;

/**
 * Binds activity_manage_email: the toolbar include and the subscription list in its refresh layout.
 */
public final class ActivityManageEmailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MergeRecyclerBinding manageEmailRecycler;

  @NonNull
  public final ColoredRefreshLayout manageEmailSwipeRefresh;

  @NonNull
  public final MergeToolbarBinding manageEmailToolbar;

  private ActivityManageEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding manageEmailRecycler,
      @NonNull ColoredRefreshLayout manageEmailSwipeRefresh,
      @NonNull MergeToolbarBinding manageEmailToolbar) {
    this.rootView = rootView;
    this.manageEmailRecycler = manageEmailRecycler;
    this.manageEmailSwipeRefresh = manageEmailSwipeRefresh;
    this.manageEmailToolbar = manageEmailToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so no parent-based layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_manage_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the missing view. For example,
    // a layout lacking only the refresh layout reports manage_email_swipe_refresh.
    missingId: {
      id = R.id.manage_email_recycler;
      View manageEmailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (manageEmailRecycler == null) {
        break missingId;
      }
      // The recycler binding is built before the refresh layout and toolbar are checked, so it is
      // discarded if either one is missing.
      MergeRecyclerBinding binding_manageEmailRecycler = MergeRecyclerBinding.bind(manageEmailRecycler);

      id = R.id.manage_email_swipe_refresh;
      // The typed assignment casts the found view and throws ClassCastException if it is not a
      // ColoredRefreshLayout.
      ColoredRefreshLayout manageEmailSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (manageEmailSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.manage_email_toolbar;
      View manageEmailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageEmailToolbar == null) {
        break missingId;
      }
      MergeToolbarBinding binding_manageEmailToolbar = MergeToolbarBinding.bind(manageEmailToolbar);

      return new ActivityManageEmailBinding((CoordinatorLayout) rootView,
          binding_manageEmailRecycler, manageEmailSwipeRefresh, binding_manageEmailToolbar);
    }
    // The resource name of the last id tried becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
