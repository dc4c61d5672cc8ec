/*
 * Binds the login-with-password layout. inflate builds R.layout.content_login_with_password and
 * passes the root to bind, which looks up by id the two control containers, the outer container,
 * the email and password fields, the forgot-password, login and sign-up buttons, and
 * loginWithPasswordOpenSnowText. The root must be a NestedScrollView and fills both getRoot() and
 * loginWithPasswordScrollView. bind either returns a holder whose fields are all non-null or
 * throws a NullPointerException naming the first id, in lookup order, that was not found.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ContentLoginWithPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout loginWithPasswordControlContainer;

  @NonNull
  public final LinearLayout loginWithPasswordControlOuterContainer;

  @NonNull
  public final AppCompatEditText loginWithPasswordEmailEditText;

  @NonNull
  public final AppCompatButton loginWithPasswordForgotPasswordButton;

  @NonNull
  public final AppCompatButton loginWithPasswordLoginButton;

  @NonNull
  public final AppCompatTextView loginWithPasswordOpenSnowText;

  @NonNull
  public final RelativeLayout loginWithPasswordOuterContainer;

  @NonNull
  public final AppCompatEditText loginWithPasswordPasswordEditText;

  /**
   * This refers to the root view itself, not to a child found by id.
   */
  @NonNull
  public final NestedScrollView loginWithPasswordScrollView;

  @NonNull
  public final AppCompatButton loginWithPasswordSignUpButton;

  private ContentLoginWithPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout loginWithPasswordControlContainer,
      @NonNull LinearLayout loginWithPasswordControlOuterContainer,
      @NonNull AppCompatEditText loginWithPasswordEmailEditText,
      @NonNull AppCompatButton loginWithPasswordForgotPasswordButton,
      @NonNull AppCompatButton loginWithPasswordLoginButton,
      @NonNull AppCompatTextView loginWithPasswordOpenSnowText,
      @NonNull RelativeLayout loginWithPasswordOuterContainer,
      @NonNull AppCompatEditText loginWithPasswordPasswordEditText,
      @NonNull NestedScrollView loginWithPasswordScrollView,
      @NonNull AppCompatButton loginWithPasswordSignUpButton) {
    this.rootView = rootView;
    this.loginWithPasswordControlContainer = loginWithPasswordControlContainer;
    this.loginWithPasswordControlOuterContainer = loginWithPasswordControlOuterContainer;
    this.loginWithPasswordEmailEditText = loginWithPasswordEmailEditText;
    this.loginWithPasswordForgotPasswordButton = loginWithPasswordForgotPasswordButton;
    this.loginWithPasswordLoginButton = loginWithPasswordLoginButton;
    this.loginWithPasswordOpenSnowText = loginWithPasswordOpenSnowText;
    this.loginWithPasswordOuterContainer = loginWithPasswordOuterContainer;
    this.loginWithPasswordPasswordEditText = loginWithPasswordPasswordEditText;
    this.loginWithPasswordScrollView = loginWithPasswordScrollView;
    this.loginWithPasswordSignUpButton = loginWithPasswordSignUpButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attach set to false gives the root layout params
    // from that parent without adding it. Attaching, if asked for, is a separate addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.content_login_with_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginWithPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in the alphabetical order of the ids, matching the field order. Since the scroll
    // view is the root, its step sits between the password field and the sign-up button and does
    // no lookup.
    missingId: {
      id = R.id.login_with_password_control_container;
      LinearLayout loginWithPasswordControlContainer = (LinearLayout) rootView.findViewById(id);
      if (loginWithPasswordControlContainer == null) {
        break missingId;
      }

      id = R.id.login_with_password_control_outer_container;
      LinearLayout loginWithPasswordControlOuterContainer = (LinearLayout) rootView.findViewById(id);
      if (loginWithPasswordControlOuterContainer == null) {
        break missingId;
      }

      id = R.id.login_with_password_email_edit_text;
      // Both edit texts share one type, so only their ids keep them apart. Swapping the ids in the
      // layout would swap the two fields with no error.
      AppCompatEditText loginWithPasswordEmailEditText = (AppCompatEditText) rootView.findViewById(id);
      if (loginWithPasswordEmailEditText == null) {
        break missingId;
      }

      id = R.id.login_with_password_forgot_password_button;
      AppCompatButton loginWithPasswordForgotPasswordButton = (AppCompatButton) rootView.findViewById(id);
      if (loginWithPasswordForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_with_password_login_button;
      AppCompatButton loginWithPasswordLoginButton = (AppCompatButton) rootView.findViewById(id);
      if (loginWithPasswordLoginButton == null) {
        break missingId;
      }

      id = R.id.login_with_password_open_snow_text;
      AppCompatTextView loginWithPasswordOpenSnowText = (AppCompatTextView) rootView.findViewById(id);
      if (loginWithPasswordOpenSnowText == null) {
        break missingId;
      }

      id = R.id.login_with_password_outer_container;
      RelativeLayout loginWithPasswordOuterContainer = (RelativeLayout) rootView.findViewById(id);
      if (loginWithPasswordOuterContainer == null) {
        break missingId;
      }

      id = R.id.login_with_password_password_edit_text;
      // A view under this id that is not an AppCompatEditText fails with ClassCastException before
      // the null check.
      AppCompatEditText loginWithPasswordPasswordEditText = (AppCompatEditText) rootView.findViewById(id);
      if (loginWithPasswordPasswordEditText == null) {
        break missingId;
      }

      // There is no findViewById here, because the root is cast instead. id still holds the
      // password field's id, but no break can happen before it is reassigned.
      NestedScrollView loginWithPasswordScrollView = (NestedScrollView) rootView;

      id = R.id.login_with_password_sign_up_button;
      AppCompatButton loginWithPasswordSignUpButton = (AppCompatButton) rootView.findViewById(id);
      if (loginWithPasswordSignUpButton == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. The root is cast again for rootView.
      return new ContentLoginWithPasswordBinding((NestedScrollView) rootView,
          loginWithPasswordControlContainer, loginWithPasswordControlOuterContainer,
          loginWithPasswordEmailEditText, loginWithPasswordForgotPasswordButton,
          loginWithPasswordLoginButton, loginWithPasswordOpenSnowText,
          loginWithPasswordOuterContainer, loginWithPasswordPasswordEditText,
          loginWithPasswordScrollView, loginWithPasswordSignUpButton);
    }
    // Example: with the forgot-password button absent, the two containers and the email field are
    // found, and id then holds R.id.login_with_password_forgot_password_button. getResourceName
    // turns it into the package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
