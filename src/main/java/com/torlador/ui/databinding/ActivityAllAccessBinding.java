/*
 * Holds typed references to the views of the activity_all_access layout so callers can reach them
 * without their own id lookups. Either inflate overload produces the root view and hands it to
 * bind. bind finds each required child by id, wraps the progress and fixed-toolbar children in
 * their own binding classes, and passes everything to the private constructor. Every field is
 * final and set once, and getRoot returns the CoordinatorLayout the other views were found under.
 * If any child is missing, binding stops with a NullPointerException naming that id, and no
 * instance is made.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torlador.ui.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivityAllAccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView allAccessBestDealLabel;

  @NonNull
  public final View allAccessButtonContainerSpacer;

  @NonNull
  public final RelativeLayout allAccessContentContainer;

  @NonNull
  public final AppCompatTextView allAccessDetail;

  @NonNull
  public final AppCompatButton allAccessGroupUpgradeButton;

  @NonNull
  public final LinearLayout allAccessMetaButtonContainer;

  @NonNull
  public final ViewPager2 allAccessPager;

  @NonNull
  public final CircleIndicator3 allAccessPagerIndicator;

  @NonNull
  public final AppCompatButton allAccessPassPrivacyPolicyButton;

  @NonNull
  public final AppCompatButton allAccessPassTermsButton;

  /**
   * The view found under all_access_progress is not stored itself. This field holds the
   * MergeProgressBarBinding built from it, with that view as the nested binding's root.
   */
  @NonNull
  public final MergeProgressBarBinding allAccessProgress;

  @NonNull
  public final AppCompatButton allAccessReloadButton;

  @NonNull
  public final AppCompatButton allAccessSingleUpgradeButton;

  @NonNull
  public final AppCompatTextView allAccessTitle;

  /**
   * Like allAccessProgress, this holds the MergeToolbarFixedBinding built from the view with id
   * all_access_toolbar_fixed, not the raw view.
   */
  @NonNull
  public final MergeToolbarFixedBinding allAccessToolbarFixed;

  @NonNull
  public final RelativeLayout allAccessUpgradeButtonContainer;

  @NonNull
  public final RelativeLayout allAccessUpgradeButtonProgressContainer;

  @NonNull
  public final RelativeLayout allAccessUpgradeButtonReloadContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null. The constructor itself checks nothing and only stores the references.
   */
  private ActivityAllAccessBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView allAccessBestDealLabel,
      @NonNull View allAccessButtonContainerSpacer,
      @NonNull RelativeLayout allAccessContentContainer, @NonNull AppCompatTextView allAccessDetail,
      @NonNull AppCompatButton allAccessGroupUpgradeButton,
      @NonNull LinearLayout allAccessMetaButtonContainer, @NonNull ViewPager2 allAccessPager,
      @NonNull CircleIndicator3 allAccessPagerIndicator,
      @NonNull AppCompatButton allAccessPassPrivacyPolicyButton,
      @NonNull AppCompatButton allAccessPassTermsButton,
      @NonNull MergeProgressBarBinding allAccessProgress,
      @NonNull AppCompatButton allAccessReloadButton,
      @NonNull AppCompatButton allAccessSingleUpgradeButton,
      @NonNull AppCompatTextView allAccessTitle,
      @NonNull MergeToolbarFixedBinding allAccessToolbarFixed,
      @NonNull RelativeLayout allAccessUpgradeButtonContainer,
      @NonNull RelativeLayout allAccessUpgradeButtonProgressContainer,
      @NonNull RelativeLayout allAccessUpgradeButtonReloadContainer) {
    this.rootView = rootView;
    this.allAccessBestDealLabel = allAccessBestDealLabel;
    this.allAccessButtonContainerSpacer = allAccessButtonContainerSpacer;
    this.allAccessContentContainer = allAccessContentContainer;
    this.allAccessDetail = allAccessDetail;
    this.allAccessGroupUpgradeButton = allAccessGroupUpgradeButton;
    this.allAccessMetaButtonContainer = allAccessMetaButtonContainer;
    this.allAccessPager = allAccessPager;
    this.allAccessPagerIndicator = allAccessPagerIndicator;
    this.allAccessPassPrivacyPolicyButton = allAccessPassPrivacyPolicyButton;
    this.allAccessPassTermsButton = allAccessPassTermsButton;
    this.allAccessProgress = allAccessProgress;
    this.allAccessReloadButton = allAccessReloadButton;
    this.allAccessSingleUpgradeButton = allAccessSingleUpgradeButton;
    this.allAccessTitle = allAccessTitle;
    this.allAccessToolbarFixed = allAccessToolbarFixed;
    this.allAccessUpgradeButtonContainer = allAccessUpgradeButtonContainer;
    this.allAccessUpgradeButtonProgressContainer = allAccessUpgradeButtonProgressContainer;
    this.allAccessUpgradeButtonReloadContainer = allAccessUpgradeButtonReloadContainer;
  }

  /**
   * Fulfils ViewBinding. Every public field refers to a view inside this root, so this root is
   * what a caller shows or adds to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a parent and is not
   * attached; the caller must place it.
   */
  @NonNull
  public static ActivityAllAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets layout params suited to it, but the
   * inflater is always told not to attach. Attaching happens here with addView, and only when
   * attachToParent is true. In that case parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAllAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_all_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one made by inflate. It looks up
   * eighteen children in a fixed order and returns a binding only if all are found.
   */
  @NonNull
  public static ActivityAllAccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. Each
    // check sets id before it searches, so id always names the view being looked for.
    missingId: {
      id = R.id.all_access_best_deal_label;
      // findChildViewById returns null when no view under rootView has this id. Its result is
      // assigned to the expected type without an explicit cast, so a view of another class at this
      // id passes the null check but fails with ClassCastException at the assignment.
      AppCompatTextView allAccessBestDealLabel = ViewBindings.findChildViewById(rootView, id);
      if (allAccessBestDealLabel == null) {
        break missingId;
      }

      id = R.id.all_access_button_container_spacer;
      View allAccessButtonContainerSpacer = ViewBindings.findChildViewById(rootView, id);
      if (allAccessButtonContainerSpacer == null) {
        break missingId;
      }

      id = R.id.all_access_content_container;
      RelativeLayout allAccessContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (allAccessContentContainer == null) {
        break missingId;
      }

      id = R.id.all_access_detail;
      AppCompatTextView allAccessDetail = ViewBindings.findChildViewById(rootView, id);
      if (allAccessDetail == null) {
        break missingId;
      }

      id = R.id.all_access_group_upgrade_button;
      AppCompatButton allAccessGroupUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (allAccessGroupUpgradeButton == null) {
        break missingId;
      }

      id = R.id.all_access_meta_button_container;
      LinearLayout allAccessMetaButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (allAccessMetaButtonContainer == null) {
        break missingId;
      }

      id = R.id.all_access_pager;
      ViewPager2 allAccessPager = ViewBindings.findChildViewById(rootView, id);
      if (allAccessPager == null) {
        break missingId;
      }

      id = R.id.all_access_pager_indicator;
      CircleIndicator3 allAccessPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (allAccessPagerIndicator == null) {
        break missingId;
      }

      id = R.id.all_access_pass_privacy_policy_button;
      AppCompatButton allAccessPassPrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (allAccessPassPrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.all_access_pass_terms_button;
      AppCompatButton allAccessPassTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (allAccessPassTermsButton == null) {
        break missingId;
      }

      id = R.id.all_access_progress;
      View allAccessProgress = ViewBindings.findChildViewById(rootView, id);
      if (allAccessProgress == null) {
        break missingId;
      }
      // Runs only after the null check, so MergeProgressBarBinding.bind always gets a real view as
      // its root.
      MergeProgressBarBinding binding_allAccessProgress = MergeProgressBarBinding.bind(allAccessProgress);

      id = R.id.all_access_reload_button;
      AppCompatButton allAccessReloadButton = ViewBindings.findChildViewById(rootView, id);
      if (allAccessReloadButton == null) {
        break missingId;
      }

      id = R.id.all_access_single_upgrade_button;
      AppCompatButton allAccessSingleUpgradeButton = ViewBindings.findChildViewById(rootView, id);
      if (allAccessSingleUpgradeButton == null) {
        break missingId;
      }

      id = R.id.all_access_title;
      AppCompatTextView allAccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (allAccessTitle == null) {
        break missingId;
      }

      id = R.id.all_access_toolbar_fixed;
      View allAccessToolbarFixed = ViewBindings.findChildViewById(rootView, id);
      if (allAccessToolbarFixed == null) {
        break missingId;
      }
      // Same pattern as the progress include: the toolbar view found by id becomes the root of its
      // own binding.
      MergeToolbarFixedBinding binding_allAccessToolbarFixed = MergeToolbarFixedBinding.bind(allAccessToolbarFixed);

      id = R.id.all_access_upgrade_button_container;
      RelativeLayout allAccessUpgradeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (allAccessUpgradeButtonContainer == null) {
        break missingId;
      }

      id = R.id.all_access_upgrade_button_progress_container;
      RelativeLayout allAccessUpgradeButtonProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (allAccessUpgradeButtonProgressContainer == null) {
        break missingId;
      }

      id = R.id.all_access_upgrade_button_reload_container;
      RelativeLayout allAccessUpgradeButtonReloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (allAccessUpgradeButtonReloadContainer == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException
      // instead of the missing-view message if the layout's root is not a CoordinatorLayout.
      return new ActivityAllAccessBinding((CoordinatorLayout) rootView, allAccessBestDealLabel,
          allAccessButtonContainerSpacer, allAccessContentContainer, allAccessDetail,
          allAccessGroupUpgradeButton, allAccessMetaButtonContainer, allAccessPager,
          allAccessPagerIndicator, allAccessPassPrivacyPolicyButton, allAccessPassTermsButton,
          binding_allAccessProgress, allAccessReloadButton, allAccessSingleUpgradeButton,
          allAccessTitle, binding_allAccessToolbarFixed, allAccessUpgradeButtonContainer,
          allAccessUpgradeButtonProgressContainer, allAccessUpgradeButtonReloadContainer);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // name such as "com.torlador.ui:id/all_access_title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Checks run in declaration order and stop at the first failure, so only one id is ever
    // reported. For example, if both all_access_detail and all_access_title are absent, the
    // message names all_access_detail, which is checked earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
