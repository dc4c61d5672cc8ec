/*
 * Binds the restore-purchase screen's layout to typed view references. inflate builds the tree
 * from R.layout.activity_restore_purchase and passes its root to bind. bind finds three text
 * views, three buttons, a button container, the scroll view and the included toolbar, and wraps
 * the toolbar in MergeToolbarFixedBinding instead of the MergeToolbarBinding used by the promo,
 * search and feedback screens. Only when every lookup succeeds does bind call the private
 * constructor. The result either has all nine views set or is never returned, because a missing
 * one throws with its resource name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Immutable after construction; all public fields are final and are assigned once, from views bind
 * has already checked.
 */
public final class ActivityRestorePurchaseBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatTextView restorePurchaseDetail;

    @NonNull
    public final AppCompatTextView restorePurchaseDetailTwo;

    @NonNull
    public final LinearLayout restorePurchaseMetaButtonContainer;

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
     * This toolbar is bound through the fixed-toolbar merge binding, so its inner views have that
     * class's shape rather than MergeToolbarBinding's.
     */
    @NonNull
    public final MergeToolbarFixedBinding restorePurchaseToolbar;

    /**
     * Private so that no instance can exist with a missing view; bind is the sole caller.
     */
    private ActivityRestorePurchaseBinding(@NonNull CoordinatorLayout rootView,
                                           @NonNull AppCompatTextView restorePurchaseDetail,
                                           @NonNull AppCompatTextView restorePurchaseDetailTwo,
                                           @NonNull LinearLayout restorePurchaseMetaButtonContainer,
                                           @NonNull NestedScrollView restorePurchaseNestedScrollView,
                                           @NonNull AppCompatButton restorePurchasePrivacyPolicyButton,
                                           @NonNull AppCompatButton restorePurchaseRestoreButton,
                                           @NonNull AppCompatButton restorePurchaseTermsButton,
                                           @NonNull AppCompatTextView restorePurchaseTermsDetail,
                                           @NonNull MergeToolbarFixedBinding restorePurchaseToolbar) {
        this.rootView = rootView;
        this.restorePurchaseDetail = restorePurchaseDetail;
        this.restorePurchaseDetailTwo = restorePurchaseDetailTwo;
        this.restorePurchaseMetaButtonContainer = restorePurchaseMetaButtonContainer;
        this.restorePurchaseNestedScrollView = restorePurchaseNestedScrollView;
        this.restorePurchasePrivacyPolicyButton = restorePurchasePrivacyPolicyButton;
        this.restorePurchaseRestoreButton = restorePurchaseRestoreButton;
        this.restorePurchaseTermsButton = restorePurchaseTermsButton;
        this.restorePurchaseTermsDetail = restorePurchaseTermsDetail;
        this.restorePurchaseToolbar = restorePurchaseToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // The root is kept private and read only through this getter, which returns the
        // CoordinatorLayout type without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, which suits a caller that sets the
        // returned root as the content itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRestorePurchaseBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflating with attachToRoot false keeps the layout's root as the return value even when
        // a parent is given; the parent only shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_restore_purchase, parent, false);
        if (attachToParent) {
            // Attachment is done by hand after inflating, so a true flag requires a non-null
            // parent, or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRestorePurchaseBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        // Any failed lookup breaks out with id still holding the id just searched. For example, if
        // only restore_purchase_terms_button is absent, the first six lookups pass, id then holds
        // that button's id, and the message below names it.
        missingId: {
            id = R.id.restore_purchase_detail;
            AppCompatTextView restorePurchaseDetail = ViewBindings.findChildViewById(rootView, id);
            if (restorePurchaseDetail == null) {
                break missingId;
            }

            id = R.id.restore_purchase_detail_two;
            AppCompatTextView restorePurchaseDetailTwo = ViewBindings.findChildViewById(rootView, id);
            if (restorePurchaseDetailTwo == null) {
                break missingId;
            }

            id = R.id.restore_purchase_meta_button_container;
            // ViewBindings.findChildViewById searches the children of rootView, so the root itself
            // never matches one of these ids.
            LinearLayout restorePurchaseMetaButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (restorePurchaseMetaButtonContainer == null) {
                break missingId;
            }

            id = R.id.restore_purchase_nested_scroll_view;
            NestedScrollView restorePurchaseNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (restorePurchaseNestedScrollView == null) {
                break missingId;
            }

            id = R.id.restore_purchase_privacy_policy_button;
            AppCompatButton restorePurchasePrivacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
            if (restorePurchasePrivacyPolicyButton == null) {
                break missingId;
            }

            id = R.id.restore_purchase_restore_button;
            AppCompatButton restorePurchaseRestoreButton = ViewBindings.findChildViewById(rootView, id);
            if (restorePurchaseRestoreButton == null) {
                break missingId;
            }

            id = R.id.restore_purchase_terms_button;
            AppCompatButton restorePurchaseTermsButton = ViewBindings.findChildViewById(rootView, id);
            if (restorePurchaseTermsButton == null) {
                break missingId;
            }

            id = R.id.restore_purchase_terms_detail;
            AppCompatTextView restorePurchaseTermsDetail = ViewBindings.findChildViewById(rootView, id);
            if (restorePurchaseTermsDetail == null) {
                break missingId;
            }

            id = R.id.restore_purchase_toolbar;
            // Looked up as a plain View because it is the root of an included layout; the typed
            // binding comes from the next step.
            View restorePurchaseToolbar = ViewBindings.findChildViewById(rootView, id);
            if (restorePurchaseToolbar == null) {
                break missingId;
            }
            // Wrapped only after the null check, so bind on the merge binding never receives null.
            MergeToolbarFixedBinding binding_restorePurchaseToolbar = MergeToolbarFixedBinding.bind(restorePurchaseToolbar);

            // Casting the root to CoordinatorLayout fails with ClassCastException if the layout's
            // top view is of another type.
            return new ActivityRestorePurchaseBinding((CoordinatorLayout) rootView,
                    restorePurchaseDetail, restorePurchaseDetailTwo, restorePurchaseMetaButtonContainer,
                    restorePurchaseNestedScrollView, restorePurchasePrivacyPolicyButton,
                    restorePurchaseRestoreButton, restorePurchaseTermsButton,
                    restorePurchaseTermsDetail, binding_restorePurchaseToolbar);
        }
        // Only a break reaches here; the resource name turns the bare integer id into a message a
        // developer can match against the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
