/*
 * Holds typed references to the views of the change-plan screen layout, whose root is a
 * NestedScrollView, so callers reach them without repeated lookups. Callers get an instance in one
 * of two ways. Either inflate overload builds the layout and hands the root to bind, or bind is
 * called directly on a view tree that already exists. bind resolves every child by id in a fixed
 * order and stops at the first one absent, throwing a NullPointerException that names it.
 * Otherwise it passes all views to the private constructor, and the instance then only stores
 * final references and exposes the root through getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ContentChangePlanBinding implements ViewBinding {
  /**
   * Root of the bound tree. The same object is also exposed publicly as
   * changePlanNestedScrollView, so both fields always refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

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
   * bind finds this container and the group title, subtitle, meta and toggle fields separately by
   * id from the root. Moving those views between parents in the layout therefore does not affect
   * this class.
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

  /**
   * Not looked up by id. bind assigns the root itself here, so this field and getRoot return the
   * same scroll view. A root of another type fails with a ClassCastException during bind.
   */
  @NonNull
  public final NestedScrollView changePlanNestedScrollView;

  @NonNull
  public final AppCompatTextView changePlanNewPlanHeader;

  @NonNull
  public final AppCompatButton changePlanPassPrivacyPolicyButton;

  @NonNull
  public final AppCompatButton changePlanPassTermsButton;

  @NonNull
  public final AppCompatTextView changePlanPurchaseTermsText;

  /**
   * Counterpart of changePlanGroupContainer for the single option, resolved the same way by its
   * own id.
   */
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
   * Only bind calls this, after confirming every argument is non-null. The arguments arrive in the
   * order the fields are declared.
   */
  private ContentChangePlanBinding(@NonNull NestedScrollView rootView,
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
      @NonNull AppCompatImageButton changePlanSingleToggleButton) {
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
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use the root's scroll
   * view API without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. It passes null and false, so the root gets no parent-derived
   * layout params and is not attached anywhere.
   */
  @NonNull
  public static ContentChangePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChangePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. Passing parent still lets the inflater build layout
    // params for the root, and the attach happens below with addView. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.content_change_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so freshly inflated layouts go through the same
    // missing-view checks.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a NestedScrollView and which contains every listed id;
   * findViewById also matches the root itself.
   */
  @NonNull
  public static ContentChangePlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each lookup assigns id first, so when a check breaks out of this block, id names exactly the
    // view that was absent. For example, if change_plan_account_type_header is missing, the first
    // lookup succeeds and the second sets id to that header's id and breaks. No later views are
    // searched, so only the first missing id is reported even when several are absent.
    missingId: {
      id = R.id.change_plan_account_status_value;
      AppCompatTextView changePlanAccountStatusValue = rootView.findViewById(id);
      if (changePlanAccountStatusValue == null) {
        break missingId;
      }

      id = R.id.change_plan_account_type_header;
      AppCompatTextView changePlanAccountTypeHeader = rootView.findViewById(id);
      if (changePlanAccountTypeHeader == null) {
        break missingId;
      }

      id = R.id.change_plan_account_type_value;
      AppCompatTextView changePlanAccountTypeValue = rootView.findViewById(id);
      if (changePlanAccountTypeValue == null) {
        break missingId;
      }

      id = R.id.change_plan_change_plan_button;
      AppCompatButton changePlanChangePlanButton = rootView.findViewById(id);
      if (changePlanChangePlanButton == null) {
        break missingId;
      }

      id = R.id.change_plan_change_terms_text;
      AppCompatTextView changePlanChangeTermsText = rootView.findViewById(id);
      if (changePlanChangeTermsText == null) {
        break missingId;
      }

      id = R.id.change_plan_current_plan_header;
      AppCompatTextView changePlanCurrentPlanHeader = rootView.findViewById(id);
      if (changePlanCurrentPlanHeader == null) {
        break missingId;
      }

      id = R.id.change_plan_group_container;
      RelativeLayout changePlanGroupContainer = rootView.findViewById(id);
      if (changePlanGroupContainer == null) {
        break missingId;
      }

      id = R.id.change_plan_group_meta;
      AppCompatTextView changePlanGroupMeta = rootView.findViewById(id);
      if (changePlanGroupMeta == null) {
        break missingId;
      }

      id = R.id.change_plan_group_sub_title;
      AppCompatTextView changePlanGroupSubTitle = rootView.findViewById(id);
      if (changePlanGroupSubTitle == null) {
        break missingId;
      }

      id = R.id.change_plan_group_title;
      AppCompatTextView changePlanGroupTitle = rootView.findViewById(id);
      if (changePlanGroupTitle == null) {
        break missingId;
      }

      id = R.id.change_plan_group_toggle_button;
      AppCompatImageButton changePlanGroupToggleButton = rootView.findViewById(id);
      if (changePlanGroupToggleButton == null) {
        break missingId;
      }

      // The scroll view is the root itself, so no id is set and nothing can break here. The cast
      // throws ClassCastException if the root is another type.
      NestedScrollView changePlanNestedScrollView = (NestedScrollView) rootView;

      id = R.id.change_plan_new_plan_header;
      AppCompatTextView changePlanNewPlanHeader = rootView.findViewById(id);
      if (changePlanNewPlanHeader == null) {
        break missingId;
      }

      id = R.id.change_plan_pass_privacy_policy_button;
      AppCompatButton changePlanPassPrivacyPolicyButton = rootView.findViewById(id);
      if (changePlanPassPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.change_plan_pass_terms_button;
      AppCompatButton changePlanPassTermsButton = rootView.findViewById(id);
      if (changePlanPassTermsButton == null) {
        break missingId;
      }

      id = R.id.change_plan_purchase_terms_text;
      AppCompatTextView changePlanPurchaseTermsText = rootView.findViewById(id);
      if (changePlanPurchaseTermsText == null) {
        break missingId;
      }

      id = R.id.change_plan_single_container;
      RelativeLayout changePlanSingleContainer = rootView.findViewById(id);
      if (changePlanSingleContainer == null) {
        break missingId;
      }

      id = R.id.change_plan_single_meta;
      AppCompatTextView changePlanSingleMeta = rootView.findViewById(id);
      if (changePlanSingleMeta == null) {
        break missingId;
      }

      id = R.id.change_plan_single_sub_title;
      AppCompatTextView changePlanSingleSubTitle = rootView.findViewById(id);
      if (changePlanSingleSubTitle == null) {
        break missingId;
      }

      id = R.id.change_plan_single_title;
      AppCompatTextView changePlanSingleTitle = rootView.findViewById(id);
      if (changePlanSingleTitle == null) {
        break missingId;
      }

      id = R.id.change_plan_single_toggle_button;
      AppCompatImageButton changePlanSingleToggleButton = rootView.findViewById(id);
      if (changePlanSingleToggleButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what makes the @NonNull fields
      // hold.
      return new ContentChangePlanBinding((NestedScrollView) rootView,
          changePlanAccountStatusValue, changePlanAccountTypeHeader, changePlanAccountTypeValue,
          changePlanChangePlanButton, changePlanChangeTermsText, changePlanCurrentPlanHeader,
          changePlanGroupContainer, changePlanGroupMeta, changePlanGroupSubTitle,
          changePlanGroupTitle, changePlanGroupToggleButton, changePlanNestedScrollView,
          changePlanNewPlanHeader, changePlanPassPrivacyPolicyButton, changePlanPassTermsButton,
          changePlanPurchaseTermsText, changePlanSingleContainer, changePlanSingleMeta,
          changePlanSingleSubTitle, changePlanSingleTitle, changePlanSingleToggleButton);
    }
    // Turns the numeric id left by the failing step into its resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
