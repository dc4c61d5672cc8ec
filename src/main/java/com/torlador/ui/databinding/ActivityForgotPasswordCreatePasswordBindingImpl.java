/*
 * Concrete data binding for the create-password layout. The constructor walks the view tree once
 * with mapBindings into a seven-slot array keyed by the id table below. It hands the slots to the
 * abstract parent as typed views and wraps slot 1 in a toolbar binding. The layout has no
 * variables or observable fields, so the single dirty bit only marks that a rebind was requested,
 * and executeBindings just clears it.
 */
package com.torlador.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlador.ui.R;

/**
 * Concrete binding of activity_forgot_password_create_password, which has no variables and no expressions.
 */
public class ActivityForgotPasswordCreatePasswordBindingImpl extends ActivityForgotPasswordCreatePasswordBinding  {

    /**
     * Left null: the toolbar include is not listed as an include, but is mapped as an ordinary id
     * in the table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why the array holds seven entries for six ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.forgot_password_create_password_toolbar, 1);
        sViewsWithIds.put(R.id.forgot_password_create_password_scroll_view, 2);
        sViewsWithIds.put(R.id.forgot_password_create_password_edit_text_container, 3);
        sViewsWithIds.put(R.id.forgot_password_create_password_edit_text, 4);
        sViewsWithIds.put(R.id.forgot_password_create_password_button, 5);
        sViewsWithIds.put(R.id.forgot_password_create_password_start_over_button, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityForgotPasswordCreatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-entry array from one pass over root, then the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordCreatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing in the layout is observed. The slots are cast to their
        // view types, for example slot 5 becomes the create button and slot 6 the start-over
        // button.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (bindings[1] != null) ? com.torlador.ui.databinding.MergeToolbarBinding.bind((android.view.View) bindings[1]) : null
            );
        // Slot 0 is the layout's root, kept here because the parent class has no field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag, then setRootTag marks root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the one dirty bit and schedules a rebind. The constructor calls this so the first frame
     * runs executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true between invalidateAll and the next executeBindings, which resets the flags to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so any variableId is accepted and reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change is ever handled, and the method always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the same lock used by invalidateAll. There is nothing
        // to apply, so the copied value goes unused.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
