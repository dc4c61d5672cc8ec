/*
 * Ties the activity_forgot_password layout to typed fields. inflate builds the tree from that
 * layout, optionally adds it to a parent and passes it to bind. bind looks up five child views and
 * the toolbar by ID and throws on the first one absent. The result keeps the CoordinatorLayout
 * root, the email edit text, header text, reset button, scroll view, text container and a nested
 * MergeToolbarClearBinding.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatEditText forgotPasswordEmail;

  @NonNull
  public final AppCompatTextView forgotPasswordHeaderText;

  @NonNull
  public final AppCompatButton forgotPasswordResetButton;

  @NonNull
  public final NestedScrollView forgotPasswordScrollView;

  @NonNull
  public final LinearLayout forgotPasswordTextContainer;

  /**
   * Nested binding, not a view: MergeToolbarClearBinding.bind built it from the view under
   * forgot_password_toolbar.
   */
  @NonNull
  public final MergeToolbarClearBinding forgotPasswordToolbar;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever null.
   */
  private ActivityForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatEditText forgotPasswordEmail,
      @NonNull AppCompatTextView forgotPasswordHeaderText,
      @NonNull AppCompatButton forgotPasswordResetButton,
      @NonNull NestedScrollView forgotPasswordScrollView,
      @NonNull LinearLayout forgotPasswordTextContainer,
      @NonNull MergeToolbarClearBinding forgotPasswordToolbar) {
    this.rootView = rootView;
    this.forgotPasswordEmail = forgotPasswordEmail;
    this.forgotPasswordHeaderText = forgotPasswordHeaderText;
    this.forgotPasswordResetButton = forgotPasswordResetButton;
    this.forgotPasswordScrollView = forgotPasswordScrollView;
    this.forgotPasswordTextContainer = forgotPasswordTextContainer;
    this.forgotPasswordToolbar = forgotPasswordToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a tree attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns root itself rather than the parent; the
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.forgot_password_email;
      // A null result means no view with this ID lies under rootView.
      AppCompatEditText forgotPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.forgot_password_header_text;
      AppCompatTextView forgotPasswordHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordHeaderText == null) {
        break missingId;
      }

      id = R.id.forgot_password_reset_button;
      AppCompatButton forgotPasswordResetButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordResetButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_scroll_view;
      NestedScrollView forgotPasswordScrollView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordScrollView == null) {
        break missingId;
      }

      id = R.id.forgot_password_text_container;
      LinearLayout forgotPasswordTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordTextContainer == null) {
        break missingId;
      }

      id = R.id.forgot_password_toolbar;
      // Fetched as a View since only the nested toolbar binding, not the view, is stored.
      View forgotPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordToolbar == null) {
        break missingId;
      }
      MergeToolbarClearBinding binding_forgotPasswordToolbar = MergeToolbarClearBinding.bind(forgotPasswordToolbar);

      // The cast throws ClassCastException when the layout root is not a CoordinatorLayout.
      return new ActivityForgotPasswordBinding((CoordinatorLayout) rootView, forgotPasswordEmail,
          forgotPasswordHeaderText, forgotPasswordResetButton, forgotPasswordScrollView,
          forgotPasswordTextContainer, binding_forgotPasswordToolbar);
    }
    // id holds the ID that failed. With the reset button absent but the email present, the message
    // names forgot_password_reset_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
