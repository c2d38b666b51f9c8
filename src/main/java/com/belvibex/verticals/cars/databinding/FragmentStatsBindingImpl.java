/*
 * Keeps the stands chooser in step with a fragment and two view models for the fragment_stats
 * layout. Each setter sets a bit in mDirtyFlags and asks for a rebind, and a change in either
 * observed LiveData (the stands list or the phone-number list) sets its own bit through
 * onFieldChange. executeBindings later takes and clears the bits. It re-reads only the inputs
 * whose bit or the full-rebind bit is set, re-registers the LiveData observers, and pushes the
 * values and fragment callbacks into StandsChooser. Reads and writes of the flags happen under the
 * instance lock, so a change made while bindings run is kept for the next pass.
 */
package com.belvibex.verticals.cars.databinding;

import com.belvibex.verticals.cars.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;
import com.belvibex.verticals.cars.stats.call_tracking.StandsViewModel;
import com.belvibex.verticals.cars.stats.call_tracking.views.StandsChooser;
import com.belvibex.verticals.cars.stats.common.entities.PhoneNumber;
import com.belvibex.verticals.cars.stats.common.view.StatsFragment;
import com.belvibex.verticals.cars.stats.common.view.custom.StatsButtonBar;
import com.belvibex.verticals.cars.stats.common.view.custom.StatsContainer;
import com.belvibex.verticals.cars.stats.common.view.custom.StatsOverview;
import com.belvibex.verticals.cars.stats.common.view.viewmodel.StatsViewModel;
import com.cyvolin.runtime.state.State;
import com.evtavia.views.DSErrorView;
import com.belvibex.verticals.cars.R;

public class FragmentStatsBindingImpl extends FragmentStatsBinding  {

