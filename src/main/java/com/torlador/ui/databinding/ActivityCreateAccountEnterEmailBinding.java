/*
 * Binds the create-account enter-email layout: inflate builds the view tree, bind finds each
 * required child by ID, and the private constructor stores them in final fields. Two children, the
 * progress area and the toolbar, are not stored as views but passed to
 * MergeProgressBarBinding.bind and MergeToolbarBinding.bind, and the resulting nested holders are
 * stored instead. Lookups run in a fixed order, and the first missing ID ends binding with a
 * NullPointerException that names it. The root is cast to CoordinatorLayout only when the instance
 * is built, after every lookup has succeeded.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlador.ui.R;

/**
 * Binding class for the `/res/layout/activity_create_account_enter_email.xml` XML file.
 */
public final class ActivityCreateAccountEnterEmailBinding implements ViewBinding {

    /**
     * The view given to bind; it is reachable only through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout createAccountContentContainer;

    @NonNull
    public final NestedScrollView createAccountEmailScrollView;

    @NonNull
    public final LinearLayout createAccountEnterEmailControlContainer;

    @NonNull
    public final LinearLayout createAccountEnterEmailControlOuterContainer;

    @NonNull
    public final TextInputEditText createAccountEnterEmailEmailEditText;

    @NonNull
    public final TextInputLayout createAccountEnterEmailEmailEditTextContainer;

    @NonNull
    public final AppCompatTextView createAccountEnterEmailHeaderText;

    @NonNull
    public final AppCompatButton createAccountEnterEmailLogInButton;

    /**
     * A nested holder, not a view; it is built from the child with ID
     * create_account_enter_email_progress.
     */
    @NonNull
    public final MergeProgressBarBinding createAccountEnterEmailProgress;

    @NonNull
    public final AppCompatButton createAccountEnterEmailStartFreeTrialButton;

    @NonNull
    public final AppCompatButton createAccountEnterEmailTermsButton;

    /**
     * Also a nested holder, built from the child with ID create_account_enter_email_toolbar.
     */
    @NonNull
    public final MergeToolbarBinding createAccountEnterEmailToolbar;

    @NonNull
    public final LinearLayout createAccountOuterContainer;

