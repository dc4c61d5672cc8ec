/*
 * Collects the views of an inflated activity_manage_group layout: containers, headers, dividers, a
 * background image, four GroupMemberView rows, an email input with its button, terms text, and the
 * progress and toolbar includes wrapped in nested bindings. inflate always ends in bind, which
 * looks up twenty-one ids one by one in id-name order and throws on the first one it cannot find.
 * The private constructor is reached only when every lookup succeeds, and each include is wrapped
 * right after its view is found.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlador.ui.R;
import com.torlador.ui.feature.subscription.GroupMemberView;

/**
 * Binds activity_manage_group: the toolbar include, the four member rows, the add-member field and the progress include.
 */
public final class ActivityManageGroupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton manageGroupAddEmailButton;

  @NonNull
  public final LinearLayout manageGroupAddEmailContainer;

  @NonNull
  public final AppCompatTextView manageGroupAddEmailHeader;

  /**
   * The image is only looked up and held; bind sets nothing on any view.
   */
  @NonNull
  public final AppCompatImageView manageGroupBackgroundImage;

  @NonNull
  public final LinearLayout manageGroupContentContainer;

  /**
   * The three dividers are typed as plain View, so bind accepts any view class under their ids.
   */
  @NonNull
  public final View manageGroupDividerOne;

  @NonNull
  public final View manageGroupDividerThree;

  @NonNull
  public final View manageGroupDividerTwo;

  /**
   * The edit text and its TextInputLayout container are found separately by their own ids, so both
   * must exist in the layout.
   */
  @NonNull
  public final TextInputEditText manageGroupEmailEditText;

  @NonNull
  public final TextInputLayout manageGroupEmailEditTextContainer;

  @NonNull
  public final LinearLayout manageGroupMemberContainer;

  /**
   * The member rows are separate fields rather than a list, so code that walks them must name all
   * four.
   */
  @NonNull
  public final GroupMemberView manageGroupMemberFour;

  @NonNull
  public final AppCompatTextView manageGroupMemberHeader;

  @NonNull
  public final GroupMemberView manageGroupMemberOne;

  @NonNull
  public final GroupMemberView manageGroupMemberThree;

  @NonNull
  public final GroupMemberView manageGroupMemberTwo;

  /**
   * Found by id among rootView's descendants like the others; bind does not check how views nest.
   */
  @NonNull
  public final NestedScrollView manageGroupNestedScrollView;

  @NonNull
  public final LinearLayout manageGroupOuterContainer;

  /**
   * Holds the nested binding built from the progress include view, not the include view itself.
   */
  @NonNull
  public final MergeProgressBarBinding manageGroupProgress;

  @NonNull
  public final AppCompatTextView manageGroupTermsText;

  @NonNull
  public final MergeToolbarBinding manageGroupToolbar;

  /**
   * Called only from bind, with the root and twenty-one values in alphabetical field order. Four
   * LinearLayout, four GroupMemberView, three AppCompatTextView and three View parameters share
   * types, so swapped arguments still compile.
   */
  private ActivityManageGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton manageGroupAddEmailButton,
      @NonNull LinearLayout manageGroupAddEmailContainer,
      @NonNull AppCompatTextView manageGroupAddEmailHeader,
      @NonNull AppCompatImageView manageGroupBackgroundImage,
      @NonNull LinearLayout manageGroupContentContainer, @NonNull View manageGroupDividerOne,
      @NonNull View manageGroupDividerThree, @NonNull View manageGroupDividerTwo,
      @NonNull TextInputEditText manageGroupEmailEditText,
      @NonNull TextInputLayout manageGroupEmailEditTextContainer,
      @NonNull LinearLayout manageGroupMemberContainer,
      @NonNull GroupMemberView manageGroupMemberFour,
      @NonNull AppCompatTextView manageGroupMemberHeader,
      @NonNull GroupMemberView manageGroupMemberOne,
      @NonNull GroupMemberView manageGroupMemberThree,
      @NonNull GroupMemberView manageGroupMemberTwo,
      @NonNull NestedScrollView manageGroupNestedScrollView,
      @NonNull LinearLayout manageGroupOuterContainer,
      @NonNull MergeProgressBarBinding manageGroupProgress,
      @NonNull AppCompatTextView manageGroupTermsText,
      @NonNull MergeToolbarBinding manageGroupToolbar) {
    this.rootView = rootView;
    this.manageGroupAddEmailButton = manageGroupAddEmailButton;
    this.manageGroupAddEmailContainer = manageGroupAddEmailContainer;
    this.manageGroupAddEmailHeader = manageGroupAddEmailHeader;
    this.manageGroupBackgroundImage = manageGroupBackgroundImage;
    this.manageGroupContentContainer = manageGroupContentContainer;
    this.manageGroupDividerOne = manageGroupDividerOne;
    this.manageGroupDividerThree = manageGroupDividerThree;
    this.manageGroupDividerTwo = manageGroupDividerTwo;
    this.manageGroupEmailEditText = manageGroupEmailEditText;
    this.manageGroupEmailEditTextContainer = manageGroupEmailEditTextContainer;
    this.manageGroupMemberContainer = manageGroupMemberContainer;
    this.manageGroupMemberFour = manageGroupMemberFour;
    this.manageGroupMemberHeader = manageGroupMemberHeader;
    this.manageGroupMemberOne = manageGroupMemberOne;
    this.manageGroupMemberThree = manageGroupMemberThree;
    this.manageGroupMemberTwo = manageGroupMemberTwo;
    this.manageGroupNestedScrollView = manageGroupNestedScrollView;
    this.manageGroupOuterContainer = manageGroupOuterContainer;
    this.manageGroupProgress = manageGroupProgress;
    this.manageGroupTermsText = manageGroupTermsText;
    this.manageGroupToolbar = manageGroupToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received; no view lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityManageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and parent-based layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true relies on a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_manage_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and breaks out on null, so id always holds the id of the
    // missing view when the block exits early.
    missingId: {
      id = R.id.manage_group_add_email_button;
      AppCompatButton manageGroupAddEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupAddEmailButton == null) {
        break missingId;
      }

      id = R.id.manage_group_add_email_container;
      // The LinearLayout lookups for the add-email, content, member and outer containers each fail
      // the same way if the view is absent.
      LinearLayout manageGroupAddEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupAddEmailContainer == null) {
        break missingId;
      }

      id = R.id.manage_group_add_email_header;
      AppCompatTextView manageGroupAddEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupAddEmailHeader == null) {
        break missingId;
      }

      id = R.id.manage_group_background_image;
      AppCompatImageView manageGroupBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupBackgroundImage == null) {
        break missingId;
      }

      id = R.id.manage_group_content_container;
      LinearLayout manageGroupContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupContentContainer == null) {
        break missingId;
      }

      id = R.id.manage_group_divider_one;
      View manageGroupDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupDividerOne == null) {
        break missingId;
      }

      id = R.id.manage_group_divider_three;
      View manageGroupDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupDividerThree == null) {
        break missingId;
      }

      id = R.id.manage_group_divider_two;
      View manageGroupDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupDividerTwo == null) {
        break missingId;
      }

      id = R.id.manage_group_email_edit_text;
      TextInputEditText manageGroupEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupEmailEditText == null) {
        break missingId;
      }

      id = R.id.manage_group_email_edit_text_container;
      TextInputLayout manageGroupEmailEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupEmailEditTextContainer == null) {
        break missingId;
      }

      id = R.id.manage_group_member_container;
      LinearLayout manageGroupMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupMemberContainer == null) {
        break missingId;
      }

      // Alphabetical id order puts member_four before member_header, member_one, member_three and
      // member_two. A layout lacking rows one and four therefore reports manage_group_member_four.
      id = R.id.manage_group_member_four;
      // The generic lookup casts to GroupMemberView at this assignment, so a view of another class
      // here throws ClassCastException.
      GroupMemberView manageGroupMemberFour = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupMemberFour == null) {
        break missingId;
      }

      id = R.id.manage_group_member_header;
      AppCompatTextView manageGroupMemberHeader = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupMemberHeader == null) {
        break missingId;
      }

      id = R.id.manage_group_member_one;
      GroupMemberView manageGroupMemberOne = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupMemberOne == null) {
        break missingId;
      }

      id = R.id.manage_group_member_three;
      GroupMemberView manageGroupMemberThree = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupMemberThree == null) {
        break missingId;
      }

      id = R.id.manage_group_member_two;
      GroupMemberView manageGroupMemberTwo = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupMemberTwo == null) {
        break missingId;
      }

      id = R.id.manage_group_nested_scroll_view;
      NestedScrollView manageGroupNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupNestedScrollView == null) {
        break missingId;
      }

      id = R.id.manage_group_outer_container;
      LinearLayout manageGroupOuterContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupOuterContainer == null) {
        break missingId;
      }

      id = R.id.manage_group_progress;
      // Found as a plain View first, since the include is wrapped only after the null check
      // passes.
      View manageGroupProgress = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupProgress == null) {
        break missingId;
      }
      // The progress binding is created before the terms text and toolbar are checked. If either
      // is missing, the binding is dropped along with the exception.
      MergeProgressBarBinding binding_manageGroupProgress = MergeProgressBarBinding.bind(manageGroupProgress);

      id = R.id.manage_group_terms_text;
      AppCompatTextView manageGroupTermsText = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupTermsText == null) {
        break missingId;
      }

      id = R.id.manage_group_toolbar;
      View manageGroupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (manageGroupToolbar == null) {
        break missingId;
      }
      // The toolbar is last in the order, so its binding is made only after every other view was
      // found.
      MergeToolbarBinding binding_manageGroupToolbar = MergeToolbarBinding.bind(manageGroupToolbar);

      // Argument order must match the constructor's parameters one for one. The root cast fails
      // with ClassCastException unless the root is a CoordinatorLayout.
      return new ActivityManageGroupBinding((CoordinatorLayout) rootView, manageGroupAddEmailButton,
          manageGroupAddEmailContainer, manageGroupAddEmailHeader, manageGroupBackgroundImage,
          manageGroupContentContainer, manageGroupDividerOne, manageGroupDividerThree,
          manageGroupDividerTwo, manageGroupEmailEditText, manageGroupEmailEditTextContainer,
          manageGroupMemberContainer, manageGroupMemberFour, manageGroupMemberHeader,
          manageGroupMemberOne, manageGroupMemberThree, manageGroupMemberTwo,
          manageGroupNestedScrollView, manageGroupOuterContainer, binding_manageGroupProgress,
          manageGroupTermsText, binding_manageGroupToolbar);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
