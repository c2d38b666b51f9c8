/*
 * Concrete binding for activity_initializer with no variables and no observed fields. The public
 * constructor has mapBindings walk the inflated tree into an 11-slot array, placing each id'd view
 * by sViewsWithIds. The private constructor hands those slots to the base class in its parameter
 * order. State is a single dirty-flag word guarded by this: invalidateAll sets it and schedules a
 * rebind, and executeBindings only clears it because nothing is bound.
 */
package com.belvibex.verticals.cars.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvibex.verticals.cars.R;

public class ActivityInitializerBindingImpl extends ActivityInitializerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings receives null for them.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids
        // start at slot 1; slot 10 is the highest, which makes 11 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_startup_splash_view_switcher, 1);
        sViewsWithIds.put(R.id.activity_startup_splash_view_switcher_view_1, 2);
        sViewsWithIds.put(R.id.activity_startup_splash_image, 3);
        sViewsWithIds.put(R.id.activity_startup_splash_staging_text_view, 4);
        sViewsWithIds.put(R.id.activity_startup_splash_view_switcher_view_2, 5);
        sViewsWithIds.put(R.id.activity_startup_splash_text, 6);
        sViewsWithIds.put(R.id.activity_startup_splash_error, 7);
        sViewsWithIds.put(R.id.activity_startup_splash_error_image, 8);
        sViewsWithIds.put(R.id.activity_startup_splash_error_text, 9);
        sViewsWithIds.put(R.id.activity_startup_splash_error_button, 10);
    }
    /**
     * The root FrameLayout (slot 0), kept so its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityInitializerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityInitializerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount of 0 means no observables are tracked. Each cast must match the view
        // type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[4]
            , (com.belvibex.verticals.base.widgets.BetterTextView) bindings[6]
            , (android.widget.ViewSwitcher) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings reads the layout's tag on the root, so the tag is cleared before setRootTag
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit: one invalidate-all bit, with no per-variable bits.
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
            // No variable is stored; any id and value are ignored, and true is returned.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; no view property is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set so hasPendingBindings reports true before the first pass; the
     * constructor's invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
