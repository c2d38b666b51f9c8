/*
 * Locates the gauge_stats_layout views for the binding: the root LinearLayout plus the gauge and
 * two text views by id. With no variables and no observed fields, setVariable ignores what it is
 * given, onFieldChange never asks for a rebind, and executeBindings only clears the single dirty
 * bit that invalidateAll sets.
 */
package com.belvibex.verticals.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belvibex.verticals.cars.stats.common.view.custom.GaugeView;
import com.belvibex.verticals.cars.R;

public class GaugeStatsLayoutBindingImpl extends GaugeStatsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indices in the mapped array. Slot 0 is the root, so three ids need an array of 4,
        // the count passed to mapBindings.
        sViewsWithIds.put(R.id.gaugeView, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.suggestion, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public GaugeStatsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GaugeStatsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0
            , (GaugeView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough: nothing here is bound, so the flag only records that a pass
                // is pending.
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
        // Returns true for every id and ignores the value, since nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

}
