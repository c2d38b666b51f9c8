/*
 * Saves the fragment's mCurrentPage into a Bundle under the key "MCurrentPage" and reads it back
 * on restore. Both go through an InjectionHelper built from this class's name and a bundler map
 * that nothing fills.
 */
package com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

open class `SourceAdsListingFragment$$StateSaver`<T : SourceAdsListingFragment> : Injector.Object<T>() {

    override fun save(target: T, state: Bundle) {
        HELPER.putInt(state, "MCurrentPage", target.mCurrentPage)
    }

    override fun restore(target: T, state: Bundle) {
        target.mCurrentPage = HELPER.getInt(state, "MCurrentPage")
    }


    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()

        private val HELPER =
                InjectionHelper("com.belvibex.verticals.cars.myaccount.sourceInsights.results.listing.SourceAdsListingFragment\$\$StateSaver", BUNDLERS)
    }
}
