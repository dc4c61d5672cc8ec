/*
 * Inflates the fragment_base_camp layout, whose root is a ColoredRefreshLayout, and wraps two
 * included sections in their own binding objects, MergeNetworkBinding and MergeRecyclerBinding.
 * bind finds each include's view by id, passes it to that class's bind, and stores the resulting
 * nested binding. The root is stored twice, as rootView and as baseCampSwipeRefresh. A missing
 * include id stops binding with a NullPointerException naming that id.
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

public final class FragmentBaseCampBinding implements ViewBinding {
  @NonNull
  private final ColoredRefreshLayout rootView;

  /**
   * Holds a nested binding, not a view, so the include's children are reached through that
   * object's own fields.
   */
  @NonNull
  public final MergeNetworkBinding baseCampNetwork;

  @NonNull
  public final MergeRecyclerBinding baseCampRecycler;

  @NonNull
  public final ColoredRefreshLayout baseCampSwipeRefresh;

  private FragmentBaseCampBinding(@NonNull ColoredRefreshLayout rootView,
      @NonNull MergeNetworkBinding baseCampNetwork,
      @NonNull MergeRecyclerBinding baseCampRecycler,
      @NonNull ColoredRefreshLayout baseCampSwipeRefresh) {
    this.rootView = rootView;
    this.baseCampNetwork = baseCampNetwork;
    this.baseCampRecycler = baseCampRecycler;
    this.baseCampSwipeRefresh = baseCampSwipeRefresh;
  }

  @Override
  @NonNull
  public ColoredRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseCampBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_camp_network;
      View baseCampNetwork = ViewBindings.findChildViewById(rootView, id);
      if (baseCampNetwork == null) {
        break missingId;
      }
      // The found view is handed to the nested bind before the next lookup, so whatever that call
      // does happens between the two top-level lookups.
      MergeNetworkBinding binding_baseCampNetwork = MergeNetworkBinding.bind(baseCampNetwork);

      id = R.id.base_camp_recycler;
      View baseCampRecycler = ViewBindings.findChildViewById(rootView, id);
      if (baseCampRecycler == null) {
        break missingId;
      }
      MergeRecyclerBinding binding_baseCampRecycler = MergeRecyclerBinding.bind(baseCampRecycler);

      // Same object as rootView. The cast means a root of any other type throws ClassCastException
      // just before the binding is built.
      ColoredRefreshLayout baseCampSwipeRefresh = (ColoredRefreshLayout) rootView;

      return new FragmentBaseCampBinding((ColoredRefreshLayout) rootView,
          binding_baseCampNetwork, binding_baseCampRecycler, baseCampSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
