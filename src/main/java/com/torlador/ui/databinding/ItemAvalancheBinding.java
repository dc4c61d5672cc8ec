/*
 * Binds the item_avalanche layout, a LinearLayout root holding a LinearLayout content container, a
 * FrameLayout progress container, a Material CircularProgressIndicator and a text view for a zone
 * name. The inflate overloads build the tree and delegate to bind. bind looks up the four children
 * in turn and passes them to the private constructor once all are found. Callers then work with
 * those child views through the final fields, while getRoot returns the LinearLayout itself.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torlador.ui.R;

public final class ItemAvalancheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemAvalancheContentContainer;

  @NonNull
  public final CircularProgressIndicator itemAvalancheProgressBar;

  @NonNull
  public final FrameLayout itemAvalancheProgressContainer;

  @NonNull
  public final AppCompatTextView itemAvalancheZoneName;

  private ItemAvalancheBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAvalancheContentContainer,
      @NonNull CircularProgressIndicator itemAvalancheProgressBar,
      @NonNull FrameLayout itemAvalancheProgressContainer,
      @NonNull AppCompatTextView itemAvalancheZoneName) {
    this.rootView = rootView;
    this.itemAvalancheContentContainer = itemAvalancheContentContainer;
    this.itemAvalancheProgressBar = itemAvalancheProgressBar;
    this.itemAvalancheProgressContainer = itemAvalancheProgressContainer;
    this.itemAvalancheZoneName = itemAvalancheZoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvalancheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvalancheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the inflated root rather than parent, while parent
    // still provides layout params. Adding to parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_avalanche, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvalancheBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // If only the progress bar is missing, the content container lookup has already passed and id
    // holds the progress bar's ID when the break runs, so that ID is the one named.
    missingId: {
      id = R.id.item_avalanche_content_container;
      LinearLayout itemAvalancheContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemAvalancheContentContainer == null) {
        break missingId;
      }

      id = R.id.item_avalanche_progress_bar;
      // The layout must use the Material indicator class for this ID. Any other view type fails
      // the implicit cast with ClassCastException.
      CircularProgressIndicator itemAvalancheProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvalancheProgressBar == null) {
        break missingId;
      }

      id = R.id.item_avalanche_progress_container;
      FrameLayout itemAvalancheProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemAvalancheProgressContainer == null) {
        break missingId;
      }

      id = R.id.item_avalanche_zone_name;
      AppCompatTextView itemAvalancheZoneName = ViewBindings.findChildViewById(rootView, id);
      if (itemAvalancheZoneName == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast needs a LinearLayout root.
      return new ItemAvalancheBinding((LinearLayout) rootView, itemAvalancheContentContainer,
          itemAvalancheProgressBar, itemAvalancheProgressContainer, itemAvalancheZoneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
