/*
 * Gives the change-plan screen typed access to its views: the account summary, a card each for the
 * single and group plans, the terms texts and buttons, and the toolbar include. bind looks up 22
 * views under the root in a fixed order and stops at the first one that is missing, throwing with
 * that id's name. Both inflate overloads inflate the layout and then call bind, and the private
 * constructor only stores what bind found. The toolbar is held as a MergeToolbarBinding, not as a
 * view.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Binds activity_change_plan: the toolbar include, the account summary and the single and group plan cards.
 */
public final class ActivityChangePlanBinding implements ViewBinding {
  /**
   * The inflated root, handed out by getRoot; each other field refers to something inside it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The account summary's views come first. Like every field, they are final and set once, by bind
   * through the constructor.
   */
  @NonNull
  public final AppCompatTextView changePlanAccountStatusValue;

  @NonNull
  public final AppCompatTextView changePlanAccountTypeHeader;

  @NonNull
  public final AppCompatTextView changePlanAccountTypeValue;

  @NonNull
  public final AppCompatButton changePlanChangePlanButton;

  @NonNull
  public final AppCompatTextView changePlanChangeTermsText;

  @NonNull
  public final AppCompatTextView changePlanCurrentPlanHeader;

  /**
   * The group plan card is a RelativeLayout with its title, subtitle, meta text and toggle button
   * held as separate fields. The single card below has the same five fields.
   */
  @NonNull
  public final RelativeLayout changePlanGroupContainer;

  @NonNull
  public final AppCompatTextView changePlanGroupMeta;

  @NonNull
  public final AppCompatTextView changePlanGroupSubTitle;

  @NonNull
  public final AppCompatTextView changePlanGroupTitle;

  @NonNull
  public final AppCompatImageButton changePlanGroupToggleButton;

  @NonNull
  public final NestedScrollView changePlanNestedScrollView;

  @NonNull
  public final AppCompatTextView changePlanNewPlanHeader;

  /**
   * These are typed AppCompatButton, so a view with this id of another class fails bind with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final AppCompatButton changePlanPassPrivacyPolicyButton;

  @NonNull
  public final AppCompatButton changePlanPassTermsButton;

  @NonNull
  public final AppCompatTextView changePlanPurchaseTermsText;

  @NonNull
  public final RelativeLayout changePlanSingleContainer;

  @NonNull
  public final AppCompatTextView changePlanSingleMeta;

  @NonNull
  public final AppCompatTextView changePlanSingleSubTitle;

  @NonNull
  public final AppCompatTextView changePlanSingleTitle;

  @NonNull
  public final AppCompatImageButton changePlanSingleToggleButton;

  /**
   * A binding of the toolbar include, so its own views are reached through it.
   */
  @NonNull
  public final MergeToolbarBinding changePlanToolbar;

