package com.belvibex.verticals.cars.dealer.pages

import android.os.Bundle

import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.belvibex.verticals.base.data.ad.Ad

import java.util.HashMap

open class `OverviewFragment$$StateSaver`<T : OverviewFragment> : `BaseFragment$$StateSaver`<T>() {
    companion object {
        /**
         * Empty because none of these fields needs a custom bundler.
         */
        private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()
        private val HELPER =
            InjectionHelper("com.belvibex.verticals.cars.dealer.pages.OverviewFragment\$\$StateSaver", BUNDLERS)
    }

    override fun restore(target: T, savedInstanceState: Bundle?) {
        super.restore(target, savedInstanceState)
        // Each key must match the one used in save, or the field reads back its default.
        target.ad = HELPER.getParcelable(savedInstanceState,"ad") as Ad?
        target.isSelected = HELPER.getBoolean(savedInstanceState,"isSelected")
        target.numericUserId = HELPER.getInt(savedInstanceState,"numericUserId")
        target.totalScrollY = HELPER.getInt(savedInstanceState,"totalScrollY")
    }

    override fun save(target: T, outState: Bundle) {
        super.save(target, outState)
        HELPER.putParcelable(outState,"ad", target.ad)
        HELPER.putBoolean(outState,"isSelected", target.isSelected)
        HELPER.putInt(outState,"numericUserId", target.numericUserId)
        HELPER.putInt(outState,"totalScrollY", target.totalScrollY)
    }

}
