/*
 * Binds the offline map index layout: inflate or bind finds four children beneath a
 * CoordinatorLayout root and keeps them in final fields. Three of them, the floating action
 * button, the recycler and the toolbar, are found as plain views and each wrapped in its own
 * nested binding. The refresh layout is kept directly as a ColoredRefreshLayout.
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

public final class ActivityOfflineMapIndexBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MergeFloatingActionButtonBinding offlineMapIndexFab;

  /**
   * A nested binding, so the list itself is reached through that binding's fields rather than
   * here.
   */
  @NonNull
  public final MergeRecyclerBinding offlineMapIndexRecycler;

  /**
   * Kept as the widget itself, unlike its three siblings, so refresh calls go straight to it.
   */
  @NonNull
  public final ColoredRefreshLayout offlineMapIndexSwipeRefresh;

  @NonNull
  public final MergeToolbarBinding offlineMapIndexToolbar;

  private ActivityOfflineMapIndexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MergeFloatingActionButtonBinding offlineMapIndexFab,
      @NonNull MergeRecyclerBinding offlineMapIndexRecycler,
      @NonNull ColoredRefreshLayout offlineMapIndexSwipeRefresh,
      @NonNull MergeToolbarBinding offlineMapIndexToolbar) {
    this.rootView = rootView;
    this.offlineMapIndexFab = offlineMapIndexFab;
    this.offlineMapIndexRecycler = offlineMapIndexRecycler;
    this.offlineMapIndexSwipeRefresh = offlineMapIndexSwipeRefresh;
    this.offlineMapIndexToolbar = offlineMapIndexToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineMapIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineMapIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when asked, so the parent just lends layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_offline_map_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineMapIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks to the throw, and id keeps the id last tried so the error can name it.
    missingId: {
      id = R.id.offline_map_index_fab;
      View offlineMapIndexFab = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapIndexFab == null) {
        break missingId;
      }
      // The nested bind receives the found view only after its null check; the wrapper, not the
      // raw view, becomes the field.
      MergeFloatingActionButtonBinding binding_offlineMapIndexFab = MergeFloatingActionButtonBinding.bind(offlineMapIndexFab);

      id = R.id.offline_map_index_recycler;
      View offlineMapIndexRecycler = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapIndexRecycler == null) {
        break missingId;
      }
      MergeRecyclerBinding binding_offlineMapIndexRecycler = MergeRecyclerBinding.bind(offlineMapIndexRecycler);

      id = R.id.offline_map_index_swipe_refresh;
      // A typed lookup: a view under this id of another type fails with ClassCastException at this
      // assignment rather than at the null check.
      ColoredRefreshLayout offlineMapIndexSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapIndexSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.offline_map_index_toolbar;
      View offlineMapIndexToolbar = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapIndexToolbar == null) {
        break missingId;
      }
      MergeToolbarBinding binding_offlineMapIndexToolbar = MergeToolbarBinding.bind(offlineMapIndexToolbar);

      // The cast of rootView to CoordinatorLayout throws ClassCastException if the root has
      // another type.
      return new ActivityOfflineMapIndexBinding((CoordinatorLayout) rootView,
          binding_offlineMapIndexFab, binding_offlineMapIndexRecycler,
          offlineMapIndexSwipeRefresh, binding_offlineMapIndexToolbar);
    }
    // The message names the first id not found; for example, if the fab is found but the recycler
    // is not, offline_map_index_recycler's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
