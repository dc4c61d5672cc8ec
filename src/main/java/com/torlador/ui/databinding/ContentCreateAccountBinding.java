/*
 * Binds the account creation form to typed fields. The form is a NestedScrollView holding name,
 * email, password and zip edit texts plus register, login and terms views. The inflate overloads
 * build the layout and pass its root to bind. bind resolves each view by id in a fixed order,
 * stops at the first one absent and throws a NullPointerException naming it; otherwise it hands
 * everything to the private constructor. createAccountScrollView is the root itself, so it is
 * never searched for.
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

public final class ContentCreateAccountBinding implements ViewBinding {
  /**
   * Same object as createAccountScrollView; both are set from the one root passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout createAccountContainerContainer;

  @NonNull
  public final AppCompatEditText createAccountEmailEditText;

  @NonNull
  public final AppCompatTextView createAccountHeaderText;

  @NonNull
  public final AppCompatTextView createAccountLoginButton;

  @NonNull
  public final AppCompatEditText createAccountNameEditText;

  @NonNull
  public final AppCompatEditText createAccountPasswordEditText;

  @NonNull
  public final AppCompatButton createAccountRegisterButton;

  @NonNull
  public final NestedScrollView createAccountScrollView;

  @NonNull
  public final AppCompatTextView createAccountTermsText;

  @NonNull
  public final AppCompatEditText createAccountZipEditText;

  /**
   * Called only from bind, once all lookups have succeeded.
   */
  private ContentCreateAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout createAccountContainerContainer,
      @NonNull AppCompatEditText createAccountEmailEditText,
      @NonNull AppCompatTextView createAccountHeaderText,
      @NonNull AppCompatTextView createAccountLoginButton,
      @NonNull AppCompatEditText createAccountNameEditText,
      @NonNull AppCompatEditText createAccountPasswordEditText,
      @NonNull AppCompatButton createAccountRegisterButton,
      @NonNull NestedScrollView createAccountScrollView,
      @NonNull AppCompatTextView createAccountTermsText,
      @NonNull AppCompatEditText createAccountZipEditText) {
    this.rootView = rootView;
    this.createAccountContainerContainer = createAccountContainerContainer;
    this.createAccountEmailEditText = createAccountEmailEditText;
    this.createAccountHeaderText = createAccountHeaderText;
    this.createAccountLoginButton = createAccountLoginButton;
    this.createAccountNameEditText = createAccountNameEditText;
    this.createAccountPasswordEditText = createAccountPasswordEditText;
    this.createAccountRegisterButton = createAccountRegisterButton;
    this.createAccountScrollView = createAccountScrollView;
    this.createAccountTermsText = createAccountTermsText;
    this.createAccountZipEditText = createAccountZipEditText;
  }

  /**
   * Narrows the return type to NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually, so a true attachToParent requires a
    // non-null parent. With false, the returned root is detached but already carries layout params
    // for parent when one is given.
    View root = inflater.inflate(R.layout.content_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCreateAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is written before each lookup, so a break leaves it holding the id of the first missing
    // view. For example, if only the password field is absent, the container, email, header, login
    // and name lookups pass. id then becomes create_account_password_edit_text and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.create_account_container_container;
      LinearLayout createAccountContainerContainer = rootView.findViewById(id);
      if (createAccountContainerContainer == null) {
        break missingId;
      }

      id = R.id.create_account_email_edit_text;
      AppCompatEditText createAccountEmailEditText = rootView.findViewById(id);
      if (createAccountEmailEditText == null) {
        break missingId;
      }

      id = R.id.create_account_header_text;
      AppCompatTextView createAccountHeaderText = rootView.findViewById(id);
      if (createAccountHeaderText == null) {
        break missingId;
      }

      id = R.id.create_account_login_button;
      AppCompatTextView createAccountLoginButton = rootView.findViewById(id);
      if (createAccountLoginButton == null) {
        break missingId;
      }

      id = R.id.create_account_name_edit_text;
      AppCompatEditText createAccountNameEditText = rootView.findViewById(id);
      if (createAccountNameEditText == null) {
        break missingId;
      }

      id = R.id.create_account_password_edit_text;
      AppCompatEditText createAccountPasswordEditText = rootView.findViewById(id);
      if (createAccountPasswordEditText == null) {
        break missingId;
      }

      id = R.id.create_account_register_button;
      AppCompatButton createAccountRegisterButton = rootView.findViewById(id);
      if (createAccountRegisterButton == null) {
        break missingId;
      }

      // Taken from the root rather than by id, so there is no null check. A root that is not a
      // NestedScrollView throws ClassCastException here.
      NestedScrollView createAccountScrollView = (NestedScrollView) rootView;

      id = R.id.create_account_terms_text;
      AppCompatTextView createAccountTermsText = rootView.findViewById(id);
      if (createAccountTermsText == null) {
        break missingId;
      }

      id = R.id.create_account_zip_edit_text;
      AppCompatEditText createAccountZipEditText = rootView.findViewById(id);
      if (createAccountZipEditText == null) {
        break missingId;
      }

      return new ContentCreateAccountBinding((NestedScrollView) rootView,
          createAccountContainerContainer, createAccountEmailEditText, createAccountHeaderText,
          createAccountLoginButton, createAccountNameEditText, createAccountPasswordEditText,
          createAccountRegisterButton, createAccountScrollView, createAccountTermsText,
          createAccountZipEditText);
    }
    // Converts the id of the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
