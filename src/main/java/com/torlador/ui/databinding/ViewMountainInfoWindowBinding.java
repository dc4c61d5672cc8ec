/*
 * Binds the mountain info window layout, a RelativeLayout with two text views, to typed fields.
 * inflate creates the tree and passes its root to bind. bind finds both text views by id and
 * throws, naming the first one absent; otherwise it builds the binding through the private
 * constructor, so both fields are always non-null.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ViewMountainInfoWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView itemMountainInfoWindowMountainName;

  @NonNull
  public final AppCompatTextView itemMountainInfoWindowMountainState;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ViewMountainInfoWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView itemMountainInfoWindowMountainName,
      @NonNull AppCompatTextView itemMountainInfoWindowMountainState) {
    this.rootView = rootView;
    this.itemMountainInfoWindowMountainName = itemMountainInfoWindowMountainName;
    this.itemMountainInfoWindowMountainState = itemMountainInfoWindowMountainState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMountainInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMountainInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the returned view is the new root; parent, if
    // given, still shapes the root's layout params and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_mountain_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMountainInfoWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.item_mountain_info_window_mountain_name;
      AppCompatTextView itemMountainInfoWindowMountainName = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainInfoWindowMountainName == null) {
        break missingId;
      }

      // This lookup runs only after the name view was found, so when both views are absent the
      // exception names item_mountain_info_window_mountain_name.
      id = R.id.item_mountain_info_window_mountain_state;
      AppCompatTextView itemMountainInfoWindowMountainState = ViewBindings.findChildViewById(rootView, id);
      if (itemMountainInfoWindowMountainState == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ViewMountainInfoWindowBinding((RelativeLayout) rootView,
          itemMountainInfoWindowMountainName, itemMountainInfoWindowMountainState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
