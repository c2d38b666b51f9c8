/*
 * Copies the eight @State fields of DealerPageActivity to and from a Bundle through an
 * InjectionHelper, each under a key equal to its field name. save and restore must use the same
 * keys and types, so a new @State field needs a matching line in each method.
 */
package com.belvibex.verticals.cars.dealer

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer

class `DealerPageActivity$$StateSaver`<T : DealerPageActivity> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle) {
        target.ad = HELPER.getParcelable(state, "ad") as Ad?
        target.isObserved = HELPER.getBoolean(state, "isObserved")
        target.numericUserId = HELPER.getInt(state, "numericUserId")
        target.originalDealerData = HELPER.getSerializable(state, "originalDealerData") as DealerData<Dealer.OpeningHourV2>?
        target.selectedDealerData = HELPER.getSerializable(state, "selectedDealerData") as DealerData<Dealer.OpeningHourV2>?
        target.selectedStandSpinnerPosition = HELPER.getInt(state, "selectedStandSpinnerPosition")
        // save always writes stands, so restore casts it straight to a non-null list.
        target.stands = HELPER.getSerializable(state, "stands") as ArrayList<Dealer.Stand>
        target.viewPagerCurrentPos = HELPER.getInt(state, "viewPagerCurrentPos")
    }

    override fun save(target: T, state: Bundle) {
        HELPER.putParcelable(state, "ad", target.ad)
        HELPER.putBoolean(state, "isObserved", target.isObserved)
        HELPER.putInt(state, "numericUserId", target.numericUserId)
        HELPER.putSerializable(state, "originalDealerData", target.originalDealerData)
        HELPER.putSerializable(state, "selectedDealerData", target.selectedDealerData)
        HELPER.putInt(state, "selectedStandSpinnerPosition", target.selectedStandSpinnerPosition)
        HELPER.putSerializable(state, "stands", target.stands)
        HELPER.putInt(state, "viewPagerCurrentPos", target.viewPagerCurrentPos)
    }

    companion object {
        /**
         * Empty, so no custom bundlers are registered and every field goes through the helper's
         * own typed accessors.
         */
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val HELPER: InjectionHelper = InjectionHelper("com.belvibex.verticals.cars.dealer.DealerPageActivity\$\$StateSaver",
                BUNDLERS)
    }
}
