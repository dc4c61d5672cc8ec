/*
 * Binds the offline-map info dialog: a LinearLayout root containing a header container with its
 * title text and a close image, plus a content container with body text. inflate builds the tree
 * from the dialog_fragment_offline_map_info layout and hands the root to bind. bind resolves the
 * five children by id in field order and constructs the binding only when all are present,
 * throwing with the first missing id's name otherwise.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class DialogFragmentOfflineMapInfoBinding implements ViewBinding {
  /**
   * Unlike the activity bindings, the root here is a LinearLayout. getRoot returns this type and
   * bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An image view rather than a button, so any click handling has to be attached by the caller.
   */
  @NonNull
  public final AppCompatImageView offlineMapInfoCloseButton;

  @NonNull
  public final LinearLayout offlineMapInfoContentContainer;

  @NonNull
  public final RelativeLayout offlineMapInfoHeaderContainer;

  @NonNull
  public final AppCompatTextView offlineMapInfoHeaderText;

  @NonNull
  public final AppCompatTextView offlineMapInfoText;

  private DialogFragmentOfflineMapInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView offlineMapInfoCloseButton,
      @NonNull LinearLayout offlineMapInfoContentContainer,
      @NonNull RelativeLayout offlineMapInfoHeaderContainer,
      @NonNull AppCompatTextView offlineMapInfoHeaderText,
      @NonNull AppCompatTextView offlineMapInfoText) {
    this.rootView = rootView;
    this.offlineMapInfoCloseButton = offlineMapInfoCloseButton;
    this.offlineMapInfoContentContainer = offlineMapInfoContentContainer;
    this.offlineMapInfoHeaderContainer = offlineMapInfoHeaderContainer;
    this.offlineMapInfoHeaderText = offlineMapInfoHeaderText;
    this.offlineMapInfoText = offlineMapInfoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOfflineMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOfflineMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false returns the layout's own root, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_fragment_offline_map_info, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOfflineMapInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because each id is assigned before its lookup, a break leaves id on the first absent view,
    // checked in the order close button, content container, header container, header text, body
    // text.
    missingId: {
      id = R.id.offline_map_info_close_button;
      AppCompatImageView offlineMapInfoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapInfoCloseButton == null) {
        break missingId;
      }

      id = R.id.offline_map_info_content_container;
      LinearLayout offlineMapInfoContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapInfoContentContainer == null) {
        break missingId;
      }

      id = R.id.offline_map_info_header_container;
      RelativeLayout offlineMapInfoHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapInfoHeaderContainer == null) {
        break missingId;
      }

      id = R.id.offline_map_info_header_text;
      AppCompatTextView offlineMapInfoHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapInfoHeaderText == null) {
        break missingId;
      }

      id = R.id.offline_map_info_text;
      AppCompatTextView offlineMapInfoText = ViewBindings.findChildViewById(rootView, id);
      if (offlineMapInfoText == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast. The five views are passed in the constructor's
      // parameter order.
      return new DialogFragmentOfflineMapInfoBinding((LinearLayout) rootView,
          offlineMapInfoCloseButton, offlineMapInfoContentContainer, offlineMapInfoHeaderContainer,
          offlineMapInfoHeaderText, offlineMapInfoText);
    }
    // Turns the failing numeric id into its resource name, so the message reads like
    // "...:id/offline_map_info_text" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
