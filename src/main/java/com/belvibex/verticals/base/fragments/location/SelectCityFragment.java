/*
 * Lists the cities of one region, loaded by region id through the base fragment's loader and
 * selection flow. Results get a header row on top. When the adding flag is false, a whole-region
 * row is placed above the header. Region id and name arrive as arguments and are read in onCreate.
 * Injection runs before super.onCreate, as Dagger's Android support expects for fragments.
 * Selected cities without districts are renamed to include the region name.
 */
package com.belvibex.verticals.base.fragments.location;

import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.belvibex.verticals.base.data.location.BaseLocation;
import com.belvibex.verticals.base.data.location.City;
import com.belvibex.verticals.base.data.location.LocationHeader;
import com.belvibex.verticals.base.data.location.Region;
import com.belvibex.verticals.base.data.net.responses.CitiesResponse;
import com.belvibex.verticals.base.logic.loaders.location.CitiesLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;

import dagger.android.support.AndroidSupportInjection;

import pl.otomoto.R;

/**
 * Lets the user pick a city within a region.
 */
public class SelectCityFragment extends BaseSelectLocationFragment {
    private static final String REGION_ID = "REGION_ID";
    private static final String REGION_NAME = "REGION_NAME";
    public static final String TITLE = "CITY";
    private String regionId;
    private String regionName;

    public static SelectCityFragment newInstance(final boolean isAdding, final String regionId, final String regionName) {
        Bundle args = new Bundle();
        args.putString(REGION_ID, regionId);
        args.putString(REGION_NAME, regionName);
        args.putBoolean(KEY_IS_ADDING, isAdding);
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AsyncTaskLoader createLoader() {
        return new CitiesLoader(getContext(), regionId, carsNetworkFacade);
    }

    @Override
    public void handleLoaderResult(final TaskResponse data) {
        // A result can arrive after the fragment is detached. isAdded guards the getString and
        // getActivity calls, which need an attached host.
        if (isAdded()) {
            regions.clear();
            regions.addAll(((CitiesResponse) data.getData()).getCities());
            // The header goes in at index 0 after the cities, and the whole-region row, if added,
            // goes in at 0 after it. For example, cities A and B give [Region, Header, A, B], or
            // [Header, A, B] when adding.
            regions.add(0, new LocationHeader(getString(R.string.section_header_city)));
            if (!isAdding) {
                Region region = new Region();
                region.setName(getActivity().getString(R.string.location_whole_region, regionName));
                region.setRegionId(regionId);
                region.hasCities = false;
                regions.add(0, region);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection has to come before super.onCreate so injected fields are set before the base
        // builds its state.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey(REGION_ID)) {
            regionId = args.getString(REGION_ID);
        }
        if (args != null && args.containsKey(REGION_NAME)) {
            regionName = args.getString(REGION_NAME);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("regionId", regionId);
        outState.putString("regionName", regionName);

    }

    @Override
    public String getTitle() {
        return TITLE;
    }


    @Override
    public BaseLocation setLocationHierarchyName(final BaseLocation location) {
        // Cities with districts and Region rows keep their name. Any other location, such as a
        // city without districts, becomes "region, name". For example, region "North" and city
        // "Oak" give "North, Oak".
        if (location instanceof City) {
            if (((City) location).isCityHasDistrict()) {
                return location;
            }
        } else if (location instanceof Region) {
            return location;
        }
        location.setName(String.format("%s, %s", regionName, location.getName()));
        return location;
    }
}
