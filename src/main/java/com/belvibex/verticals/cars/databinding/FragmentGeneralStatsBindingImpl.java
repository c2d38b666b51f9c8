/*
 * Concrete binding for the general stats layout, which has no variables or expressions. It maps
 * the layout's views into an array once, hands six of them to the superclass fields and keeps the
 * root FrameLayout. A single dirty-flag long, guarded by synchronizing on the instance, records
 * whether a rebind is pending. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it without updating any view.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvibex.verticals.cars.R;

public class FragmentGeneralStatsBindingImpl extends FragmentGeneralStatsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. Slot 0 is the root, so mapBindings
        // is asked for 7 slots: the root plus six ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.buttonBar, 3);
        sViewsWithIds.put(R.id.statsOverview, 4);
        sViewsWithIds.put(R.id.statsContainer, 5);
        sViewsWithIds.put(R.id.errorView, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 1. Any
     * non-zero value means bindings are pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentGeneralStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGeneralStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds. For example, R.id.buttonBar maps to 3, so bindings[3]
        // becomes buttonBar, and bindings[1] becomes scrollView.
        super(bindingComponent, root, 0
            , (com.belvibex.verticals.cars.stats.common.view.custom.StatsButtonBar) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.common.views.ErrorView) bindings[6]
            , (android.widget.ScrollView) bindings[1]
            , (com.belvibex.verticals.cars.stats.common.view.custom.StatsContainer) bindings[5]
            , (com.belvibex.verticals.cars.stats.common.view.custom.StatsOverview) bindings[4]
            );
        // Slot 0 holds the layout root, so the root must be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty so a rebind is scheduled. executeBindings then only resets the
        // flag.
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
            // Read under the same lock that invalidateAll and executeBindings use for their
            // writes.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the constructor passes 0, so a field change
        // never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
