/*
 * Gives typed access to the single AppCompatTextView of the item_settings row. Inflation goes
 * through bind, which finds that view among the root's children, casts the root to FrameLayout and
 * keeps both. getRoot returns that same FrameLayout for adding to a list or container.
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
 * Binds item_settings: one settings row text.
 */
public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is public and final, so callers set the row text on it directly, with no per-use
   * findViewById.
   */
  @NonNull
  public final AppCompatTextView itemSettingsText;

  private ItemSettingsBinding(@NonNull FrameLayout rootView,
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
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached row that no parent owns yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_settings_text;
      AppCompatTextView itemSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsText == null) {
        break missingId;
      }

      return new ItemSettingsBinding((FrameLayout) rootView, itemSettingsText);
    }
    // This line is reached only when the labelled block was left by break, that is, when the text
    // view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
