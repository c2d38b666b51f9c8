/*
 * Binds the observed-search row by slotting its nine id'd views into a ten-element array, handing
 * them to the base class and tracking one dirty flag. The constructor tags the root and calls
 * invalidateAll, which sets the flag and schedules a rebind. executeBindings later only clears
 * that flag, because no variables exist to write into views. hasPendingBindings reads the same
 * flag under the same lock, so it reports true from construction until the first executeBindings
 * runs.
 */
package com.belvibex.verticals.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

/**
 * listitem_obs_search declares no variables; the observed-searches adapter fills the row through
 * the views it hands out.
 */
public class ListitemObsSearchBindingImpl extends ListitemObsSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to its slot in the bindings array. Slot 0 is kept for the root,
        // which is why the indices start at 1 and mapBindings is asked for 10 slots: the root plus
        // nine views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnObs, 1);
        sViewsWithIds.put(R.id.foundAdsLabel, 2);
        sViewsWithIds.put(R.id.paramsContainer, 3);
        sViewsWithIds.put(R.id.btnNewAds, 4);
        sViewsWithIds.put(R.id.newAdsCount, 5);
        sViewsWithIds.put(R.id.btnNotifyContainer, 6);
        sViewsWithIds.put(R.id.btnNotify, 7);
        sViewsWithIds.put(R.id.btnNotifyImg, 8);
        sViewsWithIds.put(R.id.notifyLabel, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListitemObsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy from root and fills the 10-slot array using
        // sViewsWithIds; sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListitemObsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding watches. The views are
        // passed in alphabetical order of their ids, not slot order; for example bindings[4] is
        // btnNewAds and bindings[1] is btnObs.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slot 0 always holds the root. Its tag is cleared here, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so a first rebind is requested as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for "rebind needed", since there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing the value anywhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no change notification can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there is nothing to push into the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. invalidateAll in the constructor replaces this with 0x1 before any
     * rebind can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
