/*
 * Data binding for message_header: setItem stores the header item and sets a dirty bit, and
 * executeBindings later passes it to MessageBindingAdaptersKt.setDate on messageView. mDirtyFlags
 * uses bit 0x1 for the item and 0x2 for invalidate-all, and executeBindings reads and clears it
 * under the same lock the setters take.
 */
package com.belvibex.messaging.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belvibex.messaging.message.MessageListItem;
import com.belvibex.messaging.ui.conversation.views.MessageBindingAdaptersKt;

/**
 * message_header binds its one variable, item, to the header view's date.
 */
public class MessageHeaderBindingImpl extends MessageHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // messageView sits at index 1 in the bindings array and the root FrameLayout at index 0,
        // which is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(com.belvibex.messaging.ui.R.id.messageView, 1);
    }
    /**
     * All bits set at first, so bindings count as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MessageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MessageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which matches onFieldChange never handling one.
        super(bindingComponent, root, 0
            , (com.belvibex.messaging.ui.conversation.views.MessageHeaderView) bindings[1]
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
        // Only BR.item belongs to this layout; any other id returns false.
        if (com.belvibex.messaging.ui.BR.item == variableId) {
            setItem((MessageListItem.Header) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MessageListItem.Header Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.belvibex.messaging.ui.BR.item);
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
        MessageListItem.Header item = mItem;

        // 0x3 covers both bits, so the first bind calls setDate even with no item set, passing
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            MessageBindingAdaptersKt.setDate(this.messageView, item);
        }
    }
}
