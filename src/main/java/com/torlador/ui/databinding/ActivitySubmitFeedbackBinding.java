/*
 * Binds the feedback form's layout to typed view references. The form has an email field and a
 * feedback field, each with its TextInputLayout wrapper, plus a control container, subtitle,
 * submit button, scroll view and the included toolbar. inflate builds the tree from
 * R.layout.activity_submit_feedback and passes its root to bind, which resolves every view by id
 * in a fixed order. bind wraps the toolbar in MergeToolbarBinding and only then constructs the
 * instance. A view absent from the layout makes bind throw with that view's resource name, so
 * callers never receive a binding with null fields.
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
 * All references are final and set once, so the binding reflects exactly the tree that bind was
 * given.
 */
public final class ActivitySubmitFeedbackBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout submitFeedbackControlContainer;

    /**
     * The inner edit text and its TextInputLayout wrapper are separate views with separate ids, so
     * each one must be present on its own.
     */
    @NonNull
    public final TextInputEditText submitFeedbackEmailEditText;

    @NonNull
    public final TextInputLayout submitFeedbackEmailEditTextContainer;

    @NonNull
    public final TextInputEditText submitFeedbackFeedbackEditText;

    @NonNull
    public final TextInputLayout submitFeedbackFeedbackEditTextContainer;

    @NonNull
    public final NestedScrollView submitFeedbackNestedScrollView;

    @NonNull
    public final AppCompatTextView submitFeedbackSubTitleText;

    @NonNull
    public final AppCompatButton submitFeedbackSubmitButton;

    /**
     * The toolbar comes from an included layout and is exposed as its own binding, not as a view.
     */
    @NonNull
    public final MergeToolbarBinding submitFeedbackToolbar;

    /**
     * Private constructor: instances come only from bind, which passes views it has already
     * checked for null.
     */
    private ActivitySubmitFeedbackBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull LinearLayout submitFeedbackControlContainer,
                                          @NonNull TextInputEditText submitFeedbackEmailEditText,
                                          @NonNull TextInputLayout submitFeedbackEmailEditTextContainer,
                                          @NonNull TextInputEditText submitFeedbackFeedbackEditText,
                                          @NonNull TextInputLayout submitFeedbackFeedbackEditTextContainer,
                                          @NonNull NestedScrollView submitFeedbackNestedScrollView,
                                          @NonNull AppCompatTextView submitFeedbackSubTitleText,
                                          @NonNull AppCompatButton submitFeedbackSubmitButton,
                                          @NonNull MergeToolbarBinding submitFeedbackToolbar) {
        this.rootView = rootView;
        this.submitFeedbackControlContainer = submitFeedbackControlContainer;
        this.submitFeedbackEmailEditText = submitFeedbackEmailEditText;
        this.submitFeedbackEmailEditTextContainer = submitFeedbackEmailEditTextContainer;
        this.submitFeedbackFeedbackEditText = submitFeedbackFeedbackEditText;
        this.submitFeedbackFeedbackEditTextContainer = submitFeedbackFeedbackEditTextContainer;
        this.submitFeedbackNestedScrollView = submitFeedbackNestedScrollView;
        this.submitFeedbackSubTitleText = submitFeedbackSubTitleText;
        this.submitFeedbackSubmitButton = submitFeedbackSubmitButton;
        this.submitFeedbackToolbar = submitFeedbackToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the root as CoordinatorLayout, the same object bind received.
        return rootView;
    }

    @NonNull
    public static ActivitySubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, the form used when the root becomes an activity's
        // whole content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubmitFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, which bind expects; the
        // parent, if any, only supplies layout params here.
        View root = inflater.inflate(R.layout.activity_submit_feedback, parent, false);
        if (attachToParent) {
            // Adding by hand means a true attachToParent with a null parent throws at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubmitFeedbackBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        // The label lets any failed lookup jump past the return with id still naming that view. If
        // submit_feedback_email_edit_text is absent, the first lookup passes, the second breaks,
        // and the message reports submit_feedback_email_edit_text even when later views are
        // missing too.
        missingId: {
            id = R.id.submit_feedback_control_container;
            LinearLayout submitFeedbackControlContainer = ViewBindings.findChildViewById(rootView, id);
            if (submitFeedbackControlContainer == null) {
                break missingId;
            }

            id = R.id.submit_feedback_email_edit_text;
            TextInputEditText submitFeedbackEmailEditText = ViewBindings.findChildViewById(rootView, id);
            if (submitFeedbackEmailEditText == null) {
                break missingId;
            }

            id = R.id.submit_feedback_email_edit_text_container;
            TextInputLayout submitFeedbackEmailEditTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (submitFeedbackEmailEditTextContainer == null) {
                break missingId;
            }

            id = R.id.submit_feedback_feedback_edit_text;
            TextInputEditText submitFeedbackFeedbackEditText = ViewBindings.findChildViewById(rootView, id);
            if (submitFeedbackFeedbackEditText == null) {
                break missingId;
            }

            id = R.id.submit_feedback_feedback_edit_text_container;
            TextInputLayout submitFeedbackFeedbackEditTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (submitFeedbackFeedbackEditTextContainer == null) {
                break missingId;
            }

            id = R.id.submit_feedback_nested_scroll_view;
            NestedScrollView submitFeedbackNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (submitFeedbackNestedScrollView == null) {
                break missingId;
            }

            id = R.id.submit_feedback_sub_title_text;
            AppCompatTextView submitFeedbackSubTitleText = ViewBindings.findChildViewById(rootView, id);
            if (submitFeedbackSubTitleText == null) {
                break missingId;
            }

            id = R.id.submit_feedback_submit_button;
            AppCompatButton submitFeedbackSubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitFeedbackSubmitButton == null) {
                break missingId;
            }

            id = R.id.submit_feedback_toolbar;
            // Looked up as a plain View because it is an included layout's root; its typed binding
            // is created only after this null check.
            View submitFeedbackToolbar = ViewBindings.findChildViewById(rootView, id);
            if (submitFeedbackToolbar == null) {
                break missingId;
            }
            MergeToolbarBinding binding_submitFeedbackToolbar = MergeToolbarBinding.bind(submitFeedbackToolbar);

            // Constructed only after all nine lookups pass; the root cast throws
            // ClassCastException if the layout's top view is not a CoordinatorLayout.
            return new ActivitySubmitFeedbackBinding((CoordinatorLayout) rootView,
                    submitFeedbackControlContainer, submitFeedbackEmailEditText,
                    submitFeedbackEmailEditTextContainer, submitFeedbackFeedbackEditText,
                    submitFeedbackFeedbackEditTextContainer, submitFeedbackNestedScrollView,
                    submitFeedbackSubTitleText, submitFeedbackSubmitButton, binding_submitFeedbackToolbar);
        }
        // Reached only through a break; getResourceName gives the readable package:type/name form
        // of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException whose message carries the missing
        // view's name, so the layout can be corrected.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
