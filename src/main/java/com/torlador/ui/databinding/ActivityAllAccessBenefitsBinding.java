/*
 * Binds the all access benefits screen to typed fields for its header, title, detail and footer
 * text, a got it button, a content container, an upgrade button container, a ViewPager2 and a
 * CircleIndicator3. inflate turns the activity_all_access_benefits layout into a view tree and
 * hands the root to bind, which checks nine ids in order and throws on the first missing one. No
 * included sub-layouts are involved, so every field is a direct view from the tree.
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

public final class ActivityAllAccessBenefitsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout allAccessBenefitsContentContainer;

  @NonNull
  public final AppCompatTextView allAccessBenefitsDetail;

  @NonNull
  public final AppCompatTextView allAccessBenefitsFooter;

  @NonNull
  public final AppCompatButton allAccessBenefitsGotItButton;

  @NonNull
  public final AppCompatTextView allAccessBenefitsHeader;

  /**
   * Nothing in this class links the pager to the indicator below, since bind only looks both up.
   */
  @NonNull
  public final ViewPager2 allAccessBenefitsPager;

  @NonNull
  public final CircleIndicator3 allAccessBenefitsPagerIndicator;

  @NonNull
  public final AppCompatTextView allAccessBenefitsTitle;

  @NonNull
  public final LinearLayout allAccessBenefitsUpgradeButtonContainer;

  private ActivityAllAccessBenefitsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout allAccessBenefitsContentContainer,
      @NonNull AppCompatTextView allAccessBenefitsDetail,
      @NonNull AppCompatTextView allAccessBenefitsFooter,
      @NonNull AppCompatButton allAccessBenefitsGotItButton,
      @NonNull AppCompatTextView allAccessBenefitsHeader,
      @NonNull ViewPager2 allAccessBenefitsPager,
      @NonNull CircleIndicator3 allAccessBenefitsPagerIndicator,
      @NonNull AppCompatTextView allAccessBenefitsTitle,
      @NonNull LinearLayout allAccessBenefitsUpgradeButtonContainer) {
    this.rootView = rootView;
    this.allAccessBenefitsContentContainer = allAccessBenefitsContentContainer;
    this.allAccessBenefitsDetail = allAccessBenefitsDetail;
    this.allAccessBenefitsFooter = allAccessBenefitsFooter;
    this.allAccessBenefitsGotItButton = allAccessBenefitsGotItButton;
    this.allAccessBenefitsHeader = allAccessBenefitsHeader;
    this.allAccessBenefitsPager = allAccessBenefitsPager;
    this.allAccessBenefitsPagerIndicator = allAccessBenefitsPagerIndicator;
    this.allAccessBenefitsTitle = allAccessBenefitsTitle;
    this.allAccessBenefitsUpgradeButtonContainer = allAccessBenefitsUpgradeButtonContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllAccessBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllAccessBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the root is attached
    // below by addView when attachToParent is true, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_all_access_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllAccessBenefitsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step first stores its id in id, so a break leaves the failing id for the message after
    // the block.
    missingId: {
      id = R.id.all_access_benefits_content_container;
      RelativeLayout allAccessBenefitsContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (allAccessBenefitsContentContainer == null) {
        break missingId;
      }

      id = R.id.all_access_benefits_detail;
      AppCompatTextView allAccessBenefitsDetail = ViewBindings.findChildViewById(rootView, id);
      if (allAccessBenefitsDetail == null) {
        break missingId;
      }

      id = R.id.all_access_benefits_footer;
      AppCompatTextView allAccessBenefitsFooter = ViewBindings.findChildViewById(rootView, id);
      if (allAccessBenefitsFooter == null) {
        break missingId;
      }

      id = R.id.all_access_benefits_got_it_button;
      AppCompatButton allAccessBenefitsGotItButton = ViewBindings.findChildViewById(rootView, id);
      if (allAccessBenefitsGotItButton == null) {
        break missingId;
      }

      id = R.id.all_access_benefits_header;
      AppCompatTextView allAccessBenefitsHeader = ViewBindings.findChildViewById(rootView, id);
      if (allAccessBenefitsHeader == null) {
        break missingId;
      }

      id = R.id.all_access_benefits_pager;
      // The result is typed by the variable, so a view of another class under this id fails with a
      // ClassCastException instead of breaking out.
      ViewPager2 allAccessBenefitsPager = ViewBindings.findChildViewById(rootView, id);
      if (allAccessBenefitsPager == null) {
        break missingId;
      }

      id = R.id.all_access_benefits_pager_indicator;
      CircleIndicator3 allAccessBenefitsPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (allAccessBenefitsPagerIndicator == null) {
        break missingId;
      }

      id = R.id.all_access_benefits_title;
      AppCompatTextView allAccessBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (allAccessBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.all_access_benefits_upgrade_button_container;
      // Last lookup: if the upgrade button container is absent, the message names
      // all_access_benefits_upgrade_button_container even though the other eight views were found.
      LinearLayout allAccessBenefitsUpgradeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (allAccessBenefitsUpgradeButtonContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, and the root must be a CoordinatorLayout for
      // the cast.
      return new ActivityAllAccessBenefitsBinding((CoordinatorLayout) rootView,
          allAccessBenefitsContentContainer, allAccessBenefitsDetail, allAccessBenefitsFooter,
          allAccessBenefitsGotItButton, allAccessBenefitsHeader, allAccessBenefitsPager,
          allAccessBenefitsPagerIndicator, allAccessBenefitsTitle,
          allAccessBenefitsUpgradeButtonContainer);
    }
    // getResourceName resolves the id to its full resource name, and the failure is raised as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
