/*
 * Binds merge_toolbar_fixed: the AppBarLayout root is exposed as appbarFixed, and the Toolbar
 * under it as toolbarFixed. Both inflate overloads inflate the layout against an optional parent,
 * attach only on request, and then bind. bind requires only toolbar_fixed, and it casts the root
 * to AppBarLayout before the lookup.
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
 * Binds merge_toolbar_fixed, the fixed app bar and its toolbar.
 */
public final class MergeToolbarFixedBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * appbarFixed is another reference to the private rootView.
   */
  @NonNull
  public final AppBarLayout appbarFixed;

  @NonNull
  public final Toolbar toolbarFixed;

  private MergeToolbarFixedBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbarFixed, @NonNull Toolbar toolbarFixed) {
    this.rootView = rootView;
    this.appbarFixed = appbarFixed;
    this.toolbarFixed = toolbarFixed;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeToolbarFixedBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this overload gives a root that has no parent and no resolved container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeToolbarFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merge_toolbar_fixed, parent, false);
    if (attachToParent) {
      // The parent must be non-null here, because attachToParent true reaches addView directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeToolbarFixedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar comes from a cast of the root, not from a lookup, so it never breaks out of
      // the block.
      AppBarLayout appbarFixed = (AppBarLayout) rootView;

      id = R.id.toolbar_fixed;
      // If this lookup returns null, the message names toolbar_fixed, since that is the only id
      // assigned.
      Toolbar toolbarFixed = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFixed == null) {
        break missingId;
      }

      // The same root object fills both the rootView and appbarFixed slots.
      return new MergeToolbarFixedBinding((AppBarLayout) rootView, appbarFixed, toolbarFixed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
