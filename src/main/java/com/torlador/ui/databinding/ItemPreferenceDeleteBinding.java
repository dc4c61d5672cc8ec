/*
 * Wraps an inflated row holding one button, which bind finds by id; if the button is absent, bind
 * throws a NullPointerException naming that id.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Binds item_preference_delete: the delete-account button row.
 */
public final class ItemPreferenceDeleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton itemPreferenceDeleteButton;

  /**
   * Private, so only bind, which checks for the button first, can create instances.
   */
  private ItemPreferenceDeleteBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton itemPreferenceDeleteButton) {
    this.rootView = rootView;
    this.itemPreferenceDeleteButton = itemPreferenceDeleteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferenceDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added to it after inflation,
   * not by the inflater.
   */
  @NonNull
  public static ItemPreferenceDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preference_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a FrameLayout, and only after the button lookup
   * has succeeded.
   */
  @NonNull
  public static ItemPreferenceDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_preference_delete_button;
      AppCompatButton itemPreferenceDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (itemPreferenceDeleteButton == null) {
        // Jumps past the return to the error path, where id still holds
        // item_preference_delete_button.
        break missingId;
      }

      return new ItemPreferenceDeleteBinding((FrameLayout) rootView, itemPreferenceDeleteButton);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
