/*
 * Binds the merge_progress_bar layout and holds its CircularProgressIndicator. It can be used on
 * its own through inflate, or through bind on a view that another layout includes.
 * MergeRecyclerBinding does the latter with its merge_progress view. bind requires progress_bar
 * under the given root and casts that root to FrameLayout.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torlador.ui.R;

/**
 * Binds merge_progress_bar: the progress indicator of an included progress layout.
 */
public final class MergeProgressBarBinding implements ViewBinding {
  /**
   * This root is the included view itself when the binding is made from MergeRecyclerBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The indicator is a child of the root, never the root, so progress_bar has to be an id below
   * the FrameLayout.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  private MergeProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached first, so the layout params come from parent but ownership
    // is settled afterwards.
    View root = inflater.inflate(R.layout.merge_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When called for an include, this lookup runs under the included view, so a missing
      // progress_bar is reported from here and not by the outer binding.
      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The FrameLayout cast requires the root, or the included view, to be a FrameLayout.
      return new MergeProgressBarBinding((FrameLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
