/*
 * Binds the email-only account creation layout, rooted in a NestedScrollView, to typed fields for
 * its email field, register and login views and terms text. Either inflate overload builds the
 * layout and forwards its root to bind. bind looks up each view by id in a fixed order and aborts
 * on the first one absent with a NullPointerException naming that id; otherwise it passes all
 * views to the private constructor. Several ids, such as create_account_container_container and
 * create_account_register_button, are the same ones ContentCreateAccountBinding looks up. Both
 * classes therefore rely on those ids existing in their own layouts.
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

public final class ContentCreateAccountEmailBinding implements ViewBinding {
  /**
   * Also published as createAccountEmailScrollView; both refer to the root passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout createAccountContainerContainer;

  @NonNull
  public final LinearLayout createAccountEmailControlContainer;

  @NonNull
  public final AppCompatEditText createAccountEmailEmailEditText;

  @NonNull
  public final NestedScrollView createAccountEmailScrollView;

  @NonNull
  public final AppCompatTextView createAccountHeaderText;

  @NonNull
  public final AppCompatTextView createAccountLoginButton;

  @NonNull
  public final AppCompatButton createAccountRegisterButton;

  @NonNull
  public final AppCompatTextView createAccountTermsText;

  /**
   * Only bind constructs instances, after every lookup has returned a view.
   */
  private ContentCreateAccountEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout createAccountContainerContainer,
      @NonNull LinearLayout createAccountEmailControlContainer,
      @NonNull AppCompatEditText createAccountEmailEmailEditText,
      @NonNull NestedScrollView createAccountEmailScrollView,
      @NonNull AppCompatTextView createAccountHeaderText,
      @NonNull AppCompatTextView createAccountLoginButton,
      @NonNull AppCompatButton createAccountRegisterButton,
      @NonNull AppCompatTextView createAccountTermsText) {
    this.rootView = rootView;
    this.createAccountContainerContainer = createAccountContainerContainer;
    this.createAccountEmailControlContainer = createAccountEmailControlContainer;
    this.createAccountEmailEmailEditText = createAccountEmailEmailEditText;
    this.createAccountEmailScrollView = createAccountEmailScrollView;
    this.createAccountHeaderText = createAccountHeaderText;
    this.createAccountLoginButton = createAccountLoginButton;
    this.createAccountRegisterButton = createAccountRegisterButton;
    this.createAccountTermsText = createAccountTermsText;
  }

  /**
   * Returns the root typed as NestedScrollView, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCreateAccountEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCreateAccountEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. parent only supplies layout params and the addView below
    // performs the attach, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_create_account_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCreateAccountEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id before searching, so a break leaves the missing view's id behind. For
    // example, if create_account_email_control_container is absent, the first lookup passes, the
    // second breaks, and only that id is reported.
    missingId: {
      id = R.id.create_account_container_container;
      LinearLayout createAccountContainerContainer = rootView.findViewById(id);
      if (createAccountContainerContainer == null) {
        break missingId;
      }

      id = R.id.create_account_email_control_container;
      LinearLayout createAccountEmailControlContainer = rootView.findViewById(id);
      if (createAccountEmailControlContainer == null) {
        break missingId;
      }

      id = R.id.create_account_email_email_edit_text;
      AppCompatEditText createAccountEmailEmailEditText = rootView.findViewById(id);
      if (createAccountEmailEmailEditText == null) {
        break missingId;
      }

      // The root is reused without a lookup. A root that is not a NestedScrollView fails here with
      // ClassCastException instead of the missing-view exception.
      NestedScrollView createAccountEmailScrollView = (NestedScrollView) rootView;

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

      id = R.id.create_account_register_button;
      AppCompatButton createAccountRegisterButton = rootView.findViewById(id);
      if (createAccountRegisterButton == null) {
        break missingId;
      }

      id = R.id.create_account_terms_text;
      AppCompatTextView createAccountTermsText = rootView.findViewById(id);
      if (createAccountTermsText == null) {
        break missingId;
      }

      return new ContentCreateAccountEmailBinding((NestedScrollView) rootView,
          createAccountContainerContainer, createAccountEmailControlContainer,
          createAccountEmailEmailEditText, createAccountEmailScrollView, createAccountHeaderText,
          createAccountLoginButton, createAccountRegisterButton, createAccountTermsText);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
