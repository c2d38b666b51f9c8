/*
 * Binds stands_phone_chooser_layout from an array of root views. The constructor maps across the
 * whole array and uses the first root as the binding root. The layout has no variables or
 * expressions, so invalidateAll sets the single dirty bit and requests a rebind, and
 * executeBindings only clears that bit under the instance lock.
 */
package com.belvibex.verticals.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.belvibex.verticals.cars.R;

public class StandsPhoneChooserLayoutBindingImpl extends StandsPhoneChooserLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 4. Slot 0, the FrameLayout, is found by its tag, which gives the
        // size of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.spinnerContainer, 1);
        sViewsWithIds.put(R.id.standsSpinner, 2);
        sViewsWithIds.put(R.id.phonesSpinner, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * -1L marks the binding as pending until invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public StandsPhoneChooserLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private StandsPhoneChooserLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] goes to the base class as its root.
        super(bindingComponent, roots[0], 0
            , (LinearLayout) bindings[1]
            , (MaterialSpinner) bindings[2]
            , (MaterialSpinner) bindings[3]
            , (ProgressBar) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag receives every root, so each root maps back to this binding.
        setRootTag(roots);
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
            // Returns true for any id even though no variable is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

}
