/*
 * Binds the intro-page layout, whose root is a FragmentContainerView and also its only bound view:
 * inflate builds R.layout.content_intro_page, and bind wraps that root in the holder with no child
 * lookups and so no missing-view error.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ContentIntroPageBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView introPageFragmentContainer;

  private ContentIntroPageBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView introPageFragmentContainer) {
    this.rootView = rootView;
    this.introPageFragmentContainer = introPageFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentIntroPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentIntroPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_intro_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentIntroPageBinding bind(@NonNull View rootView) {
    // With no findViewById calls, this check is the only null guard. It fails fast, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as rootView. A root of any other type fails here with
    // ClassCastException.
    FragmentContainerView introPageFragmentContainer = (FragmentContainerView) rootView;

    return new ContentIntroPageBinding((FragmentContainerView) rootView,
        introPageFragmentContainer);
  }
}
