/*
 * Wraps the delete-account layout as a set of typed fields: buttons, containers, texts, a switch
 * and a nested binding for the included toolbar. inflate builds the tree and passes its root to
 * bind. bind checks ten ids in a fixed order and stops at the first one missing, so only one
 * absent view is ever reported per call. Once built, the holder's references are final, so it is
 * only valid for the tree it was bound to.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Binds activity_delete_account: the toolbar include, the group notice, the disclaimer switch and the buttons.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to CoordinatorLayout. getRoot returns this view so it can be
   * passed to setContentView or added to a parent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton deleteAccountCancelButton;

  @NonNull
  public final AppCompatButton deleteAccountDeleteButton;

  @NonNull
  public final LinearLayout deleteAccountDisclaimerContainer;

  @NonNull
  public final SwitchCompat deleteAccountDisclaimerSwitch;

  @NonNull
  public final AppCompatTextView deleteAccountDisclaimerWarningText;

  @NonNull
  public final AppCompatButton deleteAccountHaveQuestionButton;

  @NonNull
  public final AppCompatTextView deleteAccountSubscriptionGroupChildText;

  @NonNull
  public final LinearLayout deleteAccountSubscriptionGroupContainer;

  @NonNull
  public final AppCompatTextView deleteAccountSubscriptionGroupParentText;

  /**
   * This is a binding for the included toolbar rather than a view. Its own children are reached
   * through this object.
   */
  @NonNull
  public final MergeToolbarBinding deleteAccountToolbar;

  private ActivityDeleteAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton deleteAccountCancelButton,
      @NonNull AppCompatButton deleteAccountDeleteButton,
      @NonNull LinearLayout deleteAccountDisclaimerContainer,
      @NonNull SwitchCompat deleteAccountDisclaimerSwitch,
      @NonNull AppCompatTextView deleteAccountDisclaimerWarningText,
      @NonNull AppCompatButton deleteAccountHaveQuestionButton,
      @NonNull AppCompatTextView deleteAccountSubscriptionGroupChildText,
      @NonNull LinearLayout deleteAccountSubscriptionGroupContainer,
      @NonNull AppCompatTextView deleteAccountSubscriptionGroupParentText,
      @NonNull MergeToolbarBinding deleteAccountToolbar) {
    this.rootView = rootView;
    this.deleteAccountCancelButton = deleteAccountCancelButton;
    this.deleteAccountDeleteButton = deleteAccountDeleteButton;
    this.deleteAccountDisclaimerContainer = deleteAccountDisclaimerContainer;
    this.deleteAccountDisclaimerSwitch = deleteAccountDisclaimerSwitch;
    this.deleteAccountDisclaimerWarningText = deleteAccountDisclaimerWarningText;
    this.deleteAccountHaveQuestionButton = deleteAccountHaveQuestionButton;
    this.deleteAccountSubscriptionGroupChildText = deleteAccountSubscriptionGroupChildText;
    this.deleteAccountSubscriptionGroupContainer = deleteAccountSubscriptionGroupContainer;
    this.deleteAccountSubscriptionGroupParentText = deleteAccountSubscriptionGroupParentText;
    this.deleteAccountToolbar = deleteAccountToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added to parent only if attachToParent is true. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Records the last id attempted. If a lookup breaks out, the code after the block reports this
    // id.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null wins. For example, if both the cancel
      // button and the toolbar were absent, the message would name only the cancel button, since
      // its check runs first.
      id = R.id.delete_account_cancel_button;
      AppCompatButton deleteAccountCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountCancelButton == null) {
        break missingId;
      }

      id = R.id.delete_account_delete_button;
      AppCompatButton deleteAccountDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDeleteButton == null) {
        break missingId;
      }

      id = R.id.delete_account_disclaimer_container;
      LinearLayout deleteAccountDisclaimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDisclaimerContainer == null) {
        break missingId;
      }

      id = R.id.delete_account_disclaimer_switch;
      // The generic return of findChildViewById is cast to SwitchCompat at this assignment, so a
      // view of another class with this id raises ClassCastException rather than a null.
      SwitchCompat deleteAccountDisclaimerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDisclaimerSwitch == null) {
        break missingId;
      }

      id = R.id.delete_account_disclaimer_warning_text;
      AppCompatTextView deleteAccountDisclaimerWarningText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountDisclaimerWarningText == null) {
        break missingId;
      }

      id = R.id.delete_account_have_question_button;
      AppCompatButton deleteAccountHaveQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountHaveQuestionButton == null) {
        break missingId;
      }

      id = R.id.delete_account_subscription_group_child_text;
      AppCompatTextView deleteAccountSubscriptionGroupChildText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSubscriptionGroupChildText == null) {
        break missingId;
      }

      id = R.id.delete_account_subscription_group_container;
      LinearLayout deleteAccountSubscriptionGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSubscriptionGroupContainer == null) {
        break missingId;
      }

      id = R.id.delete_account_subscription_group_parent_text;
      AppCompatTextView deleteAccountSubscriptionGroupParentText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountSubscriptionGroupParentText == null) {
        break missingId;
      }

      // The toolbar include is fetched as a plain View because its type does not matter here. Only
      // its presence is checked before it is wrapped.
      id = R.id.delete_account_toolbar;
      View deleteAccountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountToolbar == null) {
        break missingId;
      }
      // MergeToolbarBinding.bind wraps the toolbar's root so its inner views are reached through
      // the returned binding. It runs only after every earlier lookup has succeeded.
      MergeToolbarBinding binding_deleteAccountToolbar = MergeToolbarBinding.bind(deleteAccountToolbar);

      // Reached only when all ten lookups found a view. The root must be a CoordinatorLayout for
      // the cast to succeed.
      return new ActivityDeleteAccountBinding((CoordinatorLayout) rootView,
          deleteAccountCancelButton, deleteAccountDeleteButton, deleteAccountDisclaimerContainer,
          deleteAccountDisclaimerSwitch, deleteAccountDisclaimerWarningText,
          deleteAccountHaveQuestionButton, deleteAccountSubscriptionGroupChildText,
          deleteAccountSubscriptionGroupContainer, deleteAccountSubscriptionGroupParentText,
          binding_deleteAccountToolbar);
    }
    // Only reached through a break, so id is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
