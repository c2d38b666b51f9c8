/*
 * Binds source_search_form so that its button, found by layout tag at slot 4, calls onSearchClick
 * on the fragment variable. setFragment stores the fragment, sets dirty bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock. When bit 0x1 or the
 * full-rebind bit 0x4 is set, it installs a lambda that calls the captured fragment, or it clears
 * the listener if there is no fragment. setViewModel stores the view model and notifies property
 * callbacks without setting a dirty bit.
 */
package com.belvibex.verticals.cars.databinding;

import com.belvibex.verticals.cars.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.SourceInsightsSearchFragment;
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.viewmodel.SourceViewModel;
import com.common.views.AnimatedLinearLayout;

/**
 * The app's BR has no id for the fragment variable, so it is set only through setFragment.
 */
public class SourceSearchFormBindingImpl extends SourceSearchFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 3. The root frame at slot 0 and the button at slot 4 have no id
        // entry, so they are found by their tags.
        sViewsWithIds.put(R.id.formLayout, 1);
        sViewsWithIds.put(R.id.formContainer, 2);
        sViewsWithIds.put(R.id.bottomBar, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final Button mboundView4;
    /**
     * -1L sets every bit, so the binding is pending before invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public SourceSearchFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SourceSearchFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (AnimatedLinearLayout) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        // Clearing the button's tag after mapping removes the marker mapBindings used to find it.
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so the next pass rebuilds the button listener
                // from the current fragment.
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
        // Only BR.viewModel is matched. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((SourceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SourceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Only callbacks are notified and no flag is set, so this call causes no rebind.
        notifyPropertyChanged(BR.viewModel);
    }
    public void setFragment(@Nullable SourceInsightsSearchFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass rebuilds the listener.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are taken and cleared together, so a setFragment during the pass marks
            // them again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a final local, so the lambda keeps the fragment present at bind time even if a
        // later setFragment replaces it.
        final SourceInsightsSearchFragment fragment = mFragment;
        View.OnClickListener fragmentOnSearchClick = null;

        // Example: setFragment(f) leaves the flags at 0x1, and 0x1 & 0x5 = 0x1, so the listener
        // calls f.onSearchClick().
        if ((dirtyFlags & 0x5L) != 0 && fragment != null) {
            fragmentOnSearchClick = v -> fragment.onSearchClick();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This also runs with a null fragment, replacing any earlier listener with null.
            this.mboundView4.setOnClickListener(fragmentOnSearchClick);
        }
    }
    // Dirty flags: 0x1 fragment, 0x2 viewModel (used by no expression), 0x4 null (rebind everything).
}
