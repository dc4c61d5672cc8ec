/*
 * Inflates or wraps the view_upgrade layout and exposes its button, center frame and header text
 * as typed fields. Both inflate overloads end in bind, which looks up each child by ID in a fixed
 * order and stops at the first one that is absent. A binding therefore exists only when all three
 * views were found. getRoot returns the RelativeLayout that callers add to a window or parent.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ViewUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton viewUpgradeButton;

  @NonNull
  public final FrameLayout viewUpgradeCenterView;

  @NonNull
  public final AppCompatTextView viewUpgradeHeaderText;

  private ViewUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton viewUpgradeButton, @NonNull FrameLayout viewUpgradeCenterView,
      @NonNull AppCompatTextView viewUpgradeHeaderText) {
    this.rootView = rootView;
    this.viewUpgradeButton = viewUpgradeButton;
    this.viewUpgradeCenterView = viewUpgradeCenterView;
    this.viewUpgradeHeaderText = viewUpgradeHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the view returned is the layout root itself
    // rather than the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.view_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. At that point id still
    // holds the ID being looked up, so the message names the first missing view.
    missingId: {
      id = R.id.view_upgrade_button;
      AppCompatButton viewUpgradeButton = rootView.findViewById(id);
      if (viewUpgradeButton == null) {
        break missingId;
      }

      id = R.id.view_upgrade_center_view;
      FrameLayout viewUpgradeCenterView = rootView.findViewById(id);
      if (viewUpgradeCenterView == null) {
        break missingId;
      }

      id = R.id.view_upgrade_header_text;
      AppCompatTextView viewUpgradeHeaderText = rootView.findViewById(id);
      if (viewUpgradeHeaderText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new ViewUpgradeBinding((RelativeLayout) rootView, viewUpgradeButton,
          viewUpgradeCenterView, viewUpgradeHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
