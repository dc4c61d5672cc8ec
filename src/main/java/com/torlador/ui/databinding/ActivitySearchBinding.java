/*
 * Binds the search screen's layout to typed view references. The screen has a search view, a close
 * button, a circular progress indicator, and two included layouts, for the result list and the
 * toolbar. inflate builds the tree from R.layout.activity_search and hands its root to bind. bind
 * resolves all five by id, wraps the two includes in MergeRecyclerBinding and MergeToolbarBinding,
 * and builds the instance only when none is missing; otherwise it throws, naming the first absent
 * id.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torlador.ui.R;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final SearchView searchActivitySearchView;

    @NonNull
    public final AppCompatImageButton searchCloseButton;

    @NonNull
    public final CircularProgressIndicator searchProgressBar;

    /**
     * The result list lives in an included layout, so it is reached through this nested binding
     * rather than as a direct view field.
     */
    @NonNull
    public final MergeRecyclerBinding searchRecycler;

    @NonNull
    public final MergeToolbarBinding searchToolbar;

    private ActivitySearchBinding(@NonNull CoordinatorLayout rootView,
                                  @NonNull SearchView searchActivitySearchView,
                                  @NonNull AppCompatImageButton searchCloseButton,
                                  @NonNull CircularProgressIndicator searchProgressBar,
                                  @NonNull MergeRecyclerBinding searchRecycler,
                                  @NonNull MergeToolbarBinding searchToolbar) {
        this.rootView = rootView;
        this.searchActivitySearchView = searchActivitySearchView;
        this.searchCloseButton = searchCloseButton;
        this.searchProgressBar = searchProgressBar;
        this.searchRecycler = searchRecycler;
        this.searchToolbar = searchToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root, not the parent;
        // attaching happens afterwards only when asked, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        // id is reassigned before every search, so on a break it holds the failing view's id; with
        // several views missing, the earliest in this order, starting from
        // search_activity_search_view, is the one reported.
        missingId: {
            id = R.id.search_activity_search_view;
            SearchView searchActivitySearchView = ViewBindings.findChildViewById(rootView, id);
            if (searchActivitySearchView == null) {
                break missingId;
            }

            id = R.id.search_close_button;
            AppCompatImageButton searchCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (searchCloseButton == null) {
                break missingId;
            }

            id = R.id.search_progress_bar;
            CircularProgressIndicator searchProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (searchProgressBar == null) {
                break missingId;
            }

            id = R.id.search_recycler;
            // Includes are found as plain Views and then bound, so a missing include fails here,
            // before its merge binding is created.
            View searchRecycler = ViewBindings.findChildViewById(rootView, id);
            if (searchRecycler == null) {
                break missingId;
            }
            MergeRecyclerBinding binding_searchRecycler = MergeRecyclerBinding.bind(searchRecycler);

            id = R.id.search_toolbar;
            View searchToolbar = ViewBindings.findChildViewById(rootView, id);
            if (searchToolbar == null) {
                break missingId;
            }
            MergeToolbarBinding binding_searchToolbar = MergeToolbarBinding.bind(searchToolbar);

            // Reached only when all five lookups succeeded; the root cast still throws
            // ClassCastException if the top view is not a CoordinatorLayout.
            return new ActivitySearchBinding((CoordinatorLayout) rootView, searchActivitySearchView,
                    searchCloseButton, searchProgressBar, binding_searchRecycler, binding_searchToolbar);
        }
        // Converts the failing numeric id to its package:type/name form so the exception message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
