package com.belvibex.verticals.base.interfaces;

import com.belvibex.verticals.base.data.ad.Ad;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that shows ads one after another (the ad pagers): it tells which ad has focus, gives the ads
 * around a position, and starts or stops its rotation timer.
 */
public interface RotatingAdsInterface {

    void adIsOnFocus(String adId, List<String> adFeatures, int positionInViewpager);

    ArrayList<Ad> getAds(int position);

    void startTimer();

    void stopTimer();
}
