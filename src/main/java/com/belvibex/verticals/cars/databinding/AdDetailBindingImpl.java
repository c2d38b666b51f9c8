/*
 * Wraps the ad detail screen's inflated layout as a data binding that has no bound variables. The
 * root container, a toolbar sub-binding and a view pager are taken from the views that mapBindings
 * collects, and a binding pass only clears the dirty flag.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

public class AdDetailBindingImpl extends AdDetailBinding  {

    /**
     * The root (slot 0) is the container; the toolbar include is a plain layout found by its id at
     * slot 1 and bound as a view binding; the pager is slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers put here must stay below the count of 3 passed to mapBindings, or there is
        // no array entry to hold the view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public AdDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared and none is registered, so onFieldChange has nothing
        // to handle. The toolbar sub-binding is null when the layout lacks that id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (bindings[1] != null) ? com.belvibex.verticals.cars.databinding.ToolbarDealerPageBinding.bind((View) bindings[1]) : null
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Drops the tag that mapBindings used to locate the container.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding as pending, and 0x1 is the only bit this
                // class uses.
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
        // No variables are held here: the value is ignored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
