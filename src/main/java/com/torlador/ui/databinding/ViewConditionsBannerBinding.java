/*
 * Binds view_conditions_banner, a LinearLayout that holds the conditions button and the upgrade
 * text. bind finds the button, takes the root itself as conditionsOuterContainer, and then finds
 * the upgrade text. It throws for the first missing id, so a missing button is reported even when
 * the text is missing too.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Binds view_conditions_banner: the trail conditions button and the upgrade text.
 */
public final class ViewConditionsBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton conditionsBannerButton;

  /**
   * The outer container is the root itself, so it is the same object as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout conditionsOuterContainer;

  @NonNull
  public final AppCompatTextView conditionsUpgradeText;

  private ViewConditionsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton conditionsBannerButton,
      @NonNull LinearLayout conditionsOuterContainer,
      @NonNull AppCompatTextView conditionsUpgradeText) {
    this.rootView = rootView;
    this.conditionsBannerButton = conditionsBannerButton;
    this.conditionsOuterContainer = conditionsOuterContainer;
    this.conditionsUpgradeText = conditionsUpgradeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewConditionsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and leaves the banner detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewConditionsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_conditions_banner, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewConditionsBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conditions_banner_button;
      AppCompatButton conditionsBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (conditionsBannerButton == null) {
        break missingId;
      }

      // The outer container comes from a cast of the root, so id is not changed here and no
      // missing-view check applies to it.
      LinearLayout conditionsOuterContainer = (LinearLayout) rootView;

      // If the upgrade text is absent, id now names conditions_upgrade_text, because the container
      // step did not change it.
      id = R.id.conditions_upgrade_text;
      AppCompatTextView conditionsUpgradeText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsUpgradeText == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as the outer container.
      return new ViewConditionsBannerBinding((LinearLayout) rootView, conditionsBannerButton,
          conditionsOuterContainer, conditionsUpgradeText);
    }
    // This line is reached only after a null from the button or upgrade-text lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
