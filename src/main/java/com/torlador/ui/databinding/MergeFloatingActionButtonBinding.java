/*
 * Wraps a layout whose root is itself a floating action button, so the binding's root and its one
 * public field are the same object. The inflate overloads inflate that layout and pass the result
 * to bind. bind checks for null and casts without searching for children.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torlador.ui.R;

public final class MergeFloatingActionButtonBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  private MergeFloatingActionButtonBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton floatingActionButton) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the button is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.merge_floating_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeFloatingActionButtonBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a null root from being
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the floating action button.
    FloatingActionButton floatingActionButton = (FloatingActionButton) rootView;

    return new MergeFloatingActionButtonBinding((FloatingActionButton) rootView,
        floatingActionButton);
  }
}
