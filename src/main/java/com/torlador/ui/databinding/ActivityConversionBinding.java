/*
 * Gives callers direct references to the root and every named child of the conversion layout, so
 * they use fields instead of searching the view tree. The one-argument inflate calls the
 * three-argument inflate, which inflates the layout and passes its root to bind. bind finds each
 * required child by ID in a fixed order and builds an instance only when all of them exist. An
 * absent view stops binding with a NullPointerException that names its resource, so an instance
 * never holds a null field. Each field is final and set once in the constructor.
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

/**
 * Binding class for the `/res/layout/activity_conversion.xml` XML file.
 */
public final class ActivityConversionBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind passes the same root view here and to conversionBackground, so
     * both fields refer to one object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Not found by an ID search; bind fills it with the root view itself.
     */
    @NonNull
    public final CoordinatorLayout conversionBackground;

    @NonNull
    public final LinearLayout conversionBottomContainer;

    @NonNull
    public final RelativeLayout conversionContentContainer;

    @NonNull
    public final AppCompatTextView conversionDetail;

    @NonNull
    public final AppCompatButton conversionDownloadButton;

    @NonNull
    public final AppCompatButton conversionLearnMoreButton;

    @NonNull
    public final RelativeLayout conversionOuterContainer;

    @NonNull
    public final ViewPager2 conversionPager;

    @NonNull
    public final CircleIndicator3 conversionPagerIndicator;

    @NonNull
    public final AppCompatTextView conversionScreenTitle;

    @NonNull
    public final AppCompatTextView conversionTitle;

    @NonNull
    public final LinearLayout conversionTopContainer;

    /**
     * Private, so instances come only from bind, which has already checked every child argument
     * for null.
     */
    private ActivityConversionBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout conversionBackground,
            @NonNull LinearLayout conversionBottomContainer,
            @NonNull RelativeLayout conversionContentContainer,
            @NonNull AppCompatTextView conversionDetail,
            @NonNull AppCompatButton conversionDownloadButton,
            @NonNull AppCompatButton conversionLearnMoreButton,
            @NonNull RelativeLayout conversionOuterContainer,
            @NonNull ViewPager2 conversionPager,
            @NonNull CircleIndicator3 conversionPagerIndicator,
            @NonNull AppCompatTextView conversionScreenTitle,
            @NonNull AppCompatTextView conversionTitle,
            @NonNull LinearLayout conversionTopContainer
    ) {
        this.rootView = rootView;
        this.conversionBackground = conversionBackground;
        this.conversionBottomContainer = conversionBottomContainer;
        this.conversionContentContainer = conversionContentContainer;
        this.conversionDetail = conversionDetail;
        this.conversionDownloadButton = conversionDownloadButton;
        this.conversionLearnMoreButton = conversionLearnMoreButton;
        this.conversionOuterContainer = conversionOuterContainer;
        this.conversionPager = conversionPager;
        this.conversionPagerIndicator = conversionPagerIndicator;
        this.conversionScreenTitle = conversionScreenTitle;
        this.conversionTitle = conversionTitle;
        this.conversionTopContainer = conversionTopContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the view bind received, which is the top of the inflated tree.
        return rootView;
    }

    @NonNull
    public static ActivityConversionBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // A null parent and false mean the root is neither attached nor given layout parameters
        // from a container; the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the layout's
        // own root rather than the parent, and the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_conversion, parent, false);
        // When this is true, parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A view missing from the inflated layout surfaces here as the exception thrown by bind.
        return bind(root);
    }

    @NonNull
    public static ActivityConversionBinding bind(
            @NonNull View rootView
    ) {
        // Set just before each lookup, so after an early break it still holds the ID of the first
        // view that was not found.
        int id;
        // Every break skips the constructor call and falls through to the error path below; only a
        // run with no missing view reaches the return.
        missingId: {
            // The cast runs first, so a root that is not a CoordinatorLayout fails with a
            // ClassCastException before any child is looked up.
            CoordinatorLayout view = (CoordinatorLayout) rootView;

            id = R.id.conversion_bottom_container;
            // The result type is inferred from the variable, so a view of another class under this
            // ID fails with a ClassCastException on this assignment.
            LinearLayout conversionBottomContainer = ViewBindings.findChildViewById(rootView, id);
            // A null result means the layout has no view with this ID below the root.
            if (conversionBottomContainer == null) {
                break missingId;
            }

            id = R.id.conversion_content_container;
            RelativeLayout conversionContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (conversionContentContainer == null) {
                break missingId;
            }

            id = R.id.conversion_detail;
            AppCompatTextView conversionDetail = ViewBindings.findChildViewById(rootView, id);
            if (conversionDetail == null) {
                break missingId;
            }

            id = R.id.conversion_download_button;
            AppCompatButton conversionDownloadButton = ViewBindings.findChildViewById(rootView, id);
            if (conversionDownloadButton == null) {
                break missingId;
            }

            id = R.id.conversion_learn_more_button;
            AppCompatButton conversionLearnMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (conversionLearnMoreButton == null) {
                break missingId;
            }

            id = R.id.conversion_outer_container;
            RelativeLayout conversionOuterContainer = ViewBindings.findChildViewById(rootView, id);
            if (conversionOuterContainer == null) {
                break missingId;
            }

            id = R.id.conversion_pager;
            ViewPager2 conversionPager = ViewBindings.findChildViewById(rootView, id);
            if (conversionPager == null) {
                break missingId;
            }

            id = R.id.conversion_pager_indicator;
            CircleIndicator3 conversionPagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (conversionPagerIndicator == null) {
                break missingId;
            }

            id = R.id.conversion_screen_title;
            AppCompatTextView conversionScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (conversionScreenTitle == null) {
                break missingId;
            }

            id = R.id.conversion_title;
            AppCompatTextView conversionTitle = ViewBindings.findChildViewById(rootView, id);
            if (conversionTitle == null) {
                break missingId;
            }

            id = R.id.conversion_top_container;
            LinearLayout conversionTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (conversionTopContainer == null) {
                break missingId;
            }

            // The root goes in twice, as rootView and as conversionBackground, because view is the
            // same reference after the cast.
            return new ActivityConversionBinding((CoordinatorLayout) rootView, view, conversionBottomContainer,
                    conversionContentContainer, conversionDetail, conversionDownloadButton,
                    conversionLearnMoreButton, conversionOuterContainer, conversionPager,
                    conversionPagerIndicator, conversionScreenTitle, conversionTitle,
                    conversionTopContainer);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry; for
        // example, if only conversion_pager is absent, id still equals R.id.conversion_pager and
        // that name is used.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so a layout that lacks a required view fails at
        // binding time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
