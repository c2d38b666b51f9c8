/*
 * Holds a list of Ad objects for the view model's lifetime. It starts as an empty ArrayList, and
 * setAds swaps the reference, so getAds returns the list last passed in, even when that was null.
 */
package com.belvibex.verticals.cars.dealer.page.viewmodel;

import android.app.Application;

import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel;

import java.util.ArrayList;
import java.util.List;

public class OffersFragmentViewModel extends MvvmViewModel {

    private List<Ad> ads = new ArrayList<>();

    public OffersFragmentViewModel(Application application) {
        super(application);
    }

    public List<Ad> getAds() {
        return ads;
    }

    public void setAds(List<Ad> ads) {
        this.ads = ads;
    }

}
