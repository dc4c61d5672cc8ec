/*
 * Binds the activity_privacy_preference layout, a CoordinatorLayout holding a recycler and a
 * toolbar, each wrapped in its own nested binding. inflate builds the tree and forwards the root
 * to bind. bind finds both ids in order and builds MergeRecyclerBinding and
 * MergeToolbarClearBinding from the views. If either id is absent, it throws a
 * NullPointerException naming the first absent one.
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

public final class ActivityPrivacyPreferenceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding built from the view with id privacy_preferences_recycler, not that
   * view itself.
   */
  @NonNull
  public final MergeRecyclerBinding privacyPreferencesRecycler;

  @NonNull
  public final MergeToolbarClearBinding privacyPreferencesToolbar;

  private ActivityPrivacyPreferenceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding privacyPreferencesRecycler,
      @NonNull MergeToolbarClearBinding privacyPreferencesToolbar) {
    this.rootView = rootView;
    this.privacyPreferencesRecycler = privacyPreferencesRecycler;
    this.privacyPreferencesToolbar = privacyPreferencesToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, while parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.activity_privacy_preference, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPreferenceBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.privacy_preferences_recycler;
      View privacyPreferencesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (privacyPreferencesRecycler == null) {
        break missingId;
      }
      // Built before the toolbar is looked up, so if this call throws, the toolbar id is never
      // checked.
      MergeRecyclerBinding binding_privacyPreferencesRecycler = MergeRecyclerBinding.bind(privacyPreferencesRecycler);

      id = R.id.privacy_preferences_toolbar;
      View privacyPreferencesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (privacyPreferencesToolbar == null) {
        break missingId;
      }
      MergeToolbarClearBinding binding_privacyPreferencesToolbar = MergeToolbarClearBinding.bind(privacyPreferencesToolbar);

      // The cast requires the root to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new ActivityPrivacyPreferenceBinding((CoordinatorLayout) rootView,
          binding_privacyPreferencesRecycler, binding_privacyPreferencesToolbar);
    }
    // If only the toolbar is missing, id still holds R.id.privacy_preferences_toolbar, giving
    // "Missing required view with ID: com.torlador.ui:id/privacy_preferences_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
