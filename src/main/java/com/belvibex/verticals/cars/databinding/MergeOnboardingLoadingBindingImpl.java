/*
 * Concrete binding for the onboarding loading layout, with no variables and no observed fields.
 * The constructor maps the root views into a two-slot array, hands the slots to the base class,
 * tags the root and schedules a first rebind. After that, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags while holding the instance's lock, since
 * there are no expressions to evaluate.
 */
package com.belvibex.verticals.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class MergeOnboardingLoadingBindingImpl extends MergeOnboardingLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array is the ProgressWheel, found by this id; slot 0 holds the
        // FrameLayout, and the private constructor reads both slots by these indices.
        sViewsWithIds.put(R.id.fragment_onboarding_step_main_content_progress_wheel, 1);
    }

    public MergeOnboardingLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 2 is the size of the bindings array that mapBindings fills, matching slots 0 and 1.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private MergeOnboardingLoadingBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (FrameLayout) bindings[0]
            , (ProgressWheel) bindings[1]
            );
        // The FrameLayout's tag is cleared once mapping is done, then setRootTag records this
        // binding on the root views, and invalidateAll marks it dirty and requests the first
        // rebind.
        this.fragmentOnboardingStepLoading.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, because this layout has no variables or fields that
                // would need bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading mDirtyFlags under the same lock that invalidateAll and executeBindings use
            // keeps this check consistent with a rebind running on another thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count is 0), so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, after which hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // all bits set: every binding is pending until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
