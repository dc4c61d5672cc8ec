/*
 * Fills in the four-button data binding: it maps the buttons found in the inflated layout to array
 * slots, stores them in the base fields and sets one computed label. A single dirty bit drives the
 * work. invalidateAll sets the bit and requests a rebind, and executeBindings clears it and writes
 * the learn-more text.
 */
package com.torlador.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlador.ui.R;

public class MergeGetStartedButtonsBindingImpl extends MergeGetStartedButtonsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root and slot
        // 1 is the learn-more button, and neither has an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.get_started_start_trial_button, 2);
        sViewsWithIds.put(R.id.get_started_buy_button, 3);
        sViewsWithIds.put(R.id.get_started_log_in_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MergeGetStartedButtonsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MergeGetStartedButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: 3 is buy, 1 is learn more, 4 is log in
        // and 2 is start trial. The 0 for observed fields matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.getStartedLearnMoreButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock that invalidateAll uses. An
        // invalidation that arrives during execution therefore sets the bit again for the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingExpressionGetStartedLearnMoreButtonAndroidStringLearnMoreAboutGetStartedLearnMoreButtonAndroidStringAppName = null;
        android.content.res.Resources getStartedLearnMoreButtonAndroidResources = null;
        java.lang.String getStartedLearnMoreButtonAndroidStringAppName = null;

        // Trace: after the constructor the flags are 0x1, so the label is built as "Learn More
        // About " plus app_name and then set. A second run without invalidateAll sees 0 and leaves
        // the text unchanged.
        if ((dirtyFlags & 0x1L) != 0) {



                // read getStartedLearnMoreButton.getResources()
                getStartedLearnMoreButtonAndroidResources = getStartedLearnMoreButton.getResources();
                // read getStartedLearnMoreButton.getResources().getString(R.string.app_name)
                getStartedLearnMoreButtonAndroidStringAppName = getStartedLearnMoreButtonAndroidResources.getString(R.string.app_name);


                // read "Learn More About " + (getStartedLearnMoreButton.getResources().getString(R.string.app_name))
                androidxDatabindingExpressionGetStartedLearnMoreButtonAndroidStringLearnMoreAboutGetStartedLearnMoreButtonAndroidStringAppName = "Learn More About " + (getStartedLearnMoreButtonAndroidStringAppName);
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.getStartedLearnMoreButton, androidxDatabindingExpressionGetStartedLearnMoreButtonAndroidStringLearnMoreAboutGetStartedLearnMoreButtonAndroidStringAppName);
        }
    }
}
