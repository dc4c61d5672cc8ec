/*
 * Binds the layout shown after a deep link is received: bind finds eleven required children by ID,
 * four of them buttons, and stores them with the root in final fields. The three-argument inflate
 * inflates the layout and passes its root to bind, and the one-argument form calls it with no
 * parent. Lookups run in a fixed order, and the first missing ID ends binding with a
 * NullPointerException that names it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torlador.ui.R;

/**
 * Binding class for the `/res/layout/activity_deep_link_received.xml` XML file.
 */
public final class ActivityDeepLinkReceivedBinding implements ViewBinding {

    /**
     * The view passed to bind, returned by getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout deepLinkContentContainer;

    /**
     * Typed as a plain View, so any view class under this ID is accepted; it is still required,
     * and binding fails without it.
     */
    @NonNull
    public final View deepLinkReceivedCenterSpacer;

    @NonNull
    public final AppCompatTextView deepLinkReceivedHeader;

    @NonNull
    public final AppCompatButton deepLinkReceivedJoinGroupContinueButton;

    @NonNull
    public final RelativeLayout deepLinkReceivedOuterContainer;

    @NonNull
    public final CircularProgressIndicator deepLinkReceivedProgressBar;

    @NonNull
    public final AppCompatButton deepLinkReceivedRegisterContinueButton;

    @NonNull
    public final AppCompatButton deepLinkReceivedStartOverButton;

    @NonNull
    public final AppCompatButton deepLinkReceivedStartTrialContinueButton;

    @NonNull
    public final AppCompatImageView deepLinkReceivedStatusImage;

    @NonNull
    public final AppCompatTextView deepLinkReceivedStatusText;

    /**
     * Private; bind is the only caller and passes a non-null view for each parameter.
     */
    private ActivityDeepLinkReceivedBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout deepLinkContentContainer,
            @NonNull View deepLinkReceivedCenterSpacer,
            @NonNull AppCompatTextView deepLinkReceivedHeader,
            @NonNull AppCompatButton deepLinkReceivedJoinGroupContinueButton,
            @NonNull RelativeLayout deepLinkReceivedOuterContainer,
            @NonNull CircularProgressIndicator deepLinkReceivedProgressBar,
            @NonNull AppCompatButton deepLinkReceivedRegisterContinueButton,
            @NonNull AppCompatButton deepLinkReceivedStartOverButton,
            @NonNull AppCompatButton deepLinkReceivedStartTrialContinueButton,
            @NonNull AppCompatImageView deepLinkReceivedStatusImage,
            @NonNull AppCompatTextView deepLinkReceivedStatusText
    ) {
        this.rootView = rootView;
        this.deepLinkContentContainer = deepLinkContentContainer;
        this.deepLinkReceivedCenterSpacer = deepLinkReceivedCenterSpacer;
        this.deepLinkReceivedHeader = deepLinkReceivedHeader;
        this.deepLinkReceivedJoinGroupContinueButton = deepLinkReceivedJoinGroupContinueButton;
        this.deepLinkReceivedOuterContainer = deepLinkReceivedOuterContainer;
        this.deepLinkReceivedProgressBar = deepLinkReceivedProgressBar;
        this.deepLinkReceivedRegisterContinueButton = deepLinkReceivedRegisterContinueButton;
        this.deepLinkReceivedStartOverButton = deepLinkReceivedStartOverButton;
        this.deepLinkReceivedStartTrialContinueButton = deepLinkReceivedStartTrialContinueButton;
        this.deepLinkReceivedStatusImage = deepLinkReceivedStatusImage;
        this.deepLinkReceivedStatusText = deepLinkReceivedStatusText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeepLinkReceivedBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // A null parent and false mean the root is returned unattached and without container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeepLinkReceivedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is the layout's own root, which bind needs,
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_deep_link_received, parent, false);
        // When true, parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child surfaces here as the exception thrown by bind.
        return bind(root);
    }

    @NonNull
    public static ActivityDeepLinkReceivedBinding bind(
            @NonNull View rootView
    ) {
        // Updated before each lookup, so it names the first view that was not found when the block
        // is left early.
        int id;
        // Each break jumps past the return to the error path; only a run in which every view is
        // found builds an instance.
        missingId: {
            id = R.id.deep_link_content_container;
            // The result type is inferred from the variable, so a view of another class under this
            // ID fails with a ClassCastException on this assignment.
            LinearLayout deepLinkContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (deepLinkContentContainer == null) {
                break missingId;
            }

            id = R.id.deep_link_received_center_spacer;
            // The plain View type means this lookup fails only when the ID is absent, not on the
            // view's class.
            View deepLinkReceivedCenterSpacer = ViewBindings.findChildViewById(rootView, id);
            if (deepLinkReceivedCenterSpacer == null) {
                break missingId;
            }

            id = R.id.deep_link_received_header;
            AppCompatTextView deepLinkReceivedHeader = ViewBindings.findChildViewById(rootView, id);
            if (deepLinkReceivedHeader == null) {
                break missingId;
            }

            id = R.id.deep_link_received_join_group_continue_button;
            AppCompatButton deepLinkReceivedJoinGroupContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (deepLinkReceivedJoinGroupContinueButton == null) {
                break missingId;
            }

            id = R.id.deep_link_received_outer_container;
            RelativeLayout deepLinkReceivedOuterContainer = ViewBindings.findChildViewById(rootView, id);
            if (deepLinkReceivedOuterContainer == null) {
                break missingId;
            }

            id = R.id.deep_link_received_progress_bar;
            CircularProgressIndicator deepLinkReceivedProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (deepLinkReceivedProgressBar == null) {
                break missingId;
            }

            id = R.id.deep_link_received_register_continue_button;
            AppCompatButton deepLinkReceivedRegisterContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (deepLinkReceivedRegisterContinueButton == null) {
                break missingId;
            }

            id = R.id.deep_link_received_start_over_button;
            AppCompatButton deepLinkReceivedStartOverButton = ViewBindings.findChildViewById(rootView, id);
            if (deepLinkReceivedStartOverButton == null) {
                break missingId;
            }

            id = R.id.deep_link_received_start_trial_continue_button;
            AppCompatButton deepLinkReceivedStartTrialContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (deepLinkReceivedStartTrialContinueButton == null) {
                break missingId;
            }

            id = R.id.deep_link_received_status_image;
            AppCompatImageView deepLinkReceivedStatusImage = ViewBindings.findChildViewById(rootView, id);
            if (deepLinkReceivedStatusImage == null) {
                break missingId;
            }

            id = R.id.deep_link_received_status_text;
            AppCompatTextView deepLinkReceivedStatusText = ViewBindings.findChildViewById(rootView, id);
            if (deepLinkReceivedStatusText == null) {
                break missingId;
            }

            // The root is cast here, after every lookup; a root that is not a CoordinatorLayout
            // fails with a ClassCastException at this point.
            return new ActivityDeepLinkReceivedBinding((CoordinatorLayout) rootView,
                    deepLinkContentContainer, deepLinkReceivedCenterSpacer,
                    deepLinkReceivedHeader, deepLinkReceivedJoinGroupContinueButton,
                    deepLinkReceivedOuterContainer, deepLinkReceivedProgressBar,
                    deepLinkReceivedRegisterContinueButton, deepLinkReceivedStartOverButton,
                    deepLinkReceivedStartTrialContinueButton, deepLinkReceivedStatusImage,
                    deepLinkReceivedStatusText);
        }
        // Maps the numeric ID to a name of the form package:id/entry; for example, if only
        // deep_link_received_status_text is absent, id still equals that ID when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never get an instance with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
