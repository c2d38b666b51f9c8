/*
 * Copies the paging fragment's six saved fields into a Bundle and back under fixed string keys,
 * for the state library that the fragment calls from onSaveInstanceState and onCreate. Save and
 * restore must use the same key for each field; a key renamed on one side only loses that value on
 * restore.
 */
package com.belvibex.verticals.cars.listing.paging

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

// The state library finds this class by the name "<fragment class>$$StateSaver", so the name must stay as it is.
class `PagingFragment$$StateSaver`<T : PagingFragment>
        : Injector.Object<T>() {
    override fun save(target: T, state: Bundle) {
        HELPER.putBoolean(state, "Observed", target.isObserved)
        HELPER.putInt(state, "LastVisibleItem", target.lastVisibleItem)
        HELPER.putInt(state, "LastVisiblePosition", target.lastVisiblePosition)
        HELPER.putString(state, "NextPageUrl", target.nextPageUrl)
        HELPER.putString(state, "SearchUrl", target.searchUrl)
        HELPER.putInt(state, "TotalItems", target.totalItems)
    }

    /**
     * Runs from the fragment's onCreate before its view model is fetched, so the next page URL and
     * totals are back before any list is built.
     */
    override fun restore(target: T, state: Bundle) {
        target.isObserved = java.lang.Boolean.valueOf(
            HELPER.getBoolean(
                state,
                "Observed"
            )
        )
        target.lastVisibleItem = HELPER.getInt(state, "LastVisibleItem")
        target.lastVisiblePosition = HELPER.getInt(state, "LastVisiblePosition")
        target.nextPageUrl = HELPER.getString(state, "NextPageUrl")
        target.searchUrl = HELPER.getString(state, "SearchUrl")
        target.totalItems = java.lang.Integer.valueOf(
            HELPER.getInt(
                state,
                "TotalItems"
            )
        )
    }

    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        /**
         * The helper is bound to this class name; the bundler map stays empty since every field is
         * a plain boolean, int or string.
         */
        private val HELPER = InjectionHelper(
            "com.belvibex.verticals.cars.listing.paging.PagingFragment\$\$StateSaver",
            BUNDLERS
        )
    }
}
