/*
 * Gives the change-email screen typed access to its views. bind finds each required view under the
 * layout's root, fails with the missing id's name if one is absent, and wraps the toolbar include
 * in a MergeToolbarBinding. Both inflate overloads inflate the layout and then call bind, and the
 * constructor is private, so a binding is only built from a view tree where every lookup
 * succeeded.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlador.ui.R;

/**
 * Binds activity_change_email: the toolbar include and the new e-mail field with its submit button.
 */
public final class ActivityChangeEmailBinding implements ViewBinding {
  /**
   * The inflated root, handed out by getRoot; each other field refers to something inside it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText changeEmailEmailEditText;

  @NonNull
  public final TextInputLayout changeEmailEmailEditTextContainer;

  @NonNull
  public final NestedScrollView changeEmailScrollView;

  @NonNull
  public final AppCompatButton changeEmailSubmitButton;

  @NonNull
  public final MergeToolbarBinding changeEmailToolbar;

  private ActivityChangeEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText changeEmailEmailEditText,
      @NonNull TextInputLayout changeEmailEmailEditTextContainer,
      @NonNull NestedScrollView changeEmailScrollView,
      @NonNull AppCompatButton changeEmailSubmitButton,
      @NonNull MergeToolbarBinding changeEmailToolbar) {
    this.rootView = rootView;
    this.changeEmailEmailEditText = changeEmailEmailEditText;
    this.changeEmailEmailEditTextContainer = changeEmailEmailEditTextContainer;
    this.changeEmailScrollView = changeEmailScrollView;
    this.changeEmailSubmitButton = changeEmailSubmitButton;
    this.changeEmailToolbar = changeEmailToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, so the parent only supplies layout params,
   * and is then added by hand. Passing attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and id is set before each one, so a break leaves id naming the
   * first missing view. For example, with both the scroll view and the toolbar absent, the error
   * names change_email_scroll_view.
   */
  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_email_email_edit_text;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has the id.
      TextInputEditText changeEmailEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailEmailEditText == null) {
        break missingId;
      }

      id = R.id.change_email_email_edit_text_container;
      TextInputLayout changeEmailEmailEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailEmailEditTextContainer == null) {
        break missingId;
      }

      id = R.id.change_email_scroll_view;
      NestedScrollView changeEmailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailScrollView == null) {
        break missingId;
      }

      id = R.id.change_email_submit_button;
      AppCompatButton changeEmailSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailSubmitButton == null) {
        break missingId;
      }

      id = R.id.change_email_toolbar;
      // The toolbar include is looked up as a plain View and is wrapped only once it has been
      // found.
      View changeEmailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailToolbar == null) {
        break missingId;
      }
      MergeToolbarBinding binding_changeEmailToolbar = MergeToolbarBinding.bind(changeEmailToolbar);

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityChangeEmailBinding((CoordinatorLayout) rootView, changeEmailEmailEditText,
          changeEmailEmailEditTextContainer, changeEmailScrollView, changeEmailSubmitButton,
          binding_changeEmailToolbar);
    }
    // Reached only through a break. getResourceName gives the full resource name of the missing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
