/*
 * Binds the profile layout, exposing twenty-eight children of a CoordinatorLayout root as final
 * public fields: text views, buttons, containers, three plain divider views, a scroll view, a
 * refresh layout, and nested bindings for the progress bar and toolbar. inflate builds the layout
 * and passes its root to bind. bind looks up each child in the fixed order of its fields and stops
 * at the first absent id, so only a full set reaches the private constructor. Every child,
 * including those inside the containers, is looked up from the root, so each field points straight
 * at its view whatever its depth.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;
import com.torlador.ui.view.swiperefresh.ColoredRefreshLayout;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The cast in bind fixes this type; every other field refers to a view beneath this root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as AppCompatTextView, not a button class, so the view under this id must be a text
   * view for bind's typed lookup to succeed.
   */
  @NonNull
  public final AppCompatTextView profileAddPromoButton;

  @NonNull
  public final AppCompatButton profileChangeEmailButton;

  @NonNull
  public final AppCompatButton profileChangePasswordButton;

  @NonNull
  public final AppCompatTextView profileChangePasswordHeader;

  @NonNull
  public final AppCompatTextView profileChangePasswordText;

  @NonNull
  public final LinearLayout profileContentContainer;

  @NonNull
  public final AppCompatButton profileDeleteButton;

  /**
   * The three dividers are plain View fields, so bind accepts any widget type under their ids.
   */
  @NonNull
  public final View profileDividerOne;

  @NonNull
  public final View profileDividerThree;

  @NonNull
  public final View profileDividerTwo;

  @NonNull
  public final RelativeLayout profileEmailContainer;

  @NonNull
  public final AppCompatTextView profileEmailHeader;

  @NonNull
  public final AppCompatTextView profileEmailText;

  @NonNull
  public final LinearLayout profileInnerContentContainer;

  @NonNull
  public final AppCompatButton profileManageEmailButton;

  @NonNull
  public final RelativeLayout profileManageEmailContainer;

  @NonNull
  public final AppCompatTextView profileManageEmailHeader;

  @NonNull
  public final AppCompatTextView profileManageEmailText;

  /**
   * Every lookup starts at the root rather than at this scroll view, so views nested inside it are
   * still reached directly.
   */
  @NonNull
  public final NestedScrollView profileNestedScrollView;

  @NonNull
  public final LinearLayout profileOuterContainer;

  @NonNull
  public final RelativeLayout profilePasswordContainer;

  /**
   * A nested binding built from the view found under the progress id; the progress widget itself
   * is reached through this binding.
   */
  @NonNull
  public final MergeProgressBarBinding profileProgress;

  @NonNull
  public final AppCompatTextView profileSubscriptionAccountStatusValue;

  @NonNull
  public final AppCompatTextView profileSubscriptionAccountTypeHeader;

  @NonNull
  public final AppCompatTextView profileSubscriptionAccountTypeValue;

  @NonNull
  public final LinearLayout profileSubscriptionContainer;

  /**
   * Kept as the ColoredRefreshLayout itself, unlike the progress and toolbar fields, which hold
   * nested bindings.
   */
  @NonNull
  public final ColoredRefreshLayout profileSwipeRefresh;

  /**
   * A nested binding made from the view with the toolbar id, so the toolbar's own children are
   * reached through it.
   */
  @NonNull
  public final MergeToolbarBinding profileToolbar;

  /**
   * Takes every reference in the order bind looked them up, which is alphabetical by id. Many
   * parameters share a type, so two swapped arguments would still compile; the call in bind must
   * keep the same order as this list.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView profileAddPromoButton,
      @NonNull AppCompatButton profileChangeEmailButton,
      @NonNull AppCompatButton profileChangePasswordButton,
      @NonNull AppCompatTextView profileChangePasswordHeader,
      @NonNull AppCompatTextView profileChangePasswordText,
      @NonNull LinearLayout profileContentContainer, @NonNull AppCompatButton profileDeleteButton,
      @NonNull View profileDividerOne, @NonNull View profileDividerThree,
      @NonNull View profileDividerTwo, @NonNull RelativeLayout profileEmailContainer,
      @NonNull AppCompatTextView profileEmailHeader, @NonNull AppCompatTextView profileEmailText,
      @NonNull LinearLayout profileInnerContentContainer,
      @NonNull AppCompatButton profileManageEmailButton,
      @NonNull RelativeLayout profileManageEmailContainer,
      @NonNull AppCompatTextView profileManageEmailHeader,
      @NonNull AppCompatTextView profileManageEmailText,
      @NonNull NestedScrollView profileNestedScrollView,
      @NonNull LinearLayout profileOuterContainer,
      @NonNull RelativeLayout profilePasswordContainer, @NonNull MergeProgressBarBinding profileProgress,
      @NonNull AppCompatTextView profileSubscriptionAccountStatusValue,
      @NonNull AppCompatTextView profileSubscriptionAccountTypeHeader,
      @NonNull AppCompatTextView profileSubscriptionAccountTypeValue,
      @NonNull LinearLayout profileSubscriptionContainer,
      @NonNull ColoredRefreshLayout profileSwipeRefresh,
      @NonNull MergeToolbarBinding profileToolbar) {
    this.rootView = rootView;
    this.profileAddPromoButton = profileAddPromoButton;
    this.profileChangeEmailButton = profileChangeEmailButton;
    this.profileChangePasswordButton = profileChangePasswordButton;
    this.profileChangePasswordHeader = profileChangePasswordHeader;
    this.profileChangePasswordText = profileChangePasswordText;
    this.profileContentContainer = profileContentContainer;
    this.profileDeleteButton = profileDeleteButton;
    this.profileDividerOne = profileDividerOne;
    this.profileDividerThree = profileDividerThree;
    this.profileDividerTwo = profileDividerTwo;
    this.profileEmailContainer = profileEmailContainer;
    this.profileEmailHeader = profileEmailHeader;
    this.profileEmailText = profileEmailText;
    this.profileInnerContentContainer = profileInnerContentContainer;
    this.profileManageEmailButton = profileManageEmailButton;
    this.profileManageEmailContainer = profileManageEmailContainer;
    this.profileManageEmailHeader = profileManageEmailHeader;
    this.profileManageEmailText = profileManageEmailText;
    this.profileNestedScrollView = profileNestedScrollView;
    this.profileOuterContainer = profileOuterContainer;
    this.profilePasswordContainer = profilePasswordContainer;
    this.profileProgress = profileProgress;
    this.profileSubscriptionAccountStatusValue = profileSubscriptionAccountStatusValue;
    this.profileSubscriptionAccountTypeHeader = profileSubscriptionAccountTypeHeader;
    this.profileSubscriptionAccountTypeValue = profileSubscriptionAccountTypeValue;
    this.profileSubscriptionContainer = profileSubscriptionContainer;
    this.profileSwipeRefresh = profileSwipeRefresh;
    this.profileToolbar = profileToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to bind, the view callers place on screen; every field's view lies
    // beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here,
    // and the addView below does the attaching; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root either way, so a layout missing any required id fails at inflate
    // time.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block holds the success path: each null lookup breaks to the throw after it, and
    // completing every lookup returns the binding. id is reassigned before each lookup so that
    // after a break it holds the missing id.
    missingId: {
      id = R.id.profile_add_promo_button;
      // findChildViewById searches beneath rootView and returns null when no view carries the id;
      // the typed assignment throws ClassCastException if the view found is not an
      // AppCompatTextView.
      AppCompatTextView profileAddPromoButton = ViewBindings.findChildViewById(rootView, id);
      if (profileAddPromoButton == null) {
        break missingId;
      }

      id = R.id.profile_change_email_button;
      AppCompatButton profileChangeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (profileChangeEmailButton == null) {
        break missingId;
      }

      id = R.id.profile_change_password_button;
      AppCompatButton profileChangePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (profileChangePasswordButton == null) {
        break missingId;
      }

      id = R.id.profile_change_password_header;
      AppCompatTextView profileChangePasswordHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileChangePasswordHeader == null) {
        break missingId;
      }

      id = R.id.profile_change_password_text;
      AppCompatTextView profileChangePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (profileChangePasswordText == null) {
        break missingId;
      }

      id = R.id.profile_content_container;
      LinearLayout profileContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContentContainer == null) {
        break missingId;
      }

      id = R.id.profile_delete_button;
      AppCompatButton profileDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (profileDeleteButton == null) {
        break missingId;
      }

      id = R.id.profile_divider_one;
      // Found as a plain View, so any widget type under the divider ids passes this lookup.
      View profileDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (profileDividerOne == null) {
        break missingId;
      }

      id = R.id.profile_divider_three;
      View profileDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (profileDividerThree == null) {
        break missingId;
      }

      id = R.id.profile_divider_two;
      View profileDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (profileDividerTwo == null) {
        break missingId;
      }

      id = R.id.profile_email_container;
      RelativeLayout profileEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailContainer == null) {
        break missingId;
      }

      id = R.id.profile_email_header;
      AppCompatTextView profileEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailHeader == null) {
        break missingId;
      }

      id = R.id.profile_email_text;
      AppCompatTextView profileEmailText = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailText == null) {
        break missingId;
      }

      id = R.id.profile_inner_content_container;
      LinearLayout profileInnerContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileInnerContentContainer == null) {
        break missingId;
      }

      id = R.id.profile_manage_email_button;
      AppCompatButton profileManageEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (profileManageEmailButton == null) {
        break missingId;
      }

      id = R.id.profile_manage_email_container;
      RelativeLayout profileManageEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileManageEmailContainer == null) {
        break missingId;
      }

      id = R.id.profile_manage_email_header;
      AppCompatTextView profileManageEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileManageEmailHeader == null) {
        break missingId;
      }

      id = R.id.profile_manage_email_text;
      AppCompatTextView profileManageEmailText = ViewBindings.findChildViewById(rootView, id);
      if (profileManageEmailText == null) {
        break missingId;
      }

      id = R.id.profile_nested_scroll_view;
      // Looked up from the root like every other field, not from a container, so the scroll view's
      // nesting does not change how it is found.
      NestedScrollView profileNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileNestedScrollView == null) {
        break missingId;
      }

      id = R.id.profile_outer_container;
      LinearLayout profileOuterContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileOuterContainer == null) {
        break missingId;
      }

      id = R.id.profile_password_container;
      RelativeLayout profilePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePasswordContainer == null) {
        break missingId;
      }

      id = R.id.profile_progress;
      // Looked up as a plain View because only its presence matters here; typed access comes from
      // MergeProgressBarBinding.bind on the next line.
      View profileProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileProgress == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never gets null; the constructor stores
      // this wrapper, not the raw view.
      MergeProgressBarBinding binding_profileProgress = MergeProgressBarBinding.bind(profileProgress);

      id = R.id.profile_subscription_account_status_value;
      AppCompatTextView profileSubscriptionAccountStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscriptionAccountStatusValue == null) {
        break missingId;
      }

      id = R.id.profile_subscription_account_type_header;
      AppCompatTextView profileSubscriptionAccountTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscriptionAccountTypeHeader == null) {
        break missingId;
      }

      id = R.id.profile_subscription_account_type_value;
      AppCompatTextView profileSubscriptionAccountTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscriptionAccountTypeValue == null) {
        break missingId;
      }

      id = R.id.profile_subscription_container;
      LinearLayout profileSubscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileSubscriptionContainer == null) {
        break missingId;
      }

      id = R.id.profile_swipe_refresh;
      // Kept with its concrete type, so a view of another type under this id fails the assignment
      // here.
      ColoredRefreshLayout profileSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (profileSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.profile_toolbar;
      View profileToolbar = ViewBindings.findChildViewById(rootView, id);
      if (profileToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped like the progress view, and it is the last lookup, so a missing
      // toolbar is reported only after every earlier id was found.
      MergeToolbarBinding binding_profileToolbar = MergeToolbarBinding.bind(profileToolbar);

      // The cast of rootView throws ClassCastException if the root is not a CoordinatorLayout,
      // even with every child present; the arguments follow the constructor's parameter order.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, profileAddPromoButton,
          profileChangeEmailButton, profileChangePasswordButton, profileChangePasswordHeader,
          profileChangePasswordText, profileContentContainer, profileDeleteButton,
          profileDividerOne, profileDividerThree, profileDividerTwo, profileEmailContainer,
          profileEmailHeader, profileEmailText, profileInnerContentContainer,
          profileManageEmailButton, profileManageEmailContainer, profileManageEmailHeader,
          profileManageEmailText, profileNestedScrollView, profileOuterContainer,
          profilePasswordContainer, binding_profileProgress, profileSubscriptionAccountStatusValue,
          profileSubscriptionAccountTypeHeader, profileSubscriptionAccountTypeValue,
          profileSubscriptionContainer, profileSwipeRefresh, binding_profileToolbar);
    }
    // getResourceName turns id into its resource name for the message; for example, if only
    // profile_delete_button is absent, the first six lookups succeed, id is left at its id, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Ids after the first missing one, such as profile_toolbar in that case, are never checked, so
    // one call reports one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
