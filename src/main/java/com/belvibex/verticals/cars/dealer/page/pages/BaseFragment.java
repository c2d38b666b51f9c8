/*
 * Abstract base for dealer page fragments that holds the dealer data, the has-stands flag and the
 * search stand id set through DealerDataHolder, and keeps them across recreation.
 * onSaveInstanceState hands the fragment to StateHelper to save the @State fields. onViewCreated
 * restores them when a saved Bundle exists, so a subclass that calls super.onViewCreated first
 * already sees the restored values.
 */
package com.belvibex.verticals.cars.dealer.page.pages;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evernote.android.state.State;
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;
import com.belvibex.verticals.base.interfaces.DealerDataHolder;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.cars.dealer.page.DealerData;
import com.state.helper.StateHelper;

abstract public class BaseFragment extends Fragment implements DealerDataHolder {

    protected CarsNetworkFacade logic;

    protected CarsTracker tracker;

    @State protected boolean hasStands;

    /**
     * Starts as an empty Dealer, so getDealerData has an object to return before any setDealerData
     * call.
     */
    @State protected DealerData<Dealer.OpeningHourV2> dealerData = new Dealer();

    /**
     * Stays -1 until setSearchStandId is called or a saved value is restored.
     */
    @State protected int searchStandId = -1;

    public BaseFragment() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores only on recreation; a new fragment keeps the field initial values.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateHelper.saveState(BaseFragment.this, outState);
    }

    private void restoreState(@Nullable Bundle savedInstanceState) {
        StateHelper.restoreState(BaseFragment.this, savedInstanceState);
    }

    /**
     * Package-private, so only classes in this package, such as the page fragments, read the data
     * this way.
     */
    DealerData<Dealer.OpeningHourV2> getDealerData() {
        return dealerData;
    }

    @Override
    public void setDealerData(DealerData<Dealer.OpeningHourV2> dealerData) {
        this.dealerData = dealerData;
    }

    @Override
    public void setSearchStandId(int searchStandId) {
        this.searchStandId = searchStandId;
    }

    @Override
    public void setHasStands(boolean hasStands) {
        this.hasStands = hasStands;
    }

    public boolean getHasStands() {
        return hasStands;
    }
}
