/*
 * Binds merge_toolbar, an AppBarLayout root that holds a Toolbar. bind uses the root itself as the
 * app bar, so the only id it looks up is toolbar. A missing toolbar throws a NullPointerException
 * naming it, and a root that is not an AppBarLayout throws ClassCastException.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torlador.ui.R;

/**
 * Binds merge_toolbar. The app bar is the root; an including layout's id replaces app_bar on it.
 */
public final class MergeToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * appBar and rootView refer to the same object, set from one cast of the root.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  private MergeToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns an unattached app bar with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merge_toolbar, parent, false);
    if (attachToParent) {
      // Attaching is manual and needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar is not looked up by id, so whatever id the root carries, this step cannot fail
      // the missing-view check.
      AppBarLayout appBar = (AppBarLayout) rootView;

      id = R.id.toolbar;
      // The toolbar lookup is the only check that can break out of the block.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time here, and both casts act on the same view.
      return new MergeToolbarBinding((AppBarLayout) rootView, appBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
