/*
 * Binds the forgot-password content layout. inflate builds the view tree from
 * R.layout.content_forgot_password, optionally adds it to a parent, and passes the root to bind.
 * bind finds the email field, header text, reset button and text container by id and wraps them
 * with the root in one holder of final fields. The root must be a NestedScrollView, and it serves
 * both as getRoot() and as forgotPasswordScrollView. If a looked-up view is absent, bind throws a
 * NullPointerException naming the first missing id in lookup order.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ContentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatEditText forgotPasswordEmail;

  @NonNull
  public final AppCompatTextView forgotPasswordHeaderText;

  @NonNull
  public final AppCompatButton forgotPasswordResetButton;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final NestedScrollView forgotPasswordScrollView;

  @NonNull
  public final LinearLayout forgotPasswordTextContainer;

  private ContentForgotPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText forgotPasswordEmail,
      @NonNull AppCompatTextView forgotPasswordHeaderText,
      @NonNull AppCompatButton forgotPasswordResetButton,
      @NonNull NestedScrollView forgotPasswordScrollView,
      @NonNull LinearLayout forgotPasswordTextContainer) {
    this.rootView = rootView;
    this.forgotPasswordEmail = forgotPasswordEmail;
    this.forgotPasswordHeaderText = forgotPasswordHeaderText;
    this.forgotPasswordResetButton = forgotPasswordResetButton;
    this.forgotPasswordScrollView = forgotPasswordScrollView;
    this.forgotPasswordTextContainer = forgotPasswordTextContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated detached, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view. Attaching happens separately below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.content_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentForgotPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.forgot_password_email;
      AppCompatEditText forgotPasswordEmail = (AppCompatEditText) rootView.findViewById(id);
      if (forgotPasswordEmail == null) {
        break missingId;
      }

      id = R.id.forgot_password_header_text;
      AppCompatTextView forgotPasswordHeaderText = (AppCompatTextView) rootView.findViewById(id);
      if (forgotPasswordHeaderText == null) {
        break missingId;
      }

      id = R.id.forgot_password_reset_button;
      AppCompatButton forgotPasswordResetButton = (AppCompatButton) rootView.findViewById(id);
      if (forgotPasswordResetButton == null) {
        break missingId;
      }

      // This is the root itself. A root that isn't a NestedScrollView fails here with
      // ClassCastException rather than the missing-view error, but only after the three earlier
      // lookups have passed.
      NestedScrollView forgotPasswordScrollView = (NestedScrollView) rootView;

      id = R.id.forgot_password_text_container;
      LinearLayout forgotPasswordTextContainer = (LinearLayout) rootView.findViewById(id);
      if (forgotPasswordTextContainer == null) {
        break missingId;
      }

      return new ContentForgotPasswordBinding((NestedScrollView) rootView, forgotPasswordEmail,
          forgotPasswordHeaderText, forgotPasswordResetButton, forgotPasswordScrollView,
          forgotPasswordTextContainer);
    }
    // Example: without the header text view, id is R.id.forgot_password_header_text here, and the
    // message ends with a name of the form package:id/forgot_password_header_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
