/*
 * Binds the debug layout: bind looks up a button, a label and a toolbar child, wraps the toolbar
 * with MergeToolbarBinding.bind and builds an instance holding all three. inflate inflates the
 * layout and calls bind, and any missing ID ends with a NullPointerException that names it.
 */
package com.torlador.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torlador.ui.R;

/**
 * Binding class for the `/res/layout/activity_debug.xml` XML file.
 */
public final class ActivityDebugBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton debugClearMapTilesButton;

    @NonNull
    public final AppCompatTextView debugClearMapTilesLabel;

    /**
     * A nested holder made from the child with ID debug_toolbar, not the raw view.
     */
    @NonNull
    public final MergeToolbarBinding debugToolbar;

    private ActivityDebugBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton debugClearMapTilesButton,
            @NonNull AppCompatTextView debugClearMapTilesLabel,
            @NonNull MergeToolbarBinding debugToolbar
    ) {
        this.rootView = rootView;
        this.debugClearMapTilesButton = debugClearMapTilesButton;
        this.debugClearMapTilesLabel = debugClearMapTilesLabel;
        this.debugToolbar = debugToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDebugBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // No parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDebugBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the result is the layout's root; attaching, if requested,
        // is done next by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDebugBinding bind(
            @NonNull View rootView
    ) {
        // Records the ID under lookup so the error path can name the missing view.
        int id;
        missingId: {
            id = R.id.debug_clear_map_tiles_button;
            AppCompatButton debugClearMapTilesButton = ViewBindings.findChildViewById(rootView, id);
            if (debugClearMapTilesButton == null) {
                break missingId;
            }

            id = R.id.debug_clear_map_tiles_label;
            AppCompatTextView debugClearMapTilesLabel = ViewBindings.findChildViewById(rootView, id);
            if (debugClearMapTilesLabel == null) {
                break missingId;
            }

            id = R.id.debug_toolbar;
            View debugToolbar = ViewBindings.findChildViewById(rootView, id);
            if (debugToolbar == null) {
                break missingId;
            }
            // Built only after the toolbar view is known to be non-null.
            MergeToolbarBinding binding_debugToolbar = MergeToolbarBinding.bind(debugToolbar);

            // The cast to CoordinatorLayout is checked only here, after all three lookups succeed.
            return new ActivityDebugBinding((CoordinatorLayout) rootView, debugClearMapTilesButton,
                    debugClearMapTilesLabel, binding_debugToolbar);
        }
        // At this point id is the last of the three IDs that was set, which is the one that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
