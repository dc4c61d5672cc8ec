/*
 * Wraps an inflated search entry row whose only reference is its FrameLayout root, so bind does no
 * lookups and cannot report a missing view.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

/**
 * Binds item_search_entry, a row with no views of its own to look up.
 */
public final class ItemSearchEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemSearchEntryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; root is added to it after inflation.
   */
  @NonNull
  public static ItemSearchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEntryBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is what turns a null argument
    // into a NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemSearchEntryBinding((FrameLayout) rootView);
  }
}
