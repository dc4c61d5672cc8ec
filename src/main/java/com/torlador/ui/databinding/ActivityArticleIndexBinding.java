/*
 * Gives typed access to the four children of the activity_article_index layout. Both inflate
 * overloads end in bind, which finds each child by id. The network, recycler and toolbar children
 * are wrapped in their own binding classes, while the swipe-refresh layout is stored as found. A
 * missing child ends binding with a NullPointerException that names it.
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
import com.torlador.ui.view.swiperefresh.ColoredRefreshLayout;

public final class ActivityArticleIndexBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MergeNetworkBinding articleIndexNetwork;

  @NonNull
  public final MergeRecyclerBinding articleIndexRecycler;

  @NonNull
  public final ColoredRefreshLayout articleIndexSwipeRefresh;

  @NonNull
  public final MergeToolbarBinding articleIndexToolbar;

  private ActivityArticleIndexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeNetworkBinding articleIndexNetwork,
      @NonNull MergeRecyclerBinding articleIndexRecycler,
      @NonNull ColoredRefreshLayout articleIndexSwipeRefresh,
      @NonNull MergeToolbarBinding articleIndexToolbar) {
    this.rootView = rootView;
    this.articleIndexNetwork = articleIndexNetwork;
    this.articleIndexRecycler = articleIndexRecycler;
    this.articleIndexSwipeRefresh = articleIndexSwipeRefresh;
    this.articleIndexToolbar = articleIndexToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it when the
   * flag is true.
   */
  @NonNull
  public static ActivityArticleIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_article_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks network, recycler, swipe refresh and toolbar in that order. The first one missing is
   * the one named in the exception.
   */
  @NonNull
  public static ActivityArticleIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.article_index_network;
      View articleIndexNetwork = ViewBindings.findChildViewById(rootView, id);
      if (articleIndexNetwork == null) {
        break missingId;
      }
      // The view found under article_index_network becomes the root handed to
      // MergeNetworkBinding.bind. The field keeps that binding, not the view.
      MergeNetworkBinding binding_articleIndexNetwork = MergeNetworkBinding.bind(articleIndexNetwork);

      id = R.id.article_index_recycler;
      View articleIndexRecycler = ViewBindings.findChildViewById(rootView, id);
      if (articleIndexRecycler == null) {
        break missingId;
      }
      MergeRecyclerBinding binding_articleIndexRecycler = MergeRecyclerBinding.bind(articleIndexRecycler);

      id = R.id.article_index_swipe_refresh;
      // A view of another class at this id would pass the null check but fail the implicit cast on
      // assignment.
      ColoredRefreshLayout articleIndexSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (articleIndexSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.article_index_toolbar;
      View articleIndexToolbar = ViewBindings.findChildViewById(rootView, id);
      if (articleIndexToolbar == null) {
        break missingId;
      }
      MergeToolbarBinding binding_articleIndexToolbar = MergeToolbarBinding.bind(articleIndexToolbar);

      // The cast requires the layout's root to be a CoordinatorLayout. Otherwise a
      // ClassCastException is thrown instead of the missing-view message.
      return new ActivityArticleIndexBinding((CoordinatorLayout) rootView,
          binding_articleIndexNetwork, binding_articleIndexRecycler, articleIndexSwipeRefresh,
          binding_articleIndexToolbar);
    }
    // Resolves the id to a name such as "com.torlador.ui:id/article_index_toolbar" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