  /**
   * Private: bind is its only caller, and it calls it only after every lookup has returned a view.
   */
  private ActivityChangePlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView changePlanAccountStatusValue,
      @NonNull AppCompatTextView changePlanAccountTypeHeader,
      @NonNull AppCompatTextView changePlanAccountTypeValue,
      @NonNull AppCompatButton changePlanChangePlanButton,
      @NonNull AppCompatTextView changePlanChangeTermsText,
      @NonNull AppCompatTextView changePlanCurrentPlanHeader,
      @NonNull RelativeLayout changePlanGroupContainer,
      @NonNull AppCompatTextView changePlanGroupMeta,
      @NonNull AppCompatTextView changePlanGroupSubTitle,
      @NonNull AppCompatTextView changePlanGroupTitle,
      @NonNull AppCompatImageButton changePlanGroupToggleButton,
      @NonNull NestedScrollView changePlanNestedScrollView,
      @NonNull AppCompatTextView changePlanNewPlanHeader,
      @NonNull AppCompatButton changePlanPassPrivacyPolicyButton,
      @NonNull AppCompatButton changePlanPassTermsButton,
      @NonNull AppCompatTextView changePlanPurchaseTermsText,
      @NonNull RelativeLayout changePlanSingleContainer,
      @NonNull AppCompatTextView changePlanSingleMeta,
      @NonNull AppCompatTextView changePlanSingleSubTitle,
      @NonNull AppCompatTextView changePlanSingleTitle,
      @NonNull AppCompatImageButton changePlanSingleToggleButton,
      @NonNull MergeToolbarBinding changePlanToolbar) {
    // Stored without checks; non-null values rest on bind having broken out at any null lookup.
    this.rootView = rootView;
    this.changePlanAccountStatusValue = changePlanAccountStatusValue;
    this.changePlanAccountTypeHeader = changePlanAccountTypeHeader;
    this.changePlanAccountTypeValue = changePlanAccountTypeValue;
    this.changePlanChangePlanButton = changePlanChangePlanButton;
    this.changePlanChangeTermsText = changePlanChangeTermsText;
    this.changePlanCurrentPlanHeader = changePlanCurrentPlanHeader;
    this.changePlanGroupContainer = changePlanGroupContainer;
    this.changePlanGroupMeta = changePlanGroupMeta;
    this.changePlanGroupSubTitle = changePlanGroupSubTitle;
    this.changePlanGroupTitle = changePlanGroupTitle;
    this.changePlanGroupToggleButton = changePlanGroupToggleButton;
    this.changePlanNestedScrollView = changePlanNestedScrollView;
    this.changePlanNewPlanHeader = changePlanNewPlanHeader;
    this.changePlanPassPrivacyPolicyButton = changePlanPassPrivacyPolicyButton;
    this.changePlanPassTermsButton = changePlanPassTermsButton;
    this.changePlanPurchaseTermsText = changePlanPurchaseTermsText;
    this.changePlanSingleContainer = changePlanSingleContainer;
    this.changePlanSingleMeta = changePlanSingleMeta;
    this.changePlanSingleSubTitle = changePlanSingleSubTitle;
    this.changePlanSingleTitle = changePlanSingleTitle;
    this.changePlanSingleToggleButton = changePlanSingleToggleButton;
    this.changePlanToolbar = changePlanToolbar;
  }

  /**
   * Returns the same CoordinatorLayout that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and is not attached.
   */
  @NonNull
  public static ActivityChangePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets the parent supply layout params without attaching. The view
    // is added by hand just below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_change_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing view throws while the root is already in
    // the parent.
    return bind(root);
  }

  /**
   * The ids are checked in alphabetical order of their names, and id is set before each lookup, so
   * a break leaves id naming the first missing view. For example, if change_plan_group_meta and
   * change_plan_toolbar are both absent, the error names change_plan_group_meta and the 14 lookups
   * after it never run.
   */
  @NonNull
  public static ActivityChangePlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.change_plan_account_status_value;
      // findChildViewById searches rootView's descendants and returns null when none has the id or
      // when rootView is not a ViewGroup.
      AppCompatTextView changePlanAccountStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (changePlanAccountStatusValue == null) {
        break missingId;
      }

      id = R.id.change_plan_account_type_header;
      AppCompatTextView changePlanAccountTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (changePlanAccountTypeHeader == null) {
        break missingId;
      }

      id = R.id.change_plan_account_type_value;
      AppCompatTextView changePlanAccountTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (changePlanAccountTypeValue == null) {
        break missingId;
      }

      id = R.id.change_plan_change_plan_button;
      AppCompatButton changePlanChangePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (changePlanChangePlanButton == null) {
        break missingId;
      }

      id = R.id.change_plan_change_terms_text;
      AppCompatTextView changePlanChangeTermsText = ViewBindings.findChildViewById(rootView, id);
      if (changePlanChangeTermsText == null) {
        break missingId;
      }

      id = R.id.change_plan_current_plan_header;
      AppCompatTextView changePlanCurrentPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (changePlanCurrentPlanHeader == null) {
        break missingId;
      }

      id = R.id.change_plan_group_container;
      // findChildViewById is generic, so the assignment casts, and a view of another class with
      // this id throws ClassCastException here.
      RelativeLayout changePlanGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePlanGroupContainer == null) {
        break missingId;
      }

      id = R.id.change_plan_group_meta;
      AppCompatTextView changePlanGroupMeta = ViewBindings.findChildViewById(rootView, id);
      if (changePlanGroupMeta == null) {
        break missingId;
      }

      id = R.id.change_plan_group_sub_title;
      AppCompatTextView changePlanGroupSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePlanGroupSubTitle == null) {
        break missingId;
      }

      id = R.id.change_plan_group_title;
      AppCompatTextView changePlanGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePlanGroupTitle == null) {
        break missingId;
      }

      id = R.id.change_plan_group_toggle_button;
      AppCompatImageButton changePlanGroupToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (changePlanGroupToggleButton == null) {
        break missingId;
      }

      id = R.id.change_plan_nested_scroll_view;
      NestedScrollView changePlanNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (changePlanNestedScrollView == null) {
        break missingId;
      }

      id = R.id.change_plan_new_plan_header;
      AppCompatTextView changePlanNewPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (changePlanNewPlanHeader == null) {
        break missingId;
      }

      id = R.id.change_plan_pass_privacy_policy_button;
      AppCompatButton changePlanPassPrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (changePlanPassPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.change_plan_pass_terms_button;
      AppCompatButton changePlanPassTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (changePlanPassTermsButton == null) {
        break missingId;
      }

      id = R.id.change_plan_purchase_terms_text;
      AppCompatTextView changePlanPurchaseTermsText = ViewBindings.findChildViewById(rootView, id);
      if (changePlanPurchaseTermsText == null) {
        break missingId;
      }

      // The single card's five lookups follow the group card's in the same order of parts.
      id = R.id.change_plan_single_container;
      RelativeLayout changePlanSingleContainer = ViewBindings.findChildViewById(rootView, id);
      if (changePlanSingleContainer == null) {
        break missingId;
      }

      id = R.id.change_plan_single_meta;
      AppCompatTextView changePlanSingleMeta = ViewBindings.findChildViewById(rootView, id);
      if (changePlanSingleMeta == null) {
        break missingId;
      }

      id = R.id.change_plan_single_sub_title;
      AppCompatTextView changePlanSingleSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePlanSingleSubTitle == null) {
        break missingId;
      }

      id = R.id.change_plan_single_title;
      AppCompatTextView changePlanSingleTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePlanSingleTitle == null) {
        break missingId;
      }

      id = R.id.change_plan_single_toggle_button;
      AppCompatImageButton changePlanSingleToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (changePlanSingleToggleButton == null) {
        break missingId;
      }

      id = R.id.change_plan_toolbar;
      // Looked up as a plain View, because the include's root is wrapped below rather than stored
      // directly.
      View changePlanToolbar = ViewBindings.findChildViewById(rootView, id);
      if (changePlanToolbar == null) {
        break missingId;
      }
      // Runs only after all 21 other views are found, so the toolbar binding is built last.
      MergeToolbarBinding binding_changePlanToolbar = MergeToolbarBinding.bind(changePlanToolbar);

      // The arguments follow the constructor's order, which matches the lookup order. The root
      // cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityChangePlanBinding((CoordinatorLayout) rootView,
          changePlanAccountStatusValue, changePlanAccountTypeHeader, changePlanAccountTypeValue,
          changePlanChangePlanButton, changePlanChangeTermsText, changePlanCurrentPlanHeader,
          changePlanGroupContainer, changePlanGroupMeta, changePlanGroupSubTitle,
          changePlanGroupTitle, changePlanGroupToggleButton, changePlanNestedScrollView,
          changePlanNewPlanHeader, changePlanPassPrivacyPolicyButton, changePlanPassTermsButton,
          changePlanPurchaseTermsText, changePlanSingleContainer, changePlanSingleMeta,
          changePlanSingleSubTitle, changePlanSingleTitle, changePlanSingleToggleButton,
          binding_changePlanToolbar);
    }
    // Reached only through a break. getResourceName gives the missing id's full name, with
    // package, type and entry, and the failure surfaces as a NullPointerException rather than a
    // resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
