/*
 * Binds the seven id-bearing views of a layout that declares no variables, so each binding pass
 * only clears the dirty flag. The array-taking constructor maps views across all the roots, passes
 * the first root to the base class as the binding root and keeps the view in slot 0, a
 * FrameLayout, privately. invalidateAll, hasPendingBindings and executeBindings share the one
 * mDirtyFlags word, and each reads or writes it under the instance lock.
 */
package com.belvibex.verticals.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

/**
 * ranking_view_layout declares no variables; AdRankingView fills the views it hands out. As a merge
 * layout it is built from the array of added root views.
 */
public class RankingViewLayoutBindingImpl extends RankingViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and slot 0 holds the FrameLayout. The
        // highest slot is 7, which gives the array size of 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.rankingPriceValue, 2);
        sViewsWithIds.put(R.id.rankingRecentValue, 3);
        sViewsWithIds.put(R.id.tooltip, 4);
        sViewsWithIds.put(R.id.refreshButton, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.rankingLoadIndicator, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RankingViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
    }
    private RankingViewLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] becomes the base binding's root, while setRootTag below receives every
        // root. The 0 is the count of observed local fields, because nothing here is observable.
        super(bindingComponent, roots[0], 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and while it is set hasPendingBindings returns true until
                // executeBindings runs.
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
            // Returns true for any id and stores nothing, because the layout has no variables to
            // receive.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only resets the flags under the
            // lock.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
