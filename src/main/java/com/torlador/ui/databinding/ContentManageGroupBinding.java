/*
 * Gives typed, named access to the views of the content_manage_group layout so callers need not
 * look each one up themselves. Either inflate overload inflates the layout and hands its root to
 * bind, and bind can also be called directly on a view already inflated from that layout. bind
 * resolves every id under the root in a fixed order, stops at the first one that is absent, and
 * otherwise passes all views to the private constructor, so every public field of an instance is
 * non-null. The NestedScrollView root is exposed both by getRoot and by
 * manageGroupNestedScrollView, which are the same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlador.ui.R;
import com.torlador.ui.feature.subscription.GroupMemberView;

public final class ContentManageGroupBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and returned only by getRoot, and bind stores this
   * same object in manageGroupNestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton manageGroupAddEmailButton;

  @NonNull
  public final LinearLayout manageGroupAddEmailContainer;

  @NonNull
  public final AppCompatTextView manageGroupAddEmailHeader;

  @NonNull
  public final AppCompatImageView manageGroupBackgroundImage;

  @NonNull
  public final LinearLayout manageGroupContentContainer;

  @NonNull
  public final View manageGroupDividerOne;

  @NonNull
  public final View manageGroupDividerThree;

  @NonNull
  public final View manageGroupDividerTwo;

  @NonNull
  public final TextInputEditText manageGroupEmailEditText;

  @NonNull
  public final TextInputLayout manageGroupEmailEditTextContainer;

  @NonNull
  public final LinearLayout manageGroupMemberContainer;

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
   * This field is not found by id: bind fills it by casting the root, so it is the root itself
   * rather than a child view.
   */
  @NonNull
  public final NestedScrollView manageGroupNestedScrollView;

  @NonNull
  public final LinearLayout manageGroupOuterContainer;

  @NonNull
  public final AppCompatTextView manageGroupTermsText;

  /**
   * This constructor is private, so bind is the only way to build an instance. It stores each
   * argument as given and checks nothing itself, relying on bind to have rejected any null lookup
   * first.
   */
  private ContentManageGroupBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton manageGroupAddEmailButton,
      @NonNull LinearLayout manageGroupAddEmailContainer,
      @NonNull AppCompatTextView manageGroupAddEmailHeader,
      @NonNull AppCompatImageView manageGroupBackgroundImage,
      @NonNull LinearLayout manageGroupContentContainer, @NonNull View manageGroupDividerOne,
      @NonNull View manageGroupDividerThree, @NonNull View manageGroupDividerTwo,
      @NonNull TextInputEditText manageGroupEmailEditText,
      @NonNull TextInputLayout manageGroupEmailEditTextContainer,
      @NonNull LinearLayout manageGroupMemberContainer, @NonNull GroupMemberView manageGroupMemberFour,
      @NonNull AppCompatTextView manageGroupMemberHeader, @NonNull GroupMemberView manageGroupMemberOne,
      @NonNull GroupMemberView manageGroupMemberThree, @NonNull GroupMemberView manageGroupMemberTwo,
      @NonNull NestedScrollView manageGroupNestedScrollView,
      @NonNull LinearLayout manageGroupOuterContainer, @NonNull AppCompatTextView manageGroupTermsText) {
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
    this.manageGroupTermsText = manageGroupTermsText;
  }

  /**
   * Returns the root with its concrete NestedScrollView type, which narrows the plain View return
   * type of ViewBinding.getRoot so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentManageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means LayoutInflater builds no layout params from the root's layout_*
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentManageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent; a parent, when given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.content_manage_group, parent, false);
    // Attaching is done by hand instead. attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any caller-supplied view, so a
    // layout missing an id fails here too.
    return bind(root);
  }

  /**
   * bind never inflates anything. It expects the root of a content_manage_group layout and fails
   * if any required id cannot be found under it.
   */
  @NonNull
  public static ContentManageGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants. Because the lookups run in this
      // order, only the first absent id is reported: if both the add-email button and the terms
      // text are missing, the message names manage_group_add_email_button.
      id = R.id.manage_group_add_email_button;
      AppCompatButton manageGroupAddEmailButton = rootView.findViewById(id);
      if (manageGroupAddEmailButton == null) {
        break missingId;
      }

      id = R.id.manage_group_add_email_container;
      LinearLayout manageGroupAddEmailContainer = rootView.findViewById(id);
      if (manageGroupAddEmailContainer == null) {
        break missingId;
      }

      id = R.id.manage_group_add_email_header;
      AppCompatTextView manageGroupAddEmailHeader = rootView.findViewById(id);
      if (manageGroupAddEmailHeader == null) {
        break missingId;
      }

      id = R.id.manage_group_background_image;
      AppCompatImageView manageGroupBackgroundImage = rootView.findViewById(id);
      if (manageGroupBackgroundImage == null) {
        break missingId;
      }

      id = R.id.manage_group_content_container;
      LinearLayout manageGroupContentContainer = rootView.findViewById(id);
      if (manageGroupContentContainer == null) {
        break missingId;
      }

      id = R.id.manage_group_divider_one;
      View manageGroupDividerOne = rootView.findViewById(id);
      if (manageGroupDividerOne == null) {
        break missingId;
      }

      id = R.id.manage_group_divider_three;
      View manageGroupDividerThree = rootView.findViewById(id);
      if (manageGroupDividerThree == null) {
        break missingId;
      }

      id = R.id.manage_group_divider_two;
      View manageGroupDividerTwo = rootView.findViewById(id);
      if (manageGroupDividerTwo == null) {
        break missingId;
      }

      id = R.id.manage_group_email_edit_text;
      TextInputEditText manageGroupEmailEditText = rootView.findViewById(id);
      if (manageGroupEmailEditText == null) {
        break missingId;
      }

      id = R.id.manage_group_email_edit_text_container;
      TextInputLayout manageGroupEmailEditTextContainer = rootView.findViewById(id);
      if (manageGroupEmailEditTextContainer == null) {
        break missingId;
      }

      id = R.id.manage_group_member_container;
      LinearLayout manageGroupMemberContainer = rootView.findViewById(id);
      if (manageGroupMemberContainer == null) {
        break missingId;
      }

      id = R.id.manage_group_member_four;
      GroupMemberView manageGroupMemberFour = rootView.findViewById(id);
      if (manageGroupMemberFour == null) {
        break missingId;
      }

      id = R.id.manage_group_member_header;
      AppCompatTextView manageGroupMemberHeader = rootView.findViewById(id);
      if (manageGroupMemberHeader == null) {
        break missingId;
      }

      id = R.id.manage_group_member_one;
      GroupMemberView manageGroupMemberOne = rootView.findViewById(id);
      if (manageGroupMemberOne == null) {
        break missingId;
      }

      id = R.id.manage_group_member_three;
      GroupMemberView manageGroupMemberThree = rootView.findViewById(id);
      if (manageGroupMemberThree == null) {
        break missingId;
      }

      id = R.id.manage_group_member_two;
      GroupMemberView manageGroupMemberTwo = rootView.findViewById(id);
      if (manageGroupMemberTwo == null) {
        break missingId;
      }

      // The root doubles as this field through a cast, not a lookup. A root of another type throws
      // ClassCastException here, before the outer container and terms text are checked.
      NestedScrollView manageGroupNestedScrollView = (NestedScrollView) rootView;

      id = R.id.manage_group_outer_container;
      LinearLayout manageGroupOuterContainer = rootView.findViewById(id);
      if (manageGroupOuterContainer == null) {
        break missingId;
      }

      id = R.id.manage_group_terms_text;
      AppCompatTextView manageGroupTermsText = rootView.findViewById(id);
      if (manageGroupTermsText == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The second cast repeats the one above on
      // the same object, which is why getRoot and manageGroupNestedScrollView match.
      return new ContentManageGroupBinding((NestedScrollView) rootView, manageGroupAddEmailButton,
          manageGroupAddEmailContainer, manageGroupAddEmailHeader, manageGroupBackgroundImage,
          manageGroupContentContainer, manageGroupDividerOne, manageGroupDividerThree,
          manageGroupDividerTwo, manageGroupEmailEditText, manageGroupEmailEditTextContainer,
          manageGroupMemberContainer, manageGroupMemberFour, manageGroupMemberHeader,
          manageGroupMemberOne, manageGroupMemberThree, manageGroupMemberTwo,
          manageGroupNestedScrollView, manageGroupOuterContainer, manageGroupTermsText);
    }
    // Only reached through a break, so id still holds the first lookup that returned null.
    // getResourceName turns that int into a readable name ending in, for example,
    // id/manage_group_terms_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
