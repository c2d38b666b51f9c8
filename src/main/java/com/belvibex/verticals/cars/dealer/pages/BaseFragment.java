/*
 * Shared base for the dealer pages: it holds the injected facade and tracker plus the dealer data,
 * stands flag and stand id that the host pushes in through the setters. Fields marked @State are
 * written to the outgoing bundle by Bridge in onSaveInstanceState and read back in onViewCreated,
 * so a subclass that calls super.onViewCreated first sees the restored values.
 */
package com.belvibex.verticals.cars.dealer.pages;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evernote.android.state.State;
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;
import com.belvibex.verticals.base.interfaces.DealerPageInterface;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.dealer.DealerData;
import com.livefront.bridge.Bridge;

import javax.inject.Inject;

/**
 * BaseFragment for dealer fragments to share common data and actions
 */
public abstract class BaseFragment extends Fragment implements DealerPageInterface, Scrollable {

    @Inject
    protected CarsNetworkFacade carsNetworkFacade;

    @Inject
    protected CarsTracker carsTracker;

    /**
     * Starts as an empty Dealer so getDealerData has a value before setDealerData runs; the setter
     * accepts any value, including null.
     */
    @State
    protected DealerData<Dealer.OpeningHourV2> dealerData = new Dealer();

    @State
    protected boolean hasStands;

    /**
     * -1 until setSearchStandId is called.
     */
    @State
    protected int searchStandId = -1;

    private void restoreFragmentState(Bundle savedInstanceState) {
        // Bridge fills the @State fields dealerData, hasStands and searchStandId from the bundle
        // it saved earlier.
        Bridge.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so Bridge adds its state to the same bundle the framework has filled.
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores only on recreation; on first creation the defaults or any values already given
        // through the setters stay in place.
        if (savedInstanceState != null) {
            restoreFragmentState(savedInstanceState);
        }
   }

    public DealerData<Dealer.OpeningHourV2> getDealerData() {
        return dealerData;
    }

    public int getSearchStandId() {
        return searchStandId;
    }

    public boolean hasStands() {
        return hasStands;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setDealerData(DealerData<Dealer.OpeningHourV2> dealerData) {
        this.dealerData = dealerData;
    }

    @Override
    public void setHasStands(boolean hasStands) {
        this.hasStands = hasStands;
    }

    @Override
    public void setSearchStandId(int searchStandId) {
        this.searchStandId = searchStandId;
    }
}
