/*
 * Binds the about screen layout to typed fields: inflate creates the view tree and hands its root
 * to bind, which finds two included sub-layouts by id and wraps each in its own binding. A missing
 * id makes bind throw rather than return a partial object.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the included recycler sub-layout rather than holding a bare view.
   */
  @NonNull
  public final MergeRecyclerBinding aboutRecycler;

  @NonNull
  public final MergeToolbarClearBinding aboutToolbar;

  private ActivityAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding aboutRecycler, @NonNull MergeToolbarClearBinding aboutToolbar) {
    this.rootView = rootView;
    this.aboutRecycler = aboutRecycler;
    this.aboutToolbar = aboutToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and attaching
    // is done separately by addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      View aboutRecycler;
      id = R.id.about_recycler;
      aboutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (aboutRecycler == null) {
        break missingId;
      }
      // Each view that is found is bound as the root of its own sub-layout before the next lookup
      // runs.
      MergeRecyclerBinding binding_aboutRecycler = MergeRecyclerBinding.bind(aboutRecycler);

      View aboutToolbar;
      id = R.id.about_toolbar;
      aboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutToolbar == null) {
        break missingId;
      }
      MergeToolbarClearBinding binding_aboutToolbar = MergeToolbarClearBinding.bind(aboutToolbar);

      return new ActivityAboutBinding((CoordinatorLayout) rootView, binding_aboutRecycler,
          binding_aboutToolbar);
    }
    // id still holds the lookup that failed, for example about_toolbar when the recycler was found
    // but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
