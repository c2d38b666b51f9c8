/*
 * Abstract adapter over MyAdCellButtonsListener whose six callbacks all have empty bodies. A
 * subclass overrides only the presses it handles, and every other press does nothing. It declares
 * no abstract method, so even an anonymous subclass that overrides nothing compiles.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import android.view.View;

import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;

import java.util.List;

/**
 * A MyAdCellButtonsListener that ignores every press; subclasses override the ones they handle.
 */
public abstract class SimpleButtonsListener implements MyAdCellButtonsListener {

    @Override
    public void onMainActionButtonPressed(MyAccountAd ad, AdActions action) {
    }

    @Override
    public void onMoreActionsButtonPressed(MyAccountAd ad, View view, List<AdActions> details) {
    }

    @Override
    public void onModerationActionButtonPressed(MyAccountAd ad, View view) {
    }

    @Override
    public void onNoPhotoViewPressed(MyAccountAd ad, View view) {
    }

    @Override
    public void onCompareMarketPressed(MyAccountAd ad) {
    }

    @Override
    public void onStatsPressed(MyAccountAd ad) {
    }
}
