package com.belvibex.verticals.base.fragments.myaccount;

import android.view.View;

import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;

import java.util.List;

/**
 * Receives the presses on the buttons of one my-ads cell (AdButtonsView, AdImageView,
 * AdModerationView and the stats row).
 */
public interface MyAdCellButtonsListener {

    void onMainActionButtonPressed(MyAccountAd ad, AdActions action);

    void onMoreActionsButtonPressed(MyAccountAd ad, View view, List<AdActions> details);

    void onModerationActionButtonPressed(MyAccountAd ad, View view);

    void onNoPhotoViewPressed(MyAccountAd ad, View view);

    void onCompareMarketPressed(MyAccountAd ad);

    void onStatsPressed(MyAccountAd ad);
}
