/*
 * Binds remove_ad_layout so that the close image calls the handler's close method. setHandler
 * stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears mDirtyFlags under the lock. If bit 0x1 or the full-rebind bit 0x4 is set, it installs a
 * method reference to handler.close, or it clears the listener when the handler is null.
 */
package com.belvibex.verticals.cars.databinding;

import com.belvibex.verticals.cars.BR;
import com.belvibex.verticals.cars.R;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belvibex.verticals.cars.ad.deactivate.DeactivateAdActivity;
import com.belvibex.verticals.cars.ad.deactivate.DeactivateAdViewModel;

public class RemoveAdLayoutBindingImpl extends RemoveAdLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 come from ids. Slots 0 and 1, the root frame and the close image, are found
        // by the tags mapBindings reads, so the constructor clears both tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbsDown, 2);
        sViewsWithIds.put(R.id.thumbsUp, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
    /**
     * -1L sets every bit, so the binding counts as pending before invalidateAll narrows the flags.
     */
    private long mDirtyFlags = -1L;

    public RemoveAdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RemoveAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.root.setTag(null);
        this.removeAdClose.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it falls inside the 0x5 mask, so the next pass
                // reapplies the close listener.
                mDirtyFlags = 0x4L;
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
        // BR ids are compared in turn. An unknown id leaves everything unchanged and returns
        // false.
        if (BR.handler == variableId) {
            // The cast throws ClassCastException if the object is of another type.
            setHandler((DeactivateAdActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DeactivateAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable DeactivateAdActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only the handler bit is marked, so the next pass reapplies the listener without a
            // full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that the handler property changed.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable DeactivateAdViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked block. A setHandler that arrives during
            // this pass therefore sets the bit again and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final DeactivateAdActivity handler = mHandler;
        View.OnClickListener handlerClose = null;

        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x5 = 0x4. With a non-null
        // handler, the listener becomes a reference to its close method.
        if ((dirtyFlags & 0x5L) != 0 && handler != null) {
            handlerClose = handler::close;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This also runs when handler is null, so a cleared handler removes the earlier
            // listener.
            this.removeAdClose.setOnClickListener(handlerClose);
        }
    }
}
