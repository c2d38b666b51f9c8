package com.belvibex.verticals.cars.ad.detail.view.contracts;

import com.belvibex.verticals.base.data.ad.Ad;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad pager as its pages see it: the ads around a position and which ad has focus.
 */
public interface AdListProvider {

    ArrayList<Ad> getAds(int position);

    void adIsOnFocus(String adId, List<String> adFeatures, int positionInViewpager);
}
