/*
 * Collects the two includes of an inflated activity_in_app_preferences layout, the preference
 * recycler and the toolbar, each wrapped in its own nested binding, and keeps them with the
 * CoordinatorLayout root. Both inflate overloads end in bind, which either returns a binding built
 * from views it found or throws, so callers never receive a half-filled instance.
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

/**
 * Binds activity_in_app_preferences: the toolbar include and the preference list.
 */
public final class ActivityInAppPreferencesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MergeRecyclerBinding inAppPreferencesRecycler;

  @NonNull
  public final MergeToolbarBinding inAppPreferencesToolbar;

  private ActivityInAppPreferencesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding inAppPreferencesRecycler,
      @NonNull MergeToolbarBinding inAppPreferencesToolbar) {
    this.rootView = rootView;
    this.inAppPreferencesRecycler = inAppPreferencesRecycler;
    this.inAppPreferencesToolbar = inAppPreferencesToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and asks for no attaching, so the root is created detached and without
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here, and attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_in_app_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a null result breaks out with id naming the
    // first missing view. For example, with the recycler present but the toolbar absent, id is
    // left as R.id.in_app_preferences_toolbar.
    missingId: {
      id = R.id.in_app_preferences_recycler;
      View inAppPreferencesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inAppPreferencesRecycler == null) {
        break missingId;
      }
      MergeRecyclerBinding binding_inAppPreferencesRecycler = MergeRecyclerBinding.bind(inAppPreferencesRecycler);

      id = R.id.in_app_preferences_toolbar;
      View inAppPreferencesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inAppPreferencesToolbar == null) {
        break missingId;
      }
      MergeToolbarBinding binding_inAppPreferencesToolbar = MergeToolbarBinding.bind(inAppPreferencesToolbar);

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityInAppPreferencesBinding((CoordinatorLayout) rootView,
          binding_inAppPreferencesRecycler, binding_inAppPreferencesToolbar);
    }
    // The resource name of the last id tried becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
