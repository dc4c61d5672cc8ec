/*
 * Binds the activity_theme_preference layout's CoordinatorLayout root, along with nested bindings
 * for its recycler and toolbar. Both inflate methods funnel into bind. bind resolves the recycler
 * id and then the toolbar id, wrapping each view with MergeRecyclerBinding.bind or
 * MergeToolbarClearBinding.bind. The first id it cannot resolve raises a NullPointerException
 * carrying that id's resource name.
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

public final class ActivityThemePreferenceBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MergeRecyclerBinding themePreferencesRecycler;

  /**
   * Holds the MergeToolbarClearBinding built from the view with id theme_preferences_toolbar.
   */
  @NonNull
  public final MergeToolbarClearBinding themePreferencesToolbar;

  private ActivityThemePreferenceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding themePreferencesRecycler,
      @NonNull MergeToolbarClearBinding themePreferencesToolbar) {
    this.rootView = rootView;
    this.themePreferencesRecycler = themePreferencesRecycler;
    this.themePreferencesToolbar = themePreferencesToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here; with false it returns the inflated root itself, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_theme_preference, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemePreferenceBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.theme_preferences_recycler;
      // Found as a plain View because only its nested binding is kept.
      View themePreferencesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (themePreferencesRecycler == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so if it throws, no toolbar check happens.
      MergeRecyclerBinding binding_themePreferencesRecycler = MergeRecyclerBinding.bind(themePreferencesRecycler);

      id = R.id.theme_preferences_toolbar;
      View themePreferencesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (themePreferencesToolbar == null) {
        break missingId;
      }
      MergeToolbarClearBinding binding_themePreferencesToolbar = MergeToolbarClearBinding.bind(themePreferencesToolbar);

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
      return new ActivityThemePreferenceBinding((CoordinatorLayout) rootView,
          binding_themePreferencesRecycler, binding_themePreferencesToolbar);
    }
    // When both views are missing, only the recycler is named, since its break comes first and id
    // is never reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
