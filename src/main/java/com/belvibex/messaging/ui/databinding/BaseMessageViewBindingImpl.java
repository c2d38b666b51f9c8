/*
 * Concrete binding for base_message_view, which declares no binding variables or expressions.
 * Construction maps the inflated tree into a twelve-slot array, passes the eleven id-bearing views
 * to the base class, and marks the binding dirty. executeBindings then only clears the dirty flag,
 * because there is nothing to evaluate.
 */
package com.belvibex.messaging.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BaseMessageViewBindingImpl extends BaseMessageViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array built by mapBindings. Slot 0 is left for
        // the root LinearLayout, which has no entry here, giving slots 0 to 11 and the count 12
        // passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belvibex.messaging.ui.R.id.container, 1);
        sViewsWithIds.put(com.belvibex.messaging.ui.R.id.leadingIconContainer, 2);
        sViewsWithIds.put(com.belvibex.messaging.ui.R.id.leadingIcon, 3);
        sViewsWithIds.put(com.belvibex.messaging.ui.R.id.body, 4);
        sViewsWithIds.put(com.belvibex.messaging.ui.R.id.imagesGrid, 5);
        sViewsWithIds.put(com.belvibex.messaging.ui.R.id.documentsList, 6);
        sViewsWithIds.put(com.belvibex.messaging.ui.R.id.text, 7);
        sViewsWithIds.put(com.belvibex.messaging.ui.R.id.contentContainer, 8);
        sViewsWithIds.put(com.belvibex.messaging.ui.R.id.messageFooter, 9);
        sViewsWithIds.put(com.belvibex.messaging.ui.R.id.messageTail, 10);
        sViewsWithIds.put(com.belvibex.messaging.ui.R.id.postedAt, 11);
    }
    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll narrows it to the single bit
     * 0x1. hasPendingBindings is true while any bit is set.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BaseMessageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BaseMessageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: body is slot 4
        // and container slot 1, matching the puts above. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.GridLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can be retrieved from the view
        // later; invalidateAll then schedules the first, empty, rebind.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
