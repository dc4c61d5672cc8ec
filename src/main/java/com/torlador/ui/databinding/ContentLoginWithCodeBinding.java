/*
 * Binds the login-with-code layout. inflate builds R.layout.content_login_with_code, optionally
 * adds it to a parent, and passes the root to bind. bind gathers the outer and control containers,
 * the email field, the login, password and sign-up buttons, and loginWithCodeOpenSnowText into one
 * holder of final fields. The root must be a NestedScrollView and is exposed both through
 * getRoot() and as loginEmailScrollView. Lookups run in a fixed order, and the first view that
 * cannot be found ends binding with a NullPointerException naming its id.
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

public final class ContentLoginWithCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This holds the root itself rather than a looked-up descendant.
   */
  @NonNull
  public final NestedScrollView loginEmailScrollView;

  @NonNull
  public final LinearLayout loginWithCodeControlContainer;

  @NonNull
  public final LinearLayout loginWithCodeControlOuterContainer;

  @NonNull
  public final AppCompatEditText loginWithCodeEmailEditText;

  @NonNull
  public final AppCompatButton loginWithCodeLoginButton;

  @NonNull
  public final AppCompatTextView loginWithCodeOpenSnowText;

  @NonNull
  public final RelativeLayout loginWithCodeOuterContainer;

  @NonNull
  public final AppCompatButton loginWithCodePasswordButton;

  @NonNull
  public final AppCompatButton loginWithCodeSignUpButton;

  private ContentLoginWithCodeBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView loginEmailScrollView,
      @NonNull LinearLayout loginWithCodeControlContainer,
      @NonNull LinearLayout loginWithCodeControlOuterContainer,
      @NonNull AppCompatEditText loginWithCodeEmailEditText,
      @NonNull AppCompatButton loginWithCodeLoginButton,
      @NonNull AppCompatTextView loginWithCodeOpenSnowText,
      @NonNull RelativeLayout loginWithCodeOuterContainer,
      @NonNull AppCompatButton loginWithCodePasswordButton,
      @NonNull AppCompatButton loginWithCodeSignUpButton) {
    this.rootView = rootView;
    this.loginEmailScrollView = loginEmailScrollView;
    this.loginWithCodeControlContainer = loginWithCodeControlContainer;
    this.loginWithCodeControlOuterContainer = loginWithCodeControlOuterContainer;
    this.loginWithCodeEmailEditText = loginWithCodeEmailEditText;
    this.loginWithCodeLoginButton = loginWithCodeLoginButton;
    this.loginWithCodeOpenSnowText = loginWithCodeOpenSnowText;
    this.loginWithCodeOuterContainer = loginWithCodeOuterContainer;
    this.loginWithCodePasswordButton = loginWithCodePasswordButton;
    this.loginWithCodeSignUpButton = loginWithCodeSignUpButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginWithCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of by the inflater. parent may be null only
    // when attachToParent is false, since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.content_login_with_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginWithCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The root is cast first, before any lookup. So a wrong root type fails with
      // ClassCastException even when all the children exist.
      NestedScrollView loginEmailScrollView = (NestedScrollView) rootView;

      // Lookups follow the alphabetical order of the ids, which matches the field order. That
      // order decides which id is reported when several views are missing.
      id = R.id.login_with_code_control_container;
      LinearLayout loginWithCodeControlContainer = (LinearLayout) rootView.findViewById(id);
      if (loginWithCodeControlContainer == null) {
        break missingId;
      }

      id = R.id.login_with_code_control_outer_container;
      LinearLayout loginWithCodeControlOuterContainer = (LinearLayout) rootView.findViewById(id);
      if (loginWithCodeControlOuterContainer == null) {
        break missingId;
      }

      // findViewById returns the first match it meets in the tree. So if the id appears more than
      // once in the layout, that first view is the one bound.
      id = R.id.login_with_code_email_edit_text;
      AppCompatEditText loginWithCodeEmailEditText = (AppCompatEditText) rootView.findViewById(id);
      if (loginWithCodeEmailEditText == null) {
        break missingId;
      }

      id = R.id.login_with_code_login_button;
      AppCompatButton loginWithCodeLoginButton = (AppCompatButton) rootView.findViewById(id);
      if (loginWithCodeLoginButton == null) {
        break missingId;
      }

      id = R.id.login_with_code_open_snow_text;
      AppCompatTextView loginWithCodeOpenSnowText = (AppCompatTextView) rootView.findViewById(id);
      if (loginWithCodeOpenSnowText == null) {
        break missingId;
      }

      id = R.id.login_with_code_outer_container;
      // Like the rest, this is searched from the root, so it is found at any depth, not only as a
      // direct child.
      RelativeLayout loginWithCodeOuterContainer = (RelativeLayout) rootView.findViewById(id);
      if (loginWithCodeOuterContainer == null) {
        break missingId;
      }

      id = R.id.login_with_code_password_button;
      AppCompatButton loginWithCodePasswordButton = (AppCompatButton) rootView.findViewById(id);
      if (loginWithCodePasswordButton == null) {
        break missingId;
      }

      id = R.id.login_with_code_sign_up_button;
      AppCompatButton loginWithCodeSignUpButton = (AppCompatButton) rootView.findViewById(id);
      if (loginWithCodeSignUpButton == null) {
        break missingId;
      }

      // This runs only once all eight lookups succeed. The root cast is repeated for rootView.
      return new ContentLoginWithCodeBinding((NestedScrollView) rootView, loginEmailScrollView,
          loginWithCodeControlContainer, loginWithCodeControlOuterContainer,
          loginWithCodeEmailEditText, loginWithCodeLoginButton, loginWithCodeOpenSnowText,
          loginWithCodeOuterContainer, loginWithCodePasswordButton, loginWithCodeSignUpButton);
    }
    // Example: if only login_with_code_sign_up_button is absent, all earlier lookups pass and id
    // holds R.id.login_with_code_sign_up_button. Its resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
