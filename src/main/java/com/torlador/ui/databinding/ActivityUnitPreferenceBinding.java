/*
 * Binds the activity_unit_preference layout, whose CoordinatorLayout root holds a recycler and a
 * toolbar that are each exposed through a nested binding. The inflate methods create the tree and
 * pass its root to bind. bind checks the recycler id before the toolbar id and wraps each found
 * view. Any absent id ends the call with a NullPointerException naming the first one missed.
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

public final class ActivityUnitPreferenceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the MergeRecyclerBinding made from the view with id unit_preferences_recycler, not the
   * view.
   */
  @NonNull
  public final MergeRecyclerBinding unitPreferencesRecycler;

  @NonNull
  public final MergeToolbarClearBinding unitPreferencesToolbar;

  private ActivityUnitPreferenceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding unitPreferencesRecycler,
      @NonNull MergeToolbarClearBinding unitPreferencesToolbar) {
    this.rootView = rootView;
    this.unitPreferencesRecycler = unitPreferencesRecycler;
    this.unitPreferencesToolbar = unitPreferencesToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false makes inflate return the new root rather than parent, while parent still shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_unit_preference, parent, false);
    // parent cannot be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitPreferenceBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.unit_preferences_recycler;
      View unitPreferencesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (unitPreferencesRecycler == null) {
        break missingId;
      }
      // Built before the toolbar is looked up, so if this call throws, the toolbar check is
      // skipped.
      MergeRecyclerBinding binding_unitPreferencesRecycler = MergeRecyclerBinding.bind(unitPreferencesRecycler);

      id = R.id.unit_preferences_toolbar;
      View unitPreferencesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (unitPreferencesToolbar == null) {
        break missingId;
      }
      MergeToolbarClearBinding binding_unitPreferencesToolbar = MergeToolbarClearBinding.bind(unitPreferencesToolbar);

      // Any root type other than CoordinatorLayout fails this cast with ClassCastException.
      return new ActivityUnitPreferenceBinding((CoordinatorLayout) rootView,
          binding_unitPreferencesRecycler, binding_unitPreferencesToolbar);
    }
    // A missing toolbar with a present recycler leaves id as R.id.unit_preferences_toolbar, so
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
