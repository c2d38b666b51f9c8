/*
 * Lists the districts of one city, loaded by city id through the base fragment's loader and
 * selection flow. When the adding flag is false, it places a whole-city row above the header, with
 * the region id copied from the first district. City id and name come from the arguments and are
 * read in onCreate after injection.
 */
package com.belvibex.verticals.base.fragments.location;

import android.os.Bundle;

import androidx.loader.content.AsyncTaskLoader;

import com.belvibex.verticals.base.data.location.City;
import com.belvibex.verticals.base.data.location.LocationHeader;
import com.belvibex.verticals.base.data.net.responses.DistrictsResponse;
import com.belvibex.verticals.base.logic.loaders.location.DistrictsLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;

import dagger.android.support.AndroidSupportInjection;

import pl.otomoto.R;

public class SelectDistrictFragment extends BaseSelectLocationFragment {
	private static final String CITY_ID = "CITY_ID";
	private static final String CITY_NAME = "CITY_NAME";
	public static final String TITLE = "DISTRICT";

	private String cityId;
	private String cityName;

	/**
	 * isPostAd is stored under the same key the base fragment reads as isAdding.
	 */
	public static SelectDistrictFragment newInstance(final boolean isPostAd, String cityId, String cityName) {
		Bundle args = new Bundle();
		args.putString(CITY_ID, cityId);
		args.putString(CITY_NAME, cityName);
		args.putBoolean(KEY_IS_ADDING, isPostAd);
		SelectDistrictFragment f = new SelectDistrictFragment();
		f.setArguments(args);
		return f;
	}

	@Override
	public AsyncTaskLoader createLoader() {
		return new DistrictsLoader(getContext(), cityId, carsNetworkFacade);
	}

	@Override
	public void handleLoaderResult(final TaskResponse data) {
		if (isAdded()) {
			regions.clear();
			regions.addAll(((DistrictsResponse) data.getData()).getDistricts());
			regions.add(0, new LocationHeader(getString(R.string.section_header_district)));
			if (!isAdding) {
				City city = new City();
				city.setName(getActivity().getString(R.string.location_whole_city, cityName));
				city.setCityId(cityId);
				// At this point index 0 is the header, so index 1 is the first district. With no
				// districts the size is 1 and the region id stays unset.
				if (regions.size() > 1) {
					city.setRegionId(regions.get(1).getRegionId());
				}
				// Inserted last at index 0, which puts the whole-city row above the header.
				regions.add(0, city);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		AndroidSupportInjection.inject(this);
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null && args.containsKey(CITY_ID)) {
			cityId = args.getString(CITY_ID);
		}
		if (args != null && args.containsKey(CITY_NAME)) {
			cityName = args.getString(CITY_NAME);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("cityId", cityId);
	}

	@Override
	public String getTitle() {
		return TITLE;
	}
}
