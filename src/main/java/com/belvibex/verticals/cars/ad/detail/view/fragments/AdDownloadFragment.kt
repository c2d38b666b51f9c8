package com.belvibex.verticals.cars.ad.detail.view.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.cars.ad.detail.refactor.view.AdDetailsMainActivity
import java.util.ArrayList

/**
 * The ad pager's list without a view: the ads loaded so far, the address of the next page and the
 * total. It loads the next page on request and tells the pager when it arrived or failed. Kept
 * across recreation, so the list survives it.
 */
class AdDownloadFragment : Fragment() {

    var adverts: ArrayList<Ad> = ArrayList()
        private set

    var nextAdvertsUrl: String? = null
        private set

    var totalNoOfAds = 0
        private set

    private var downloading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        retainInstance = true
    }

    fun setAdverts(adverts: List<Ad>) {
        this.adverts = ArrayList(adverts)
    }

    fun downloadNextAdverts() {
        val host = activity as? AdDetailsMainActivity ?: return
        val url = nextAdvertsUrl
        if (downloading) return
        if (url.isNullOrEmpty()) {
            host.setFragmentLoadError()
            return
        }
        downloading = true
        host.carsNetworkFacade.getNextAds(url) { result ->
            downloading = false
            val pager = activity as? AdDetailsMainActivity ?: return@getNextAds
            if (result == null) {
                pager.setFragmentLoadError()
            } else {
                adverts.addAll(result.ads.orEmpty())
                nextAdvertsUrl = result.nextPageUrl
                totalNoOfAds = result.totalAds ?: totalNoOfAds
                pager.newDataFetched()
            }
        }
    }

    companion object {
        fun newInstance(nextAdvertsUrl: String?, totalNoOfAds: Int) = AdDownloadFragment().apply {
            this.nextAdvertsUrl = nextAdvertsUrl
            this.totalNoOfAds = totalNoOfAds
        }
    }
}
