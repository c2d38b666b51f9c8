/*
 * A home card that lists the selected category's promoted ads in a horizontal RecyclerView.
 * createView must run first, since it sets the lateinit list and its adapter. showContent then
 * replaces the ads field in the coroutine scope the card was given and refreshes the adapter,
 * which reads that field for its count and rows. The card is also the click listener of each row
 * and opens the tapped ad's detail screen.
 */
package com.daltatix.promotedAds

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.domain.model.buyerad.Ad
import com.belvibex.verticals.cars.ad.detail.view.activities.SingleAdActivity
import com.belvibex.verticals.cars.databinding.ItemPromotedAdsBinding
import com.common.InfrastructureProvider
import com.daltatix.legacy.HomePageCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * The home card of promoted ads: the selected category's promoted ads over REST
 * (InfrastructureProvider.adRepository), one PromotedAdsViewHolder each; a tap opens the ad.
 */
class PromotedAdsCard(private val scope: CoroutineScope) : HomePageCard, OnItemClickListener {

    private lateinit var list: RecyclerView

    private var ads: List<Ad> = emptyList()

    private var loadJob: Job? = null

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        list = RecyclerView(container.context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = PromotedAdsAdapter()
            // Hidden until a load returns at least one ad.
            visibility = View.GONE
        }
        return list
    }

    override fun showContent(categoryId: String) {
        // Cancelling the previous load keeps a slower response for an earlier category from
        // replacing the newer one.
        loadJob?.cancel()
        loadJob = scope.launch {
            // A failed load hides the card, like an empty one.
            val loaded = runCatching { InfrastructureProvider.adRepository.findPromotedAds(categoryId) }.getOrDefault(emptyList())
            // runCatching also catches the CancellationException of a cancelled fetch and turns it
            // into an empty list; ensureActive rethrows for a cancelled job, so that default is
            // not applied.
            ensureActive()
            ads = loaded
            list.adapter!!.notifyDataSetChanged()
            list.visibility = if (ads.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    override fun onItemClicked(ad: Ad, type: PromotedAdsType) {
        SingleAdActivity.startSingleAdActivityForId(list.context, ad.id, false)
    }

    private inner class PromotedAdsAdapter : RecyclerView.Adapter<PromotedAdsViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PromotedAdsViewHolder(ItemPromotedAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = ads.size

        override fun onBindViewHolder(holder: PromotedAdsViewHolder, position: Int) =
            holder.bind(ads[position], this@PromotedAdsCard)
    }
}
