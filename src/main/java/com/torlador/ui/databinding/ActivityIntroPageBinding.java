/*
 * Ties the activity_intro_page layout to a binding with its CoordinatorLayout root and one
 * FragmentContainerView. inflate builds the tree and optionally attaches it to a parent. bind then
 * looks up the container by ID and throws if it is absent.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ActivityIntroPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView introPageFragmentContainer;

  private ActivityIntroPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView introPageFragmentContainer) {
    this.rootView = rootView;
    this.introPageFragmentContainer = introPageFragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the returned view; the parent, when given, only shapes its
    // layout params, and addView below needs it non-null.
    View root = inflater.inflate(R.layout.activity_intro_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.intro_page_fragment_container;
      FragmentContainerView introPageFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (introPageFragmentContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityIntroPageBinding((CoordinatorLayout) rootView,
          introPageFragmentContainer);
    }
    // Only the container can be missing, so the message always names intro_page_fragment_container
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
