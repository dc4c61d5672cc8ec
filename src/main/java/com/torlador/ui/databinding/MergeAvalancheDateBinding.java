/*
 * Binds the four views that a date layout adds into an existing parent: a container and three text
 * views. inflate attaches the layout's views straight into the caller's parent and then binds that
 * parent, so getRoot returns the caller's ViewGroup rather than a view created by this layout.
 * bind can also be pointed at any parent that already holds these views.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class MergeAvalancheDateBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent the views were placed into, not a fixed layout
   * root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout avalancheDateContainer;

  @NonNull
  public final AppCompatTextView avalancheDateUntilText;

  @NonNull
  public final AppCompatTextView avalancheDateValidAgoText;

  @NonNull
  public final AppCompatTextView avalancheDateValidText;

  private MergeAvalancheDateBinding(@NonNull View rootView,
      @NonNull RelativeLayout avalancheDateContainer,
      @NonNull AppCompatTextView avalancheDateUntilText,
      @NonNull AppCompatTextView avalancheDateValidAgoText,
      @NonNull AppCompatTextView avalancheDateValidText) {
    this.rootView = rootView;
    this.avalancheDateContainer = avalancheDateContainer;
    this.avalancheDateUntilText = avalancheDateUntilText;
    this.avalancheDateValidAgoText = avalancheDateValidAgoText;
    this.avalancheDateValidText = avalancheDateValidText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAvalancheDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate needs a real parent to attach into, and bind would otherwise fail
    // later on a null root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching adds the children directly to parent, so there is no single inflated root to bind;
    // parent is bound instead.
    inflater.inflate(R.layout.merge_avalanche_date, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeAvalancheDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    // Lookups run in field order, so if both the container and the until text are absent, only the
    // container is reported.
    missingId: {
      id = R.id.avalanche_date_container;
      RelativeLayout avalancheDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (avalancheDateContainer == null) {
        break missingId;
      }

      id = R.id.avalanche_date_until_text;
      AppCompatTextView avalancheDateUntilText = ViewBindings.findChildViewById(rootView, id);
      if (avalancheDateUntilText == null) {
        break missingId;
      }

      id = R.id.avalanche_date_valid_ago_text;
      AppCompatTextView avalancheDateValidAgoText = ViewBindings.findChildViewById(rootView, id);
      if (avalancheDateValidAgoText == null) {
        break missingId;
      }

      id = R.id.avalanche_date_valid_text;
      AppCompatTextView avalancheDateValidText = ViewBindings.findChildViewById(rootView, id);
      if (avalancheDateValidText == null) {
        break missingId;
      }

      return new MergeAvalancheDateBinding(rootView, avalancheDateContainer,
          avalancheDateUntilText, avalancheDateValidAgoText, avalancheDateValidText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
