package com.belvibex.verticals.cars.ad.detail.view.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf

/**
 * The ad page of one ad known only by its id or address: it loads the ad, then shows it. A failed
 * load shows the error text.
 */
class SingleAdLoadableFragment : BaseAdFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ad == null) {
            loadAd()
        }
    }

    private fun loadAd() {
        val args = requireArguments()
        carsNetworkFacade.getAd(args.getString(ARG_AD_ID), args.getString(ARG_AD_URL)) { ad ->
            if (!viewCreated) return@getAd
            if (ad == null) {
                setDownloadErrorVisible(true)
            } else {
                setAdData(ad, null)
            }
        }
    }

    companion object {
        private const val ARG_AD_ID = "adId"
        private const val ARG_AD_URL = "adUrl"
        private const val ARG_MY_OWN = "myOwn"
        private const val ARG_AD_ID_HASH = "adIdHash"

        @JvmStatic
        @JvmOverloads
        fun newInstance(adId: String?, adUrl: String?, myOwn: Boolean, adIdHash: String? = null) =
            SingleAdLoadableFragment().apply {
                arguments = bundleOf(ARG_AD_ID to adId, ARG_AD_URL to adUrl, ARG_MY_OWN to myOwn, ARG_AD_ID_HASH to adIdHash)
            }
    }
}
