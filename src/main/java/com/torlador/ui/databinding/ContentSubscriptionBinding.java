/*
 * Builds a typed holder for the content_subscription layout, which has fifteen public view fields.
 * Both inflate overloads create the tree and pass its root to bind, and bind may also be called on
 * an existing tree. bind finds fourteen of the views by id and takes the fifteenth,
 * subscriptionNestedScrollView, from the root, which must be a NestedScrollView. If any lookup
 * fails it throws instead of returning a partial holder, so every field of a returned instance is
 * non-null. getRoot() and subscriptionNestedScrollView refer to the same object.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ContentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView subscriptionAccountStatusValue;

  @NonNull
  public final AppCompatTextView subscriptionAccountTypeHeader;

  @NonNull
  public final AppCompatTextView subscriptionAccountTypeValue;

  @NonNull
  public final AppCompatButton subscriptionChangeSubscriptionButton;

  @NonNull
  public final AppCompatButton subscriptionLeaveGroupButton;

  @NonNull
  public final FrameLayout subscriptionManageElsewhereContainer;

  @NonNull
  public final AppCompatTextView subscriptionManageElsewhereLabel;

  @NonNull
  public final AppCompatButton subscriptionManageGroupButton;

  @NonNull
  public final AppCompatTextView subscriptionManageParentLabel;

  @NonNull
  public final AppCompatButton subscriptionManageSubscriptionButton;

  @NonNull
  public final NestedScrollView subscriptionNestedScrollView;

  @NonNull
  public final AppCompatButton subscriptionPrivacyPolicyButton;

  @NonNull
  public final AppCompatTextView subscriptionTermsHeader;

  @NonNull
  public final AppCompatButton subscriptionTermsOfUseButton;

  @NonNull
  public final AppCompatTextView subscriptionTermsText;

  /**
   * Many parameters share a type: there are six AppCompatButton and seven AppCompatTextView.
   * Swapping two of them still compiles but wires a field to the wrong view, so this order must
   * match both the field list and the call at the end of bind.
   */
  private ContentSubscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView subscriptionAccountStatusValue,
      @NonNull AppCompatTextView subscriptionAccountTypeHeader,
      @NonNull AppCompatTextView subscriptionAccountTypeValue,
      @NonNull AppCompatButton subscriptionChangeSubscriptionButton,
      @NonNull AppCompatButton subscriptionLeaveGroupButton,
      @NonNull FrameLayout subscriptionManageElsewhereContainer,
      @NonNull AppCompatTextView subscriptionManageElsewhereLabel,
      @NonNull AppCompatButton subscriptionManageGroupButton,
      @NonNull AppCompatTextView subscriptionManageParentLabel,
      @NonNull AppCompatButton subscriptionManageSubscriptionButton,
      @NonNull NestedScrollView subscriptionNestedScrollView,
      @NonNull AppCompatButton subscriptionPrivacyPolicyButton,
      @NonNull AppCompatTextView subscriptionTermsHeader,
      @NonNull AppCompatButton subscriptionTermsOfUseButton,
      @NonNull AppCompatTextView subscriptionTermsText) {
    this.rootView = rootView;
    this.subscriptionAccountStatusValue = subscriptionAccountStatusValue;
    this.subscriptionAccountTypeHeader = subscriptionAccountTypeHeader;
    this.subscriptionAccountTypeValue = subscriptionAccountTypeValue;
    this.subscriptionChangeSubscriptionButton = subscriptionChangeSubscriptionButton;
    this.subscriptionLeaveGroupButton = subscriptionLeaveGroupButton;
    this.subscriptionManageElsewhereContainer = subscriptionManageElsewhereContainer;
    this.subscriptionManageElsewhereLabel = subscriptionManageElsewhereLabel;
    this.subscriptionManageGroupButton = subscriptionManageGroupButton;
    this.subscriptionManageParentLabel = subscriptionManageParentLabel;
    this.subscriptionManageSubscriptionButton = subscriptionManageSubscriptionButton;
    this.subscriptionNestedScrollView = subscriptionNestedScrollView;
    this.subscriptionPrivacyPolicyButton = subscriptionPrivacyPolicyButton;
    this.subscriptionTermsHeader = subscriptionTermsHeader;
    this.subscriptionTermsOfUseButton = subscriptionTermsOfUseButton;
    this.subscriptionTermsText = subscriptionTermsText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater turn the root's layout attributes into layout params.
    // Attaching stays false so that bind gets the inflated root; with true, inflate would return
    // the parent.
    View root = inflater.inflate(R.layout.content_subscription, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSubscriptionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup writes id before searching, and a failed lookup breaks out of this block to the
    // throw below. Lookups run in field order and stop at the first miss. If both the leave-group
    // button and the terms text are missing, the message names only
    // subscription_leave_group_button.
    missingId: {
      id = R.id.subscription_account_status_value;
      // findViewById searches the root and all its descendants. The cast throws ClassCastException
      // if this id is on a view of a different class.
      AppCompatTextView subscriptionAccountStatusValue = (AppCompatTextView) rootView.findViewById(id);
      if (subscriptionAccountStatusValue == null) {
        break missingId;
      }

      id = R.id.subscription_account_type_header;
      AppCompatTextView subscriptionAccountTypeHeader = (AppCompatTextView) rootView.findViewById(id);
      if (subscriptionAccountTypeHeader == null) {
        break missingId;
      }

      id = R.id.subscription_account_type_value;
      AppCompatTextView subscriptionAccountTypeValue = (AppCompatTextView) rootView.findViewById(id);
      if (subscriptionAccountTypeValue == null) {
        break missingId;
      }

      id = R.id.subscription_change_subscription_button;
      AppCompatButton subscriptionChangeSubscriptionButton = (AppCompatButton) rootView.findViewById(id);
      if (subscriptionChangeSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.subscription_leave_group_button;
      AppCompatButton subscriptionLeaveGroupButton = (AppCompatButton) rootView.findViewById(id);
      if (subscriptionLeaveGroupButton == null) {
        break missingId;
      }

      id = R.id.subscription_manage_elsewhere_container;
      // Typed as FrameLayout, so the layout must use that class, or a subclass, for this id.
      FrameLayout subscriptionManageElsewhereContainer = (FrameLayout) rootView.findViewById(id);
      if (subscriptionManageElsewhereContainer == null) {
        break missingId;
      }

      id = R.id.subscription_manage_elsewhere_label;
      AppCompatTextView subscriptionManageElsewhereLabel = (AppCompatTextView) rootView.findViewById(id);
      if (subscriptionManageElsewhereLabel == null) {
        break missingId;
      }

      id = R.id.subscription_manage_group_button;
      AppCompatButton subscriptionManageGroupButton = (AppCompatButton) rootView.findViewById(id);
      if (subscriptionManageGroupButton == null) {
        break missingId;
      }

      id = R.id.subscription_manage_parent_label;
      AppCompatTextView subscriptionManageParentLabel = (AppCompatTextView) rootView.findViewById(id);
      if (subscriptionManageParentLabel == null) {
        break missingId;
      }

      id = R.id.subscription_manage_subscription_button;
      AppCompatButton subscriptionManageSubscriptionButton = (AppCompatButton) rootView.findViewById(id);
      if (subscriptionManageSubscriptionButton == null) {
        break missingId;
      }

      // No lookup: the scroll view is the root itself. A root that is not a NestedScrollView
      // throws ClassCastException here, before the four remaining lookups run.
      NestedScrollView subscriptionNestedScrollView = (NestedScrollView) rootView;

      id = R.id.subscription_privacy_policy_button;
      AppCompatButton subscriptionPrivacyPolicyButton = (AppCompatButton) rootView.findViewById(id);
      if (subscriptionPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.subscription_terms_header;
      AppCompatTextView subscriptionTermsHeader = (AppCompatTextView) rootView.findViewById(id);
      if (subscriptionTermsHeader == null) {
        break missingId;
      }

      id = R.id.subscription_terms_of_use_button;
      AppCompatButton subscriptionTermsOfUseButton = (AppCompatButton) rootView.findViewById(id);
      if (subscriptionTermsOfUseButton == null) {
        break missingId;
      }

      id = R.id.subscription_terms_text;
      AppCompatTextView subscriptionTermsText = (AppCompatTextView) rootView.findViewById(id);
      if (subscriptionTermsText == null) {
        break missingId;
      }

      // The root is cast again for the first argument. That cast already succeeded above, so both
      // arguments are the same object.
      return new ContentSubscriptionBinding((NestedScrollView) rootView,
          subscriptionAccountStatusValue, subscriptionAccountTypeHeader,
          subscriptionAccountTypeValue, subscriptionChangeSubscriptionButton,
          subscriptionLeaveGroupButton, subscriptionManageElsewhereContainer,
          subscriptionManageElsewhereLabel, subscriptionManageGroupButton,
          subscriptionManageParentLabel, subscriptionManageSubscriptionButton,
          subscriptionNestedScrollView, subscriptionPrivacyPolicyButton, subscriptionTermsHeader,
          subscriptionTermsOfUseButton, subscriptionTermsText);
    }
    // id still holds the value from the failed step. getResourceName turns it into
    // package:type/entry, so the message names the view's id and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
