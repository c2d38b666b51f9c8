package com.belvibex.verticals.cars.ad.detail.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.cars.favourites.viewmodel.store.ObservedAdsStore;

/**
 * One page of the older ad pager: an ad page (BaseAdFragment) that the pager switches on and off,
 * shows loading on while the next ads download, and whose scroll tints the pager's toolbar.
 */
public class AdDetailFragment extends BaseAdFragment {

    /**
     * True while the page has its views, so its scroll can be read and set.
     */
    public boolean loaded;

    public static AdDetailFragment newInstance(@Nullable Ad ad, int position, @Nullable String listingType,
            boolean favoritesMode, boolean openedFromCategories) {
        AdDetailFragment fragment = new AdDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("ad", ad);
        args.putInt("position", position);
        args.putString("listingType", listingType);
        args.putBoolean("favoritesMode", favoritesMode);
        args.putBoolean("openedFromCategories", openedFromCategories);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loaded = true;
    }

    @Override
    public void onDestroyView() {
        loaded = false;
        super.onDestroyView();
    }

    public void setAd(Ad ad) {
        setAdData(ad, null);
    }

    public void activate() {
        pageSelected();
    }

    public void deactivate() {
        pageUnselected();
    }

    /**
     * 0 with the photos fully shown, up to 1 once they are scrolled away.
     */
    public float getScrollOffset() {
        return getAlphaFactorBaseOnScroll();
    }

    public void setScrollOffset(float offset) {
        setAlphaFactorOnBarView(offset);
    }

    /**
     * Called while the page is half swiped: the photos are bound now, so they are ready when the
     * page settles.
     */
    public void pauseTransition() {
        setImageViewAdapter();
    }

    public void setLoading(boolean loading) {
        setDownloadErrorVisible(false);
        if (getLoadingProgress() != null) {
            getLoadingProgress().setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (getAdContent() != null) {
            getAdContent().setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Reads this page's ad observed state again from the observed ads store.
     */
    public void refreshObservedState() {
        Context context = getContext();
        Ad ad = getAd();
        if (context != null && ad != null) {
            ad.setObserved(ObservedAdsStore.getInstance(context).isObserved(ad.getId()));
        }
    }

    /**
     * An undone change of the ad with this id: the page's ad takes its previous observed state.
     */
    public void updateObservedState(String adId, boolean undo) {
        Ad ad = getAd();
        if (undo && ad != null && ad.getId().equals(adId)) {
            ad.setObserved(!ad.isObserved());
        }
    }
}
