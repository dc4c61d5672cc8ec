/*
 * Binds content_restore_purchase: a NestedScrollView root holding a detail text, a terms detail
 * text, a meta button container, and restore, privacy policy and terms buttons. The inflate
 * overloads create the tree and pass it to bind, which resolves each child by id in a fixed order
 * into final fields. The first missing id ends the search, and its resource name goes into the
 * thrown exception.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torlador.ui.R;

public final class ContentRestorePurchaseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView restorePurchaseDetail;

  @NonNull
  public final LinearLayout restorePurchaseMetaButtonContainer;

  /**
   * Same object as rootView; it is set by casting the root rather than by a lookup.
   */
  @NonNull
  public final NestedScrollView restorePurchaseNestedScrollView;

  @NonNull
  public final AppCompatButton restorePurchasePrivacyPolicyButton;

  @NonNull
  public final AppCompatButton restorePurchaseRestoreButton;

  @NonNull
  public final AppCompatButton restorePurchaseTermsButton;

  @NonNull
  public final AppCompatTextView restorePurchaseTermsDetail;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private ContentRestorePurchaseBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView restorePurchaseDetail,
      @NonNull LinearLayout restorePurchaseMetaButtonContainer,
      @NonNull NestedScrollView restorePurchaseNestedScrollView,
      @NonNull AppCompatButton restorePurchasePrivacyPolicyButton,
      @NonNull AppCompatButton restorePurchaseRestoreButton,
      @NonNull AppCompatButton restorePurchaseTermsButton,
      @NonNull AppCompatTextView restorePurchaseTermsDetail) {
    this.rootView = rootView;
    this.restorePurchaseDetail = restorePurchaseDetail;
    this.restorePurchaseMetaButtonContainer = restorePurchaseMetaButtonContainer;
    this.restorePurchaseNestedScrollView = restorePurchaseNestedScrollView;
    this.restorePurchasePrivacyPolicyButton = restorePurchasePrivacyPolicyButton;
    this.restorePurchaseRestoreButton = restorePurchaseRestoreButton;
    this.restorePurchaseTermsButton = restorePurchaseTermsButton;
    this.restorePurchaseTermsDetail = restorePurchaseTermsDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the false flag leaves attaching to the check
    // below.
    View root = inflater.inflate(R.layout.content_restore_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRestorePurchaseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way, so after a break out of the block the message can name
    // the failing view.
    int id;
    missingId: {
      id = R.id.restore_purchase_detail;
      AppCompatTextView restorePurchaseDetail = rootView.findViewById(id);
      if (restorePurchaseDetail == null) {
        break missingId;
      }

      id = R.id.restore_purchase_meta_button_container;
      LinearLayout restorePurchaseMetaButtonContainer = rootView.findViewById(id);
      if (restorePurchaseMetaButtonContainer == null) {
        break missingId;
      }

      // This step looks nothing up and leaves id at restore_purchase_meta_button_container. A root
      // that is not a NestedScrollView fails here with ClassCastException, not with the
      // missing-view message.
      NestedScrollView restorePurchaseNestedScrollView = (NestedScrollView) rootView;

      id = R.id.restore_purchase_privacy_policy_button;
      AppCompatButton restorePurchasePrivacyPolicyButton = rootView.findViewById(id);
      if (restorePurchasePrivacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.restore_purchase_restore_button;
      AppCompatButton restorePurchaseRestoreButton = rootView.findViewById(id);
      if (restorePurchaseRestoreButton == null) {
        break missingId;
      }

      id = R.id.restore_purchase_terms_button;
      AppCompatButton restorePurchaseTermsButton = rootView.findViewById(id);
      if (restorePurchaseTermsButton == null) {
        break missingId;
      }

      id = R.id.restore_purchase_terms_detail;
      AppCompatTextView restorePurchaseTermsDetail = rootView.findViewById(id);
      if (restorePurchaseTermsDetail == null) {
        break missingId;
      }

      return new ContentRestorePurchaseBinding((NestedScrollView) rootView, restorePurchaseDetail,
          restorePurchaseMetaButtonContainer, restorePurchaseNestedScrollView,
          restorePurchasePrivacyPolicyButton, restorePurchaseRestoreButton,
          restorePurchaseTermsButton, restorePurchaseTermsDetail);
    }
    // For example, if only restore_purchase_terms_button is absent, the lookups for the detail,
    // the container, the privacy policy button and the restore button pass. id then holds
    // R.id.restore_purchase_terms_button, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
