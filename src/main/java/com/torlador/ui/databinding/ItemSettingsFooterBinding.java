/*
 * Binds the footer layout that sits under the settings list and exposes its one text view. inflate
 * creates the view tree, optionally adds it to a parent, and then passes the root to bind. bind
 * confirms that item_settings_footer_text is present and casts the root to FrameLayout. Each
 * binding holds the root and the text view for as long as it lives.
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
 * Binds item_settings_footer: the footer text under the settings list.
 */
public final class ItemSettingsFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This text view is found by id under the root, never taken from the root itself.
   */
  @NonNull
  public final AppCompatTextView itemSettingsFooterText;

  private ItemSettingsFooterBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView itemSettingsFooterText) {
    this.rootView = rootView;
    this.itemSettingsFooterText = itemSettingsFooterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, so the view is added by
    // the explicit addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.item_settings_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required id, so the only missing-view message this method can throw names
      // item_settings_footer_text.
      id = R.id.item_settings_footer_text;
      AppCompatTextView itemSettingsFooterText = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsFooterText == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout fails here with ClassCastException, not with the
      // missing-view exception.
      return new ItemSettingsFooterBinding((FrameLayout) rootView, itemSettingsFooterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
