/*
 * Binds merge_toolbar_clear: the root AppBarLayout doubles as appBarClear, and toolbar_clear is
 * found under it. The inflate overloads inflate the layout, optionally add it to a parent, and
 * call bind. bind throws a NullPointerException naming toolbar_clear when that view is absent, and
 * throws ClassCastException when the root is not an AppBarLayout.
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
 * Binds merge_toolbar_clear, the transparent app bar and its toolbar.
 */
public final class MergeToolbarClearBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * This field is the same instance as rootView and is exposed publicly because rootView is
   * private.
   */
  @NonNull
  public final AppBarLayout appBarClear;

  @NonNull
  public final Toolbar toolbarClear;

  private MergeToolbarClearBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarClear, @NonNull Toolbar toolbarClear) {
    this.rootView = rootView;
    this.appBarClear = appBarClear;
    this.toolbarClear = toolbarClear;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeToolbarClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this overload when the app bar will be placed into a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeToolbarClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attaching is handled on the next lines.
    View root = inflater.inflate(R.layout.merge_toolbar_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeToolbarClearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type fails before the toolbar is
      // searched.
      AppBarLayout appBarClear = (AppBarLayout) rootView;

      id = R.id.toolbar_clear;
      // The toolbar must be a child of the app bar; the root itself is not a match.
      Toolbar toolbarClear = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClear == null) {
        break missingId;
      }

      return new MergeToolbarClearBinding((AppBarLayout) rootView, appBarClear, toolbarClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of toolbar_clear, the only id checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
