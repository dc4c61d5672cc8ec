/*
 * Binds the fragment_settings layout, whose root is a ColoredRefreshLayout holding a network block
 * and a recycler block. The inflate overloads inflate the layout and pass the root to bind. bind
 * finds the network and recycler blocks by id and wraps each in a nested binding, then uses the
 * root itself as the swipe-refresh view. The instance is built only after both lookups succeed.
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

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ColoredRefreshLayout rootView;

  @NonNull
  public final MergeNetworkBinding settingsNetwork;

  @NonNull
  public final MergeRecyclerBinding settingsRecycler;

  /**
   * Same object as rootView: bind casts the root itself here, so this field and getRoot() return
   * one view.
   */
  @NonNull
  public final ColoredRefreshLayout settingsSwipeRefresh;

  private FragmentSettingsBinding(@NonNull ColoredRefreshLayout rootView,
      @NonNull MergeNetworkBinding settingsNetwork, @NonNull MergeRecyclerBinding settingsRecycler,
      @NonNull ColoredRefreshLayout settingsSwipeRefresh) {
    this.rootView = rootView;
    this.settingsNetwork = settingsNetwork;
    this.settingsRecycler = settingsRecycler;
    this.settingsSwipeRefresh = settingsSwipeRefresh;
  }

  @Override
  @NonNull
  public ColoredRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes layout parameters; attachToParent
    // true then adds the root via addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The network block is looked up first, so when both blocks are missing the exception names
      // settings_network.
      id = R.id.settings_network;
      View settingsNetwork = ViewBindings.findChildViewById(rootView, id);
      if (settingsNetwork == null) {
        break missingId;
      }
      MergeNetworkBinding binding_settingsNetwork = MergeNetworkBinding.bind(settingsNetwork);

      id = R.id.settings_recycler;
      View settingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycler == null) {
        break missingId;
      }
      // The nested bind runs before the root casts; an exception from it leaves without building
      // the instance.
      MergeRecyclerBinding binding_settingsRecycler = MergeRecyclerBinding.bind(settingsRecycler);

      // Unlike the search index binding, the root is cast only after both lookups, so a missing
      // block is reported before a wrong root type.
      ColoredRefreshLayout settingsSwipeRefresh = (ColoredRefreshLayout) rootView;

      // The root is passed twice, once as the root field and once as the swipe-refresh field.
      return new FragmentSettingsBinding((ColoredRefreshLayout) rootView, binding_settingsNetwork,
          binding_settingsRecycler, settingsSwipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