    /**
     * Private: bind is the only caller, and it passes non-null values for each parameter,
     * including both nested holders.
     */
    private ActivityCreateAccountEnterEmailBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout createAccountContentContainer,
            @NonNull NestedScrollView createAccountEmailScrollView,
            @NonNull LinearLayout createAccountEnterEmailControlContainer,
            @NonNull LinearLayout createAccountEnterEmailControlOuterContainer,
            @NonNull TextInputEditText createAccountEnterEmailEmailEditText,
            @NonNull TextInputLayout createAccountEnterEmailEmailEditTextContainer,
            @NonNull AppCompatTextView createAccountEnterEmailHeaderText,
            @NonNull AppCompatButton createAccountEnterEmailLogInButton,
            @NonNull MergeProgressBarBinding createAccountEnterEmailProgress,
            @NonNull AppCompatButton createAccountEnterEmailStartFreeTrialButton,
            @NonNull AppCompatButton createAccountEnterEmailTermsButton,
            @NonNull MergeToolbarBinding createAccountEnterEmailToolbar,
            @NonNull LinearLayout createAccountOuterContainer
    ) {
        this.rootView = rootView;
        this.createAccountContentContainer = createAccountContentContainer;
        this.createAccountEmailScrollView = createAccountEmailScrollView;
        this.createAccountEnterEmailControlContainer = createAccountEnterEmailControlContainer;
        this.createAccountEnterEmailControlOuterContainer = createAccountEnterEmailControlOuterContainer;
        this.createAccountEnterEmailEmailEditText = createAccountEnterEmailEmailEditText;
        this.createAccountEnterEmailEmailEditTextContainer = createAccountEnterEmailEmailEditTextContainer;
        this.createAccountEnterEmailHeaderText = createAccountEnterEmailHeaderText;
        this.createAccountEnterEmailLogInButton = createAccountEnterEmailLogInButton;
        // Stores the wrapper object; the underlying progress view is reached through this holder.
        this.createAccountEnterEmailProgress = createAccountEnterEmailProgress;
        this.createAccountEnterEmailStartFreeTrialButton = createAccountEnterEmailStartFreeTrialButton;
        this.createAccountEnterEmailTermsButton = createAccountEnterEmailTermsButton;
        // Stores the toolbar holder in the same way as the progress holder above.
        this.createAccountEnterEmailToolbar = createAccountEnterEmailToolbar;
        this.createAccountOuterContainer = createAccountOuterContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout that bind received.
        return rootView;
    }

    @NonNull
    public static ActivityCreateAccountEnterEmailBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Inflates with no parent and no attaching, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateAccountEnterEmailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that inflate returns the layout's own root, which bind expects,
        // instead of the parent.
        View root = inflater.inflate(R.layout.activity_create_account_enter_email, parent, false);
        // Needs a non-null parent when true; addView on a null parent throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view in the inflated layout surfaces as the exception thrown by bind.
        return bind(root);
    }

    @NonNull
    public static ActivityCreateAccountEnterEmailBinding bind(
            @NonNull View rootView
    ) {
        // Holds the ID being looked up, so an early exit knows which view failed.
        int id;
        // Leaving this block by break is the only way to reach the error path; a completed run
        // returns from inside it.
        missingId: {
            id = R.id.create_account_content_container;
            // The result type is inferred from the variable, so a view of another class under this
            // ID would fail with a ClassCastException on this assignment.
            LinearLayout createAccountContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (createAccountContentContainer == null) {
                break missingId;
            }

            id = R.id.create_account_email_scroll_view;
            NestedScrollView createAccountEmailScrollView = ViewBindings.findChildViewById(rootView, id);
            if (createAccountEmailScrollView == null) {
                break missingId;
            }

            id = R.id.create_account_enter_email_control_container;
            LinearLayout createAccountEnterEmailControlContainer = ViewBindings.findChildViewById(rootView, id);
            if (createAccountEnterEmailControlContainer == null) {
                break missingId;
            }

            id = R.id.create_account_enter_email_control_outer_container;
            LinearLayout createAccountEnterEmailControlOuterContainer = ViewBindings.findChildViewById(rootView, id);
            if (createAccountEnterEmailControlOuterContainer == null) {
                break missingId;
            }

            id = R.id.create_account_enter_email_email_edit_text;
            TextInputEditText createAccountEnterEmailEmailEditText = ViewBindings.findChildViewById(rootView, id);
            if (createAccountEnterEmailEmailEditText == null) {
                break missingId;
            }

            id = R.id.create_account_enter_email_email_edit_text_container;
            TextInputLayout createAccountEnterEmailEmailEditTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (createAccountEnterEmailEmailEditTextContainer == null) {
                break missingId;
            }

            id = R.id.create_account_enter_email_header_text;
            AppCompatTextView createAccountEnterEmailHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (createAccountEnterEmailHeaderText == null) {
                break missingId;
            }

            id = R.id.create_account_enter_email_log_in_button;
            AppCompatButton createAccountEnterEmailLogInButton = ViewBindings.findChildViewById(rootView, id);
            if (createAccountEnterEmailLogInButton == null) {
                break missingId;
            }

            id = R.id.create_account_enter_email_progress;
            // Declared as a plain View because it is handed to a nested bind instead of being
            // stored directly.
            View createAccountEnterEmailProgress = ViewBindings.findChildViewById(rootView, id);
            if (createAccountEnterEmailProgress == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so whatever MergeProgressBarBinding.bind does
            // with this view happens before the start-free-trial button, terms button, toolbar and
            // outer container are checked.
            MergeProgressBarBinding binding_createAccountEnterEmailProgress = MergeProgressBarBinding.bind(createAccountEnterEmailProgress);

            id = R.id.create_account_enter_email_start_free_trial_button;
            AppCompatButton createAccountEnterEmailStartFreeTrialButton = ViewBindings.findChildViewById(rootView, id);
            if (createAccountEnterEmailStartFreeTrialButton == null) {
                break missingId;
            }

            id = R.id.create_account_enter_email_terms_button;
            AppCompatButton createAccountEnterEmailTermsButton = ViewBindings.findChildViewById(rootView, id);
            if (createAccountEnterEmailTermsButton == null) {
                break missingId;
            }

            id = R.id.create_account_enter_email_toolbar;
            // Like the progress view, kept as a plain View until it is wrapped.
            View createAccountEnterEmailToolbar = ViewBindings.findChildViewById(rootView, id);
            if (createAccountEnterEmailToolbar == null) {
                break missingId;
            }
            // Wrapped only after the null check, so MergeToolbarBinding.bind never receives null;
            // the holder, not the view, goes to the constructor.
            MergeToolbarBinding binding_createAccountEnterEmailToolbar = MergeToolbarBinding.bind(createAccountEnterEmailToolbar);

            id = R.id.create_account_outer_container;
            LinearLayout createAccountOuterContainer = ViewBindings.findChildViewById(rootView, id);
            if (createAccountOuterContainer == null) {
                break missingId;
            }

            // The cast happens only here, after all lookups; a root that is not a
            // CoordinatorLayout fails with a ClassCastException at this point rather than before
            // the child checks.
            return new ActivityCreateAccountEnterEmailBinding((CoordinatorLayout) rootView,
                    createAccountContentContainer, createAccountEmailScrollView,
                    createAccountEnterEmailControlContainer,
                    createAccountEnterEmailControlOuterContainer,
                    createAccountEnterEmailEmailEditText,
                    createAccountEnterEmailEmailEditTextContainer,
                    createAccountEnterEmailHeaderText, createAccountEnterEmailLogInButton,
                    binding_createAccountEnterEmailProgress,
                    createAccountEnterEmailStartFreeTrialButton,
                    createAccountEnterEmailTermsButton, binding_createAccountEnterEmailToolbar,
                    createAccountOuterContainer);
        }
        // Turns the failing numeric ID into its resource name; for example, if
        // create_account_enter_email_terms_button is absent, id still equals that ID and its name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so no instance ever holds a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
