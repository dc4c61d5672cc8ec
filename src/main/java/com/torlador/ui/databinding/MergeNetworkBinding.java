/*
 * Binds merge_network, the no-connection banner, and exposes its text view as networkBanner.
 * inflate inflates the layout against an optional parent, adds it only when asked, and then calls
 * bind. bind requires network_banner under the root and casts the root to FrameLayout.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Binds merge_network: the no-connection banner.
 */
public final class MergeNetworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The banner is a text view child of the root, found by its id during bind.
   */
  @NonNull
  public final AppCompatTextView networkBanner;

  private MergeNetworkBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView networkBanner) {
    this.rootView = rootView;
    this.networkBanner = networkBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Callers that do not want the banner placed in a container yet use this overload, which
    // returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merge_network, parent, false);
    if (attachToParent) {
      // This step requires a non-null parent, because addView is called directly on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The banner is the only required view, so a failed bind always reports network_banner.
      id = R.id.network_banner;
      AppCompatTextView networkBanner = ViewBindings.findChildViewById(rootView, id);
      if (networkBanner == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MergeNetworkBinding((FrameLayout) rootView, networkBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
