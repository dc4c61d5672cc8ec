/*
 * Binds the item_settings_manage account row and holds its header, information and type text
 * views. Either inflate overload inflates the layout, optionally adds it to a parent, and hands
 * the root to bind. bind checks the three ids in the order header, information, type and throws
 * for the first one absent. After the three lookups succeed, it casts the root to LinearLayout.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Binds item_settings_manage: the account row with header, type and information texts.
 */
public final class ItemSettingsManageBinding implements ViewBinding {
  /**
   * The root is the same LinearLayout that getRoot returns to callers.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three text fields are set once in the constructor and never reassigned.
   */
  @NonNull
  public final AppCompatTextView itemSettingsManageHeaderText;

  @NonNull
  public final AppCompatTextView itemSettingsManageInformationText;

  @NonNull
  public final AppCompatTextView itemSettingsManageTypeText;

  private ItemSettingsManageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView itemSettingsManageHeaderText,
      @NonNull AppCompatTextView itemSettingsManageInformationText,
      @NonNull AppCompatTextView itemSettingsManageTypeText) {
    this.rootView = rootView;
    this.itemSettingsManageHeaderText = itemSettingsManageHeaderText;
    this.itemSettingsManageInformationText = itemSettingsManageInformationText;
    this.itemSettingsManageTypeText = itemSettingsManageTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params at this step.
    View root = inflater.inflate(R.layout.item_settings_manage, parent, false);
    if (attachToParent) {
      // addView is called only when attachToParent is true, and it assumes a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is fixed, so if both the header and the type text are missing, only the
      // header's id is reported.
      id = R.id.item_settings_manage_header_text;
      AppCompatTextView itemSettingsManageHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsManageHeaderText == null) {
        break missingId;
      }

      // Reaching this line means the header was found, so a failure from here on can name only
      // information or type.
      id = R.id.item_settings_manage_information_text;
      AppCompatTextView itemSettingsManageInformationText = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsManageInformationText == null) {
        break missingId;
      }

      id = R.id.item_settings_manage_type_text;
      AppCompatTextView itemSettingsManageTypeText = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingsManageTypeText == null) {
        break missingId;
      }

      // The constructor receives the views in the same order as the lookups: header, information,
      // type.
      return new ItemSettingsManageBinding((LinearLayout) rootView, itemSettingsManageHeaderText,
          itemSettingsManageInformationText, itemSettingsManageTypeText);
    }
    // At this point id equals whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
