/*
 * Concrete binding for activity_search_results with no variables of its own and the toolbar's data
 * binding nested inside. mapBindings fills a 7-slot array: the root at 0, the toolbar include at 1
 * and five id'd views at 2 to 6. The private constructor passes the slots to the base class in
 * parameter order and registers the toolbar as contained. Invalidation, pending checks, the
 * lifecycle owner and execution are each also applied to the toolbar. Bit 0x1 of mDirtyFlags
 * records a toolbar change, and bit 0x2 records invalidateAll.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

public class ActivitySearchResultsBindingImpl extends ActivitySearchResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 7 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Records that the view tagged cars_toolbar under the root (slot 0) goes into slot 1 as a
        // binding for R.layout.cars_toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"cars_toolbar"},
            new int[] {1},
            new int[] {R.layout.cars_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 to 6; the constructor's casts read those same indices.
        sViewsWithIds.put(R.id.activity_search_fake_tabs, 2);
        sViewsWithIds.put(R.id.activity_search_fake_tab_filters, 3);
        sViewsWithIds.put(R.id.activity_search_fake_tab_save_search, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.rating_survey, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchResultsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = the root, the toolbar and five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0, which onFieldChange treats as the toolbar.
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[3]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (com.belvibex.verticals.cars.databinding.CarsToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The toolbar's rebind requests are routed through this binding from here on.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks a full invalidation; 0x1L is left for toolbar changes.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so the next pass rebinds its views through
        // executeBindingsOn.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar makes this binding report pending work even when its own flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored; any id and value are ignored, and true is returned.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares the owner, so any lifecycle-aware data it observes follows the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is handled; every other id returns false.
                return onChangeToolbar((com.belvibex.verticals.cars.databinding.CarsToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.belvibex.verticals.cars.databinding.CarsToolbarBinding Toolbar, int fieldId) {
        // Only a BR._all change sets bit 0x1 and returns true; any other fieldId is ignored.
        if (fieldId == com.belvibex.verticals.cars.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The contained toolbar's pending bindings run here, after this binding's flags are
        // cleared.
        executeBindingsOn(toolbar);
    }
    /**
     * Starts with all bits set so a binding is pending before the first pass; invalidateAll in the
     * constructor then sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