    /**
     * No layouts are handled through the include table; the loading section is bound separately in
     * the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the nine ids take slots 1 to 9 and the array needs 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statsGroup, 1);
        sViewsWithIds.put(R.id.standsChooser, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.buttonBar, 5);
        sViewsWithIds.put(R.id.statsOverview, 6);
        sViewsWithIds.put(R.id.statsContainer, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.errorLayout, 9);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the constructor
     * then narrows it to the full-rebind bit through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentStatsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns 10 objects in slot order: the root at
        // 0 and the views listed in sViewsWithIds at their indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots watched: slot 0 for the stands list and slot 1 for the
        // phone numbers, the same ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (StandsChooser) bindings[2]
            , (ScrollView) bindings[3]
            , (LinearLayout) bindings[4]
            , (StatsButtonBar) bindings[5]
            , (StatsOverview) bindings[6]
            , (StatsContainer) bindings[7]
            , LoadingWithCircleBinding.bind((View) bindings[8])
            , (DSErrorView) bindings[9]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that was used to locate the root while mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns it.
        setRootTag(root);
        // Schedules the first executeBindings with the full-rebind bit, so all three masks match
        // on the first pass even while every variable is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them; 0x20 alone is enough because
                // every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, whether set by a setter, a LiveData change or
            // invalidateAll, until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. An unknown id leaves variableSet false, so the caller can tell this
        // layout has no such variable; a value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.statsFragment == variableId) {
            setStatsFragment((StatsFragment) variable);
        }
        else if (BR.statsVm == variableId) {
            setStatsVm((StatsViewModel) variable);
        }
        else if (BR.standsVm == variableId) {
            setStandsVm((StandsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is checked only by mask 0x24, so a new fragment refreshes the two callbacks and
     * leaves both lists untouched. notifyPropertyChanged informs listeners of the bindable
     * property before the rebind is requested.
     */
    public void setStatsFragment(@Nullable StatsFragment StatsFragment) {
        this.mStatsFragment = StatsFragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.statsFragment);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in mask 0x2a, so swapping the stats view model re-reads its phone-number
     * LiveData and moves the slot 1 observer to it.
     */
    public void setStatsVm(@Nullable StatsViewModel StatsVm) {
        this.mStatsVm = StatsVm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.statsVm);
        super.requestRebind();
    }
    /**
     * Bit 0x10 falls in mask 0x31, so a new stands view model moves the slot 0 observer and
     * reloads the stands list.
     */
    public void setStandsVm(@Nullable StandsViewModel StandsVm) {
        this.mStandsVm = StandsVm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.standsVm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits, with localFieldId being the slot given to
        // updateLiveDataRegistration. Returning true asks for a rebind; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeStandsVmStandsLiveData((MutableLiveData<State<java.util.List<Dealer.Stand>>>) object, fieldId);
            case 1 :
                return onChangeStatsVmPhoneNumbersLiveData((MutableLiveData<State<java.util.List<PhoneNumber>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStandsVmStandsLiveData(MutableLiveData<State<java.util.List<Dealer.Stand>>> StandsVmStandsLiveData, int fieldId) {
        // LiveData reports changes with BR._all; any other field id returns false, so no rebind is
        // scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in mask 0x31 only, so only the stands list is re-read.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatsVmPhoneNumbersLiveData(MutableLiveData<State<java.util.List<PhoneNumber>>> StatsVmPhoneNumbersLiveData, int fieldId) {
        // Same rule as for the stands LiveData: only BR._all counts as a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in mask 0x2a only, so only the phone numbers are re-read.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter or LiveData change that arrives
        // while bindings run then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals, so each pass works on one consistent set even if a
        // setter runs meanwhile.
        final StatsFragment statsFragment = mStatsFragment;
        StatsViewModel statsVm = mStatsVm;
        StandsViewModel standsVm = mStandsVm;
        MutableLiveData<State<java.util.List<Dealer.Stand>>> standsVmStandsLiveData = null;
        State<java.util.List<Dealer.Stand>> standsVmStandsLiveDataGetValue = null;
        MutableLiveData<State<java.util.List<PhoneNumber>>> statsVmPhoneNumbersLiveData = null;
        State<java.util.List<PhoneNumber>> statsVmPhoneNumbersLiveDataGetValue = null;
        StandsChooser.OnStandSelected statsFragmentOnStandSelected = null;
        StandsChooser.OnPhoneNumberSelected statsFragmentOnPhoneNumberSelected = null;

        // Example: after setStandsVm the flags are 0x10. 0x10 & 0x31 is nonzero, so this block
        // runs, while 0x10 & 0x2a and 0x10 & 0x24 are zero, so the other blocks are skipped.
        if ((dirtyFlags & 0x31L) != 0) {
            if (standsVm != null) {
                standsVmStandsLiveData = standsVm.getStandsLiveData();
            }
            // Runs even when the LiveData is null, which drops the observer left on an earlier
            // view model's LiveData. A non-null LiveData is observed through slot 0, and it only
            // delivers changes once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, standsVmStandsLiveData);
            if (standsVmStandsLiveData != null) {
                // Takes the current value, which is null if nothing has been set on the LiveData
                // yet.
                standsVmStandsLiveDataGetValue = standsVmStandsLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            if (statsVm != null) {
                statsVmPhoneNumbersLiveData = statsVm.getPhoneNumbersLiveData();
            }
            updateLiveDataRegistration(1, statsVmPhoneNumbersLiveData);
            if (statsVmPhoneNumbersLiveData != null) {
                statsVmPhoneNumbersLiveDataGetValue = statsVmPhoneNumbersLiveData.getValue();
            }
        }
        // With a null fragment both listeners stay null, and null is what gets passed on below.
        if ((dirtyFlags & 0x24L) != 0 && statsFragment != null) {
            statsFragmentOnStandSelected = statsFragment::onStandSelected;
            statsFragmentOnPhoneNumberSelected = statsFragment::onPhoneNumberSelected;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // May pass null when the view model or its value is missing; the chooser receives the
            // State wrapper, not the bare list.
            StandsChooser.setStands(this.standsChooser, standsVmStandsLiveDataGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Same pattern for the phone numbers, guarded by mask 0x2a.
            StandsChooser.setPhoneNumbers(this.standsChooser, statsVmPhoneNumbersLiveDataGetValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            StandsChooser.setOnStandSelected(this.standsChooser, statsFragmentOnStandSelected);
            StandsChooser.setOnStandSelected(this.standsChooser, statsFragmentOnPhoneNumberSelected);
        }
    }
    // Dirty flags: 0x1 standsVm.standsLiveData, 0x2 statsVm.phoneNumbersLiveData, 0x4 statsFragment,
    // 0x8 statsVm, 0x10 standsVm, 0x20 null (rebind everything).
}
