/*
 * Holds the item_settings_text layout's FrameLayout root and its one text view. Both inflate
 * overloads pass the root to bind. bind looks the text view up by ID and throws when it is absent,
 * so a built instance never holds a null field.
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

public final class ItemSettingsTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView itemSettingsText;

  private ItemSettingsTextBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView itemSettingsText) {
    this.rootView = rootView;
    this.itemSettingsText = itemSettingsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // left to the flag below, which keeps the inflated root as the value bind receives.
    View root = inflater.inflate(R.layout.item_settings_text, parent, false);
    // A true flag needs a non-null parent. The one-argument inflate passes null with false, so it
    // never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsTextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out with id still set to the ID that failed,
    // so the single throw below can report whichever child was missing.
    missingId: {
      id = R.id.item_settings_text;
      AppCompatTextView itemSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsText == null) {
        break missingId;
      }

      // This cast expects the layout root to be a FrameLayout. A root of another type throws
      // ClassCastException here.
      return new ItemSettingsTextBinding((FrameLayout) rootView, itemSettingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
