/*
 * Writes eight fields of a DealerPageActivity into a Bundle and reads them back, each under a key
 * equal to the field's name, through one shared InjectionHelper. save and restore must use the
 * same key strings, so a field added to one needs the same key in the other.
 */
package com.belvibex.verticals.cars.dealer.page;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;
import com.belvibex.verticals.base.data.ad.Ad;

import java.util.ArrayList;
import java.util.HashMap;

public class DealerPageActivity$$StateSaver<T extends DealerPageActivity> extends Injector.Object<T>
{

	/**
	 * Stays empty: no field here needs a custom Bundler, so the helper falls back to its plain put
	 * and get calls.
	 */
	private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

	private static final InjectionHelper HELPER = new InjectionHelper("com.belvibex.verticals.cars.dealer.page.DealerPageActivity$$StateSaver", BUNDLERS);

	@Override public void save(T target, Bundle state)
	{
		HELPER.putParcelable(state, "ad", target.ad);
		HELPER.putBoolean(state, "isObserved", target.isObserved);
		HELPER.putInt(state, "numericUserId", target.numericUserId);
		HELPER.putSerializable(state, "originalDealerData", target.originalDealerData);
		HELPER.putSerializable(state, "selectedDealerData", target.selectedDealerData);
		HELPER.putInt(state, "selectedStandSpinnerPosition", target.selectedStandSpinnerPosition);
		HELPER.putSerializable(state, "stands", target.stands);
		HELPER.putInt(state, "viewPagerCurrentPos", target.viewPagerCurrentPos);

	}

	/**
	 * Reads every key that save wrote and casts it back to the field's type; stands comes back as
	 * a raw ArrayList.
	 */
	@Override public void restore(T target, Bundle state)
	{
		target.ad = (Ad) HELPER.getParcelable(state, "ad");
		target.isObserved = HELPER.getBoolean(state, "isObserved");
		target.numericUserId = HELPER.getInt(state, "numericUserId");
		target.originalDealerData = (DealerData) HELPER.getSerializable(state, "originalDealerData");
		target.selectedDealerData = (DealerData) HELPER.getSerializable(state, "selectedDealerData");
		target.selectedStandSpinnerPosition = HELPER.getInt(state, "selectedStandSpinnerPosition");
		target.stands = (ArrayList) HELPER.getSerializable(state, "stands");
		target.viewPagerCurrentPos = HELPER.getInt(state, "viewPagerCurrentPos");

	}

}
