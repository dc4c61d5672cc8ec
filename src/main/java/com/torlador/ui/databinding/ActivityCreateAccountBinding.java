/*
 * Ties the activity_create_account layout to typed fields. inflate builds the view tree from that
 * layout, optionally adds it to a parent, then hands it to bind. bind looks up each required child
 * by ID and throws on the first one absent. A successful bind yields an object holding the
 * CoordinatorLayout root, ten views found under it and a nested MergeToolbarClearBinding for the
 * toolbar. Fields are final, so each binding reflects only the tree it was built from.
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

public final class ActivityCreateAccountBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and reached only through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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

  /**
   * Holds the nested binding for the toolbar rather than the toolbar view;
   * MergeToolbarClearBinding.bind built it from the view found under create_account_toolbar.
   */
  @NonNull
  public final MergeToolbarClearBinding createAccountToolbar;

  @NonNull
  public final AppCompatEditText createAccountZipEditText;

  private ActivityCreateAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout createAccountContainerContainer,
      @NonNull AppCompatEditText createAccountEmailEditText,
      @NonNull AppCompatTextView createAccountHeaderText,
      @NonNull AppCompatTextView createAccountLoginButton,
      @NonNull AppCompatEditText createAccountNameEditText,
      @NonNull AppCompatEditText createAccountPasswordEditText,
      @NonNull AppCompatButton createAccountRegisterButton,
      @NonNull NestedScrollView createAccountScrollView,
      @NonNull AppCompatTextView createAccountTermsText,
      @NonNull MergeToolbarClearBinding createAccountToolbar,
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
    this.createAccountToolbar = createAccountToolbar;
    this.createAccountZipEditText = createAccountZipEditText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so that it only supplies layout
    // params; attaching happens explicitly below, which keeps root as the returned view either
    // way.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.create_account_container_container;
      // findChildViewById returns null when no view with this ID sits under rootView, which is
      // what triggers the break.
      LinearLayout createAccountContainerContainer = ViewBindings.findChildViewById(rootView, id);
      if (createAccountContainerContainer == null) {
        break missingId;
      }

      id = R.id.create_account_email_edit_text;
      AppCompatEditText createAccountEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (createAccountEmailEditText == null) {
        break missingId;
      }

      id = R.id.create_account_header_text;
      AppCompatTextView createAccountHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (createAccountHeaderText == null) {
        break missingId;
      }

      id = R.id.create_account_login_button;
      AppCompatTextView createAccountLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLoginButton == null) {
        break missingId;
      }

      id = R.id.create_account_name_edit_text;
      AppCompatEditText createAccountNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (createAccountNameEditText == null) {
        break missingId;
      }

      id = R.id.create_account_password_edit_text;
      AppCompatEditText createAccountPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (createAccountPasswordEditText == null) {
        break missingId;
      }

      id = R.id.create_account_register_button;
      AppCompatButton createAccountRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountRegisterButton == null) {
        break missingId;
      }

      id = R.id.create_account_scroll_view;
      NestedScrollView createAccountScrollView = ViewBindings.findChildViewById(rootView, id);
      if (createAccountScrollView == null) {
        break missingId;
      }

      id = R.id.create_account_terms_text;
      AppCompatTextView createAccountTermsText = ViewBindings.findChildViewById(rootView, id);
      if (createAccountTermsText == null) {
        break missingId;
      }

      id = R.id.create_account_toolbar;
      // Looked up as a plain View because the toolbar is stored through its own binding class
      // rather than directly.
      View createAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createAccountToolbar == null) {
        break missingId;
      }
      // Runs before the zip lookup, so this nested bind happens even when the zip field turns out
      // to be missing and the whole bind fails.
      MergeToolbarClearBinding binding_createAccountToolbar = MergeToolbarClearBinding.bind(createAccountToolbar);

      id = R.id.create_account_zip_edit_text;
      AppCompatEditText createAccountZipEditText = ViewBindings.findChildViewById(rootView, id);
      if (createAccountZipEditText == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a CoordinatorLayout throws
      // ClassCastException here even after every child was found.
      return new ActivityCreateAccountBinding((CoordinatorLayout) rootView,
          createAccountContainerContainer, createAccountEmailEditText, createAccountHeaderText,
          createAccountLoginButton, createAccountNameEditText, createAccountPasswordEditText,
          createAccountRegisterButton, createAccountScrollView, createAccountTermsText,
          binding_createAccountToolbar, createAccountZipEditText);
    }
    // Reached only by a break, so id still holds the last ID tried. For example, if both the
    // header and zip views are absent, the header is checked first, so the message names
    // create_account_header_text in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
