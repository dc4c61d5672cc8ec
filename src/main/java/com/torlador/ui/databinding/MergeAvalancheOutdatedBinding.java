/*
 * Finds the single outdated-notice text view that a layout adds into a caller-supplied parent, and
 * keeps that parent as the binding's root. inflate attaches the layout's views to the parent
 * before binding it. bind throws a NullPointerException naming the id if the text view is absent.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class MergeAvalancheOutdatedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView avalancheOutdatedText;

  private MergeAvalancheOutdatedBinding(@NonNull View rootView,
      @NonNull AppCompatTextView avalancheOutdatedText) {
    this.rootView = rootView;
    this.avalancheOutdatedText = avalancheOutdatedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAvalancheOutdatedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated with the parent as root so its views are attached to it. The parent,
    // not an inflated view, is then searched.
    inflater.inflate(R.layout.merge_avalanche_outdated, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeAvalancheOutdatedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.avalanche_outdated_text;
      AppCompatTextView avalancheOutdatedText = ViewBindings.findChildViewById(rootView, id);
      if (avalancheOutdatedText == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new MergeAvalancheOutdatedBinding(rootView, avalancheOutdatedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
