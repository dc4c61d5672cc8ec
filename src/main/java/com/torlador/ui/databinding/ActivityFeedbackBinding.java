/*
 * Wraps the feedback layout, whose two children are both included layouts. Each one is found as a
 * plain View and then wrapped in its own binding class. Inflation produces the root and passes it
 * to bind. bind throws naming the first absent id, or returns a holder of the two nested bindings.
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

/**
 * Binds activity_feedback: the toolbar include and the feedback list.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * The root given to bind, cast to CoordinatorLayout, and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MergeRecyclerBinding feedbackRecycler;

  @NonNull
  public final MergeToolbarClearBinding feedbackToolbar;

  private ActivityFeedbackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeRecyclerBinding feedbackRecycler,
      @NonNull MergeToolbarClearBinding feedbackToolbar) {
    this.rootView = rootView;
    this.feedbackRecycler = feedbackRecycler;
    this.feedbackToolbar = feedbackToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root; addView then attaches
    // only on request, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedback_recycler;
      View feedbackRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecycler == null) {
        break missingId;
      }
      // The recycler include is wrapped right after it is found and before the toolbar is
      // searched. If the toolbar turns out to be missing, this wrapper is discarded along with the
      // failed call.
      MergeRecyclerBinding binding_feedbackRecycler = MergeRecyclerBinding.bind(feedbackRecycler);

      id = R.id.feedback_toolbar;
      View feedbackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackToolbar == null) {
        break missingId;
      }
      // The toolbar include uses the clear-variant toolbar binding, not MergeToolbarBinding. Its
      // inner views are accessed through binding_feedbackToolbar.
      MergeToolbarClearBinding binding_feedbackToolbar = MergeToolbarClearBinding.bind(feedbackToolbar);

      return new ActivityFeedbackBinding((CoordinatorLayout) rootView, binding_feedbackRecycler,
          binding_feedbackToolbar);
    }
    // id is the include that was not found, either the recycler or the toolbar, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
