/*
 * An activity whose only content is the fragment from SearchFragmentFactory.newInstance, which it
 * hands to BaseFragmentActivity2 through createFragment.
 */
package com.belvibex.verticals.cars.quotes.presentation;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.activities.BaseFragmentActivity2;
import com.belvibex.verticals.cars.listing.ads.search.view.fragment.SearchFragmentFactory;

public class SearchListingActivity extends BaseFragmentActivity2 {
    @Override
    public Fragment createFragment() {
        return SearchFragmentFactory.newInstance();
    }
}
