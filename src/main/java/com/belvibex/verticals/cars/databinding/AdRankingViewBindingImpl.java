/*
 * Implements the ranking card binding for a root AdRankingView. It pushes the view model's ranking
 * state into the view and wires refresh and tooltip taps to the view model with the current ad id.
 * Setters and live data changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and reapplies just the parts they touch. The live data is
 * watched through observable slot 0, whose changes arrive in onFieldChange.
 */
package com.belvibex.verticals.cars.databinding;

import com.belvibex.verticals.cars.BR;
import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.belvibex.verticals.cars.myaccount.ranking.AdRanking;
import com.belvibex.verticals.cars.myaccount.ranking.view.AdRankingView;
import com.belvibex.verticals.cars.myaccount.ranking.view.AdRankingViewModel;
import com.belvibex.verticals.cars.stats.ad.view.AdRankingViewKt;
import com.cyvolin.runtime.state.State;

public class AdRankingViewBindingImpl extends AdRankingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final AdRankingView mboundView0;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x8 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    public AdRankingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdRankingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // Slot 0 of the one-element bindings array is the root view itself; no other views are
        // mapped.
        this.mboundView0 = (AdRankingView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because both masks tested in executeBindings include it.
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((AdRankingViewModel) variable);
        }
        else if (BR.adId == variableId) {
            setAdId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable AdRankingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdId(@Nullable String AdId) {
        this.mAdId = AdId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRankingLiveData((MutableLiveData<State<java.util.List<AdRanking>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRankingLiveData(MutableLiveData<State<java.util.List<AdRanking>>> VmRankingLiveData, int fieldId) {
        // Only a whole-value change of the live data is handled; returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared together under the lock, so bits set by a setter during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AdRankingViewModel vm = mVm;
        final String adId = mAdId;
        MutableLiveData<State<java.util.List<AdRanking>>> vmRankingLiveData = null;
        State<java.util.List<AdRanking>> vmRankingLiveDataGetValue = null;
        View.OnClickListener vmUpdateRankingForAd = null;
        View.OnClickListener vmOnAdRankingInfoClick = null;

        // 0xb covers live data, vm and full rebind. A new vm moves slot 0 onto its own live data,
        // and with vm null the registration receives null.
        if ((dirtyFlags & 0xbL) != 0) {
            if (vm != null) {
                vmRankingLiveData = vm.getRankingLiveData();
            }
            updateLiveDataRegistration(0, vmRankingLiveData);
            if (vmRankingLiveData != null) {
                vmRankingLiveDataGetValue = vmRankingLiveData.getValue();
            }
        }
        // 0xe covers vm, adId and full rebind. Example: setAdId alone leaves 0x4, so 0x4 & 0xb is
        // 0 and rankings are skipped, while 0x4 & 0xe is 4 and both listeners are rebuilt.
        if ((dirtyFlags & 0xeL) != 0 && vm != null) {
            // The lambdas capture adId as read at the start of this pass; a later setAdId needs
            // another pass to reach the view.
            vmUpdateRankingForAd = v -> vm.updateRankingForAd(adId);
            vmOnAdRankingInfoClick = v -> vm.onAdRankingInfoClick(adId);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Passes null when there is no view model, no live data or no value yet.
            AdRankingViewKt.setRankings(this.mboundView0, vmRankingLiveDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0 && vm != null) {
            this.mboundView0.setRefreshListener(vmUpdateRankingForAd);
            this.mboundView0.setTooltipListener(vmOnAdRankingInfoClick);
        }
    }
    // Dirty flags: 0x1 vm.rankingLiveData, 0x2 vm, 0x4 adId, 0x8 null (rebind everything).
}
