/*
 * Ties the activity_login_with_password layout to typed fields. inflate builds the tree from that
 * layout, optionally adds it to a parent and passes it to bind. bind looks up ten child views and
 * the toolbar by ID and throws on the first one absent. The result keeps the CoordinatorLayout
 * root and these views: two LinearLayout containers and a RelativeLayout container, two edit
 * texts, three buttons, one text view and a scroll view. It also keeps a nested
 * MergeToolbarClearBinding. Because every field is final and set once, a binding reflects only the
 * tree it was built from.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ActivityLoginWithPasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot for the ViewBinding interface.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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

  @NonNull
  public final NestedScrollView loginWithPasswordScrollView;

  @NonNull
  public final AppCompatButton loginWithPasswordSignUpButton;

  /**
   * Holds the toolbar's nested binding, built by MergeToolbarClearBinding.bind, rather than the
   * toolbar view.
   */
  @NonNull
  public final MergeToolbarClearBinding loginWithPasswordToolbar;

  /**
   * Private: bind is the only caller and runs it only after all eleven lookups succeed, so every
   * field is non-null.
   */
  private ActivityLoginWithPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout loginWithPasswordControlContainer,
      @NonNull LinearLayout loginWithPasswordControlOuterContainer,
      @NonNull AppCompatEditText loginWithPasswordEmailEditText,
      @NonNull AppCompatButton loginWithPasswordForgotPasswordButton,
      @NonNull AppCompatButton loginWithPasswordLoginButton,
      @NonNull AppCompatTextView loginWithPasswordOpenSnowText,
      @NonNull RelativeLayout loginWithPasswordOuterContainer,
      @NonNull AppCompatEditText loginWithPasswordPasswordEditText,
      @NonNull NestedScrollView loginWithPasswordScrollView,
      @NonNull AppCompatButton loginWithPasswordSignUpButton,
      @NonNull MergeToolbarClearBinding loginWithPasswordToolbar) {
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
    this.loginWithPasswordToolbar = loginWithPasswordToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root object on every call, never a new one.
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns root itself, not the parent, which is what bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_login_with_password, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.login_with_password_control_container;
      // Lookups run in this fixed order, and a null from findChildViewById stops at the first gap.
      LinearLayout loginWithPasswordControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPasswordControlContainer == null) {
        break missingId;
      }

      id = R.id.login_with_password_control_outer_container;
      LinearLayout loginWithPasswordControlOuterContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPasswordControlOuterContainer == null) {
        break missingId;
      }

      id = R.id.login_with_password_email_edit_text;
      AppCompatEditText loginWithPasswordEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPasswordEmailEditText == null) {
        break missingId;
      }

      id = R.id.login_with_password_forgot_password_button;
      AppCompatButton loginWithPasswordForgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPasswordForgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_with_password_login_button;
      AppCompatButton loginWithPasswordLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPasswordLoginButton == null) {
        break missingId;
      }

      id = R.id.login_with_password_open_snow_text;
      AppCompatTextView loginWithPasswordOpenSnowText = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPasswordOpenSnowText == null) {
        break missingId;
      }

      id = R.id.login_with_password_outer_container;
      // Typed as RelativeLayout; if the layout declares a different view class under this ID, the
      // assignment throws ClassCastException.
      RelativeLayout loginWithPasswordOuterContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPasswordOuterContainer == null) {
        break missingId;
      }

      id = R.id.login_with_password_password_edit_text;
      AppCompatEditText loginWithPasswordPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPasswordPasswordEditText == null) {
        break missingId;
      }

      id = R.id.login_with_password_scroll_view;
      NestedScrollView loginWithPasswordScrollView = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPasswordScrollView == null) {
        break missingId;
      }

      id = R.id.login_with_password_sign_up_button;
      AppCompatButton loginWithPasswordSignUpButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPasswordSignUpButton == null) {
        break missingId;
      }

      id = R.id.login_with_password_toolbar;
      // Taken as a View because only the nested binding built from it is stored.
      View loginWithPasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPasswordToolbar == null) {
        break missingId;
      }
      // This nested bind happens before the outer object exists; the toolbar is the last lookup,
      // so all ten views were already found.
      MergeToolbarClearBinding binding_loginWithPasswordToolbar = MergeToolbarClearBinding.bind(loginWithPasswordToolbar);

      // Casting rootView throws ClassCastException when the layout root is not a
      // CoordinatorLayout.
      return new ActivityLoginWithPasswordBinding((CoordinatorLayout) rootView,
          loginWithPasswordControlContainer, loginWithPasswordControlOuterContainer,
          loginWithPasswordEmailEditText, loginWithPasswordForgotPasswordButton,
          loginWithPasswordLoginButton, loginWithPasswordOpenSnowText,
          loginWithPasswordOuterContainer, loginWithPasswordPasswordEditText,
          loginWithPasswordScrollView, loginWithPasswordSignUpButton, binding_loginWithPasswordToolbar);
    }
    // id still holds the failing ID. If both the email edit text and the sign-up button are
    // absent, the email is checked first, so the message names login_with_password_email_edit_text
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
