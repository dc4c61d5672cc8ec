/*
 * Binds the what's-new screen, whose layout holds only two children, each wrapped in its own
 * nested binding: a recycler section and a clear toolbar. bind looks up the recycler and then the
 * toolbar by id, binds each one before moving on, and builds the object only if both are present.
 * Otherwise it throws, naming the first id that was missing.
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

public final class ActivityWhatsNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Both public fields are nested bindings, so callers reach the actual recycler and toolbar
   * widgets through their fields.
   */
  @NonNull
  public final MergeRecyclerBinding whatsNewRecycler;

  @NonNull
  public final MergeToolbarClearBinding whatsNewToolbar;

  private ActivityWhatsNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding whatsNewRecycler,
      @NonNull MergeToolbarClearBinding whatsNewToolbar) {
    this.rootView = rootView;
    this.whatsNewRecycler = whatsNewRecycler;
    this.whatsNewToolbar = whatsNewToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, which bind requires because it casts that root
    // to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhatsNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The recycler is checked first. If both ids are absent, the exception names the recycler's
    // id.
    missingId: {
      id = R.id.whats_new_recycler;
      View whatsNewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewRecycler == null) {
        break missingId;
      }
      // The nested bind sees only a view that passed the null check. Failures inside it propagate
      // out of this method unchanged.
      MergeRecyclerBinding binding_whatsNewRecycler = MergeRecyclerBinding.bind(whatsNewRecycler);

      id = R.id.whats_new_toolbar;
      View whatsNewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewToolbar == null) {
        break missingId;
      }
      MergeToolbarClearBinding binding_whatsNewToolbar = MergeToolbarClearBinding.bind(whatsNewToolbar);

      // Throws ClassCastException if the supplied root is not a CoordinatorLayout.
      return new ActivityWhatsNewBinding((CoordinatorLayout) rootView, binding_whatsNewRecycler,
          binding_whatsNewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
