/*
 * Wraps the content_theme_preference layout, whose root must be a RelativeLayout. Both inflate
 * overloads create the tree and pass its root to bind. No child views are looked up, so the holder
 * exposes only the root.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ContentThemePreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentThemePreferenceBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentThemePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentThemePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.content_theme_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentThemePreferenceBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are the only ways bind can fail: null
    // gives NullPointerException, and a root of another type gives ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentThemePreferenceBinding((RelativeLayout) rootView);
  }
}
