/*
 * Binds the fragment_search_index layout, whose root is itself a ColoredRefreshLayout holding a
 * network block and a recycler block. The inflate overloads inflate the layout and pass the root
 * to bind. bind takes the root as the swipe-refresh view without a lookup, then finds the network
 * and recycler blocks by id and wraps each in its own nested binding. The instance is built only
 * once both lookups succeed.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;
import com.torlador.ui.view.swiperefresh.ColoredRefreshLayout;

public final class FragmentSearchIndexBinding implements ViewBinding {
  @NonNull
  private final ColoredRefreshLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child;
   * getRoot() and this field refer to one view.
   */
  @NonNull
  public final ColoredRefreshLayout searchIndexSwipeRefresh;

  @NonNull
  public final MergeNetworkBinding searchNetwork;

  @NonNull
  public final MergeRecyclerBinding searchRecycler;

  private FragmentSearchIndexBinding(@NonNull ColoredRefreshLayout rootView,
      @NonNull ColoredRefreshLayout searchIndexSwipeRefresh,
      @NonNull MergeNetworkBinding searchNetwork, @NonNull MergeRecyclerBinding searchRecycler) {
    this.rootView = rootView;
    this.searchIndexSwipeRefresh = searchIndexSwipeRefresh;
    this.searchNetwork = searchNetwork;
    this.searchRecycler = searchRecycler;
  }

  @Override
  @NonNull
  public ColoredRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_search_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a ColoredRefreshLayout throws
      // ClassCastException before any id is looked up, and this view can never be reported as
      // missing.
      ColoredRefreshLayout searchIndexSwipeRefresh1 = (ColoredRefreshLayout) rootView;

      // The network block is tried before the recycler, so when both are missing the exception
      // names search_network.
      id = R.id.search_network;
      View searchNetwork = ViewBindings.findChildViewById(rootView, id);
      if (searchNetwork == null) {
        break missingId;
      }
      MergeNetworkBinding binding_searchNetwork = MergeNetworkBinding.bind(searchNetwork);

      id = R.id.search_recycler;
      View searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }
      // After this line both nested bindings exist, so only construction remains.
      MergeRecyclerBinding binding_searchRecycler = MergeRecyclerBinding.bind(searchRecycler);

      // rootView is cast again for the root field; both constructor arguments are therefore the
      // same view.
      return new FragmentSearchIndexBinding((ColoredRefreshLayout) rootView,
          searchIndexSwipeRefresh1, binding_searchNetwork, binding_searchRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
