/*
 * Shows a WidgetEntry's label as the check box text of a multi-select dialog row. setItem sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2, and each asks for a rebind. executeBindings takes
 * and clears the flags under the lock, then writes the text whenever either bit is set. The
 * constructor finds the root frame and the check box once, through mapBindings.
 */
package com.belvibex.ds.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belvibex.ds.form.WidgetEntry;

/**
 * select_dialog_multi_select binds its one variable, item, to the check box text (the
 * entry's label).
 */
public class SelectDialogMultiSelectBindingImpl extends SelectDialogMultiSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The check box is looked up by id and lands at index 1 of the bindings array; the root is
        // index 0.
        sViewsWithIds.put(com.belvibex.ds.R.id.checkbox, 1);
    }
    /**
     * Starts with every bit set, so a rebind is pending from the start.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SelectDialogMultiSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the count of views collected: the root and the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SelectDialogMultiSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only the item variable is taken; any other id leaves the binding unchanged and returns
        // false.
        if (com.belvibex.ds.BR.item == variableId) {
            setItem((WidgetEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable WidgetEntry Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.belvibex.ds.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WidgetEntry item = mItem;
        String itemLabel = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is non-zero, so the label is
        // written, or null for a null item.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemLabel = item.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.checkbox, itemLabel);
        }
    }
}
