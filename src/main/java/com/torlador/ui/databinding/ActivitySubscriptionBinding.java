/*
 * Wraps the subscription screen's view tree in a single object whose public fields point straight
 * at its sixteen named child views and one nested toolbar binding. Callers either call inflate,
 * which builds the tree from the activity_subscription layout and hands its root to bind, or call
 * bind on a tree they already inflated. bind finds every child by id before it constructs
 * anything, so an instance exists only when all seventeen lookups succeeded. If a lookup fails,
 * bind throws an exception naming the missing id instead of returning a partial binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to CoordinatorLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView subscriptionAccountStatusValue;

  @NonNull
  public final AppCompatTextView subscriptionAccountTypeHeader;

  @NonNull
  public final AppCompatTextView subscriptionAccountTypeValue;

  @NonNull
  public final AppCompatButton subscriptionBuyNowButton;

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
   * Holds a nested binding rather than a view, so the toolbar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final MergeToolbarBinding subscriptionToolbar;

  /**
   * Only bind calls this private constructor, and only after every lookup returned a view, so no
   * field is ever null. The parameter order must match the argument list in bind exactly. Many
   * parameters share a type, so swapping two buttons or two text views would still compile but
   * would wire the fields to the wrong views.
   */
  private ActivitySubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView subscriptionAccountStatusValue,
      @NonNull AppCompatTextView subscriptionAccountTypeHeader,
      @NonNull AppCompatTextView subscriptionAccountTypeValue,
      @NonNull AppCompatButton subscriptionBuyNowButton,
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
      @NonNull AppCompatTextView subscriptionTermsText,
      @NonNull MergeToolbarBinding subscriptionToolbar) {
    this.rootView = rootView;
    this.subscriptionAccountStatusValue = subscriptionAccountStatusValue;
    this.subscriptionAccountTypeHeader = subscriptionAccountTypeHeader;
    this.subscriptionAccountTypeValue = subscriptionAccountTypeValue;
    this.subscriptionBuyNowButton = subscriptionBuyNowButton;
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
    this.subscriptionToolbar = subscriptionToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is not attached anywhere and its root's layout_*
   * attributes get no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent. bind needs that root because it casts it to CoordinatorLayout. Passing parent still
    // lets the root's layout parameters be generated for that parent type.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the ids bind looks for.
    return bind(root);
  }

  /**
   * Works on any tree that has already been inflated. It returns a binding only if all seventeen
   * ids resolve beneath rootView, and otherwise it throws.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching. A break out of this labelled block
    // therefore leaves id holding the first view that was not found. Checks run in field order, so
    // if both the buy-now and privacy-policy buttons were absent, the error would name the buy-now
    // id.
    missingId: {
      id = R.id.subscription_account_status_value;
      // findChildViewById returns null when no child carries the id. Its generic result is cast to
      // the declared type at this assignment, so a view of another class under this id fails here
      // with ClassCastException, not with the missing-view error.
      AppCompatTextView subscriptionAccountStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAccountStatusValue == null) {
        break missingId;
      }

      id = R.id.subscription_account_type_header;
      AppCompatTextView subscriptionAccountTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAccountTypeHeader == null) {
        break missingId;
      }

      id = R.id.subscription_account_type_value;
      AppCompatTextView subscriptionAccountTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAccountTypeValue == null) {
        break missingId;
      }

      id = R.id.subscription_buy_now_button;
      AppCompatButton subscriptionBuyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionBuyNowButton == null) {
        break missingId;
      }

      id = R.id.subscription_change_subscription_button;
      AppCompatButton subscriptionChangeSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionChangeSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.subscription_leave_group_button;
      AppCompatButton subscriptionLeaveGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLeaveGroupButton == null) {
        break missingId;
      }

      id = R.id.subscription_manage_elsewhere_container;
      FrameLayout subscriptionManageElsewhereContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionManageElsewhereContainer == null) {
        break missingId;
      }

      id = R.id.subscription_manage_elsewhere_label;
      AppCompatTextView subscriptionManageElsewhereLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionManageElsewhereLabel == null) {
        break missingId;
      }

      id = R.id.subscription_manage_group_button;
      AppCompatButton subscriptionManageGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionManageGroupButton == null) {
        break missingId;
      }

      id = R.id.subscription_manage_parent_label;
      AppCompatTextView subscriptionManageParentLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionManageParentLabel == null) {
        break missingId;
      }

      id = R.id.subscription_manage_subscription_button;
      AppCompatButton subscriptionManageSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionManageSubscriptionButton == null) {
        break missingId;
      }

      id = R.id.subscription_nested_scroll_view;
      NestedScrollView subscriptionNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNestedScrollView == null) {
        break missingId;
      }

      id = R.id.subscription_privacy_policy_button;
      AppCompatButton subscriptionPrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.subscription_terms_header;
      AppCompatTextView subscriptionTermsHeader = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsHeader == null) {
        break missingId;
      }

      id = R.id.subscription_terms_of_use_button;
      AppCompatButton subscriptionTermsOfUseButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsOfUseButton == null) {
        break missingId;
      }

      id = R.id.subscription_terms_text;
      AppCompatTextView subscriptionTermsText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTermsText == null) {
        break missingId;
      }

      id = R.id.subscription_toolbar;
      // Fetched as a plain View because only the nested toolbar binding needs it, and that binding
      // resolves the toolbar's inner views itself.
      View subscriptionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws for the toolbar's own children passes straight out of this method.
      MergeToolbarBinding binding_subscriptionToolbar = MergeToolbarBinding.bind(subscriptionToolbar);

      // The cast requires rootView itself to be a CoordinatorLayout. Calling bind with any other
      // root type throws ClassCastException even when every child was found.
      return new ActivitySubscriptionBinding((CoordinatorLayout) rootView,
          subscriptionAccountStatusValue, subscriptionAccountTypeHeader,
          subscriptionAccountTypeValue, subscriptionBuyNowButton,
          subscriptionChangeSubscriptionButton, subscriptionLeaveGroupButton,
          subscriptionManageElsewhereContainer, subscriptionManageElsewhereLabel,
          subscriptionManageGroupButton, subscriptionManageParentLabel,
          subscriptionManageSubscriptionButton, subscriptionNestedScrollView,
          subscriptionPrivacyPolicyButton, subscriptionTermsHeader,
          subscriptionTermsOfUseButton, subscriptionTermsText, binding_subscriptionToolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:type/name" form, for example a name ending in id/subscription_terms_text, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same exception for every id this
    // method checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
