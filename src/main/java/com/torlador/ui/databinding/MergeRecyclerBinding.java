/*
 * Binds merge_recycler, which holds a RecyclerView and an included progress layout. bind finds the
 * merge_progress view and turns it into a nested MergeProgressBarBinding. It then finds the
 * recycler and casts the root to FrameLayout. Callers reach the indicator as
 * mergeProgress.progressBar.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Binds merge_recycler: the list and the progress include over it.
 */
public final class MergeRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is a nested binding rather than a View, so the include's own children are available
   * through it.
   */
  @NonNull
  public final MergeProgressBarBinding mergeProgress;

  @NonNull
  public final RecyclerView recycler;

  private MergeRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull MergeProgressBarBinding mergeProgress, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.mergeProgress = mergeProgress;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload gives a detached FrameLayout that the caller adds later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merge_recycler, parent, false);
    if (attachToParent) {
      // The root is added only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.merge_progress;
      // This lookup is typed as View because the included layout is bound by its own class on the
      // next line.
      View mergeProgress = ViewBindings.findChildViewById(rootView, id);
      if (mergeProgress == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException for progress_bar before the
      // recycler is ever checked.
      MergeProgressBarBinding binding_mergeProgress = MergeProgressBarBinding.bind(mergeProgress);

      // The recycler is looked up after the include, so a missing include is reported first, even
      // when the recycler is missing as well.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The nested binding is stored rather than the raw include view.
      return new MergeRecyclerBinding((FrameLayout) rootView, binding_mergeProgress, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
