/*
 * Wraps the feedback layout, whose root is a RelativeLayout, in a binding with no child view
 * fields; only getRoot exposes a view.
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

import java.util.Objects;

public final class ContentFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ContentFeedbackBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root stays unattached until the addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.content_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFeedbackBinding bind(@NonNull View rootView) {
    // Without child lookups, the only checks are this null test and the cast below. The cast
    // throws ClassCastException for a root that is not a RelativeLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new ContentFeedbackBinding((RelativeLayout) rootView);
  }
}
