/*
 * Binds the promo-code screen's layout to typed view references. inflate builds the view tree from
 * R.layout.activity_promo and hands its root to bind. bind looks up each required child by id,
 * wraps the included progress bar and toolbar in their own bindings, and only then calls the
 * private constructor. A caller either inflates through this class or passes an already inflated
 * root to bind. Either way the returned object holds every view non-null, and a missing view ends
 * in an exception rather than a partly filled binding.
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
 * Holds nothing but final references set once in the constructor, so one binding stays tied to the
 * single view tree it was built from.
 */
public final class ActivityPromoBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout promoAddCodeContainer;

    @NonNull
    public final AppCompatTextView promoCodeAddText;

    @NonNull
    public final LinearLayout promoCodeControlContainer;

    @NonNull
    public final TextInputEditText promoCodeEditText;

    @NonNull
    public final TextInputLayout promoCodeEditTextContainer;

    @NonNull
    public final AppCompatButton promoCodeSubmitButton;

    @NonNull
    public final NestedScrollView promoNestedScrollView;

    /**
     * The included progress layout is exposed as its own binding, so its inner views are reached
     * through this field.
     */
    @NonNull
    public final MergeProgressBarBinding promoProgress;

    @NonNull
    public final MergeToolbarBinding promoToolbar;

    private ActivityPromoBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout promoAddCodeContainer,
                                 @NonNull AppCompatTextView promoCodeAddText,
                                 @NonNull LinearLayout promoCodeControlContainer,
                                 @NonNull TextInputEditText promoCodeEditText,
                                 @NonNull TextInputLayout promoCodeEditTextContainer,
                                 @NonNull AppCompatButton promoCodeSubmitButton,
                                 @NonNull NestedScrollView promoNestedScrollView,
                                 @NonNull MergeProgressBarBinding promoProgress,
                                 @NonNull MergeToolbarBinding promoToolbar) {
        this.rootView = rootView;
        this.promoAddCodeContainer = promoAddCodeContainer;
        this.promoCodeAddText = promoCodeAddText;
        this.promoCodeControlContainer = promoCodeControlContainer;
        this.promoCodeEditText = promoCodeEditText;
        this.promoCodeEditTextContainer = promoCodeEditTextContainer;
        this.promoCodeSubmitButton = promoCodeSubmitButton;
        this.promoNestedScrollView = promoNestedScrollView;
        this.promoProgress = promoProgress;
        this.promoToolbar = promoToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // The return type is narrowed to CoordinatorLayout, so a caller can use the root, for
        // example in setContentView, without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and stays detached until
        // the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout's own root
        // instead of the parent, which bind needs; the parent still supplies the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_promo, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPromoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        // Each step stores the id before searching, so a break leaves id naming the view that
        // failed. Because the order is fixed, if both promo_code_add_text and promo_toolbar are
        // absent, the message names promo_code_add_text.
        missingId: {
            id = R.id.promo_add_code_container;
            LinearLayout promoAddCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoAddCodeContainer == null) {
                break missingId;
            }

            id = R.id.promo_code_add_text;
            AppCompatTextView promoCodeAddText = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeAddText == null) {
                break missingId;
            }

            id = R.id.promo_code_control_container;
            LinearLayout promoCodeControlContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeControlContainer == null) {
                break missingId;
            }

            id = R.id.promo_code_edit_text;
            TextInputEditText promoCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeEditText == null) {
                break missingId;
            }

            id = R.id.promo_code_edit_text_container;
            TextInputLayout promoCodeEditTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeEditTextContainer == null) {
                break missingId;
            }

            id = R.id.promo_code_submit_button;
            AppCompatButton promoCodeSubmitButton = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeSubmitButton == null) {
                break missingId;
            }

            id = R.id.promo_nested_scroll_view;
            NestedScrollView promoNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (promoNestedScrollView == null) {
                break missingId;
            }

            id = R.id.promo_progress;
            // Taken as a plain View because it is the root of an included layout; the next line
            // wraps it.
            View promoProgress = ViewBindings.findChildViewById(rootView, id);
            if (promoProgress == null) {
                break missingId;
            }
            MergeProgressBarBinding binding_promoProgress = MergeProgressBarBinding.bind(promoProgress);

            id = R.id.promo_toolbar;
            View promoToolbar = ViewBindings.findChildViewById(rootView, id);
            if (promoToolbar == null) {
                break missingId;
            }
            MergeToolbarBinding binding_promoToolbar = MergeToolbarBinding.bind(promoToolbar);

            // The cast throws ClassCastException if the root is not a CoordinatorLayout, even when
            // every child was found.
            return new ActivityPromoBinding((CoordinatorLayout) rootView, promoAddCodeContainer,
                    promoCodeAddText, promoCodeControlContainer, promoCodeEditText,
                    promoCodeEditTextContainer, promoCodeSubmitButton, promoNestedScrollView,
                    binding_promoProgress, binding_promoToolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable
        // package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
