/*
 * Gives typed access to the item_settings_sub_text layout: a RelativeLayout root holding a
 * LinearLayout container and two AppCompatTextViews. inflate creates the tree and hands it to
 * bind, which looks up the three ids in order and throws at the first one missing. A binding is
 * built only after every lookup succeeds, so its fields never hold null.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ItemSettingsSubTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemSettingsSubTextContentContainer;

  @NonNull
  public final AppCompatTextView itemSettingsSubTextSubTitleText;

  @NonNull
  public final AppCompatTextView itemSettingsSubTextTitleText;

  /**
   * Private; bind is the only caller and has already checked all three arguments.
   */
  private ItemSettingsSubTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemSettingsSubTextContentContainer,
      @NonNull AppCompatTextView itemSettingsSubTextSubTitleText,
      @NonNull AppCompatTextView itemSettingsSubTextTitleText) {
    this.rootView = rootView;
    this.itemSettingsSubTextContentContainer = itemSettingsSubTextContentContainer;
    this.itemSettingsSubTextSubTitleText = itemSettingsSubTextSubTitleText;
    this.itemSettingsSubTextTitleText = itemSettingsSubTextTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsSubTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsSubTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the root itself; attaching is then done by
    // hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings_sub_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsSubTextBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container is checked first, so if it and either text view are missing,
      // item_settings_sub_text_content_container is the id reported.
      id = R.id.item_settings_sub_text_content_container;
      LinearLayout itemSettingsSubTextContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsSubTextContentContainer == null) {
        break missingId;
      }

      id = R.id.item_settings_sub_text_sub_title_text;
      AppCompatTextView itemSettingsSubTextSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsSubTextSubTitleText == null) {
        break missingId;
      }

      id = R.id.item_settings_sub_text_title_text;
      AppCompatTextView itemSettingsSubTextTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsSubTextTitleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; otherwise ClassCastException is thrown
      // after all three lookups passed.
      return new ItemSettingsSubTextBinding((RelativeLayout) rootView,
          itemSettingsSubTextContentContainer, itemSettingsSubTextSubTitleText,
          itemSettingsSubTextTitleText);
    }
    // Only reached by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
