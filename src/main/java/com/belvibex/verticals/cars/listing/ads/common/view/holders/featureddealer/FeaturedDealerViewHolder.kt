/*
 * Binds an ad's featured dealer to a list row. The row shows the dealer name, the logo, a button
 * that reveals a phone number, a more-offers label and a nested list of the dealer's adverts. bind
 * resets the logo and phone button before applying them again, so a recycled holder shows nothing
 * left from its last ad. Taps on the logo or the more-offers label send the seller id to the
 * tracking service, then call onSeeOtherDealsClickListener. Ad clicks, favourite taps and
 * impressions from the nested adapter go to the same tracking service and to
 * featuredDealerClickListener and favouriteListener.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders.featureddealer

import android.view.View
import android.widget.ImageView
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.helpers.FavoritesHelper
import com.belvibex.verticals.cars.databinding.ViewFeaturedDealerBinding
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder
import com.squareup.picasso.Picasso
import com.belvibex.verticals.cars.R

class FeaturedDealerViewHolder(
    view: View,
    private val isFavouriteAdUseCase: IsFavouriteAdUseCase,
    private val featuredDealerTrackingService: FeaturedDealerTrackingService
) : BaseViewHolder<Ad>(view) {

    private val binding: ViewFeaturedDealerBinding = ViewFeaturedDealerBinding.bind(view)
    /**
     * Defaults to a no-op, so taps do nothing until the owner assigns a listener. It receives the
     * ad and the position passed to bind.
     */
    var onSeeOtherDealsClickListener: (Ad, Int) -> Unit = { _, _ -> }

    private fun setupSellerLogo(
        dealerAdsUrl: String,
        data: Ad,
        pos: Int
    ) {
        Picasso.get()
            .load(dealerAdsUrl)
            .error(R.drawable.placeholder_image_with_padding)
            .into(binding.imageViewDealerLogo)

        binding.imageViewDealerLogo.setOnClickListener {
            // When the seller or its id is missing, the click is tracked with an empty string.
            featuredDealerTrackingService.trackMoreAdsFromDealerClick(data.featuredDealer?.seller?.id ?: "")
            onSeeOtherDealsClickListener(data, pos)
        }
    }

    private fun setupSeeNumberButton(
        firstValidPhoneNumber: String,
        sellerId: String
    ) {
        binding.buttonSeeNumber.visibility = View.VISIBLE
        // The text is set back to the show-number label on each bind because an earlier tap
        // replaced it with the phone number.
        binding.buttonSeeNumber.text = binding.root.context.getString(R.string.show_number)
        binding.buttonSeeNumber.isEnabled = true
        // Reveals the phone number once and disables the button afterwards
        binding.buttonSeeNumber.setOnClickListener {
            featuredDealerTrackingService.trackReplyPhoneClick(sellerId)
            binding.buttonSeeNumber.text = firstValidPhoneNumber
            binding.buttonSeeNumber.isEnabled = false
        }
    }

    private fun setupMoreOffersLabel(
        numberOfActiveAds: String
    ) {
        binding.textViewOtherDealers.text = binding.root.context.getString(
            R.string.featured_dealer_more_offers,
            numberOfActiveAds
        )
    }

    private fun setupClickListeners(data: Ad, pos: Int) {
        binding.textViewOtherDealers.setOnClickListener {
            featuredDealerTrackingService.trackMoreAdsFromDealerClick(data.featuredDealer?.seller?.id ?: "")
            onSeeOtherDealsClickListener(data, pos)
        }
    }

    override fun bind(data: Ad, pos: Int) {

        setupRecyclerViewItems(data, pos)

        data.featuredDealer?.seller?.let { seller ->

            binding.textViewDealerCategoryName.text = seller.name

            // With an empty logo, nothing is loaded, the logo is cleared and its click listener removed.
            if (seller.logo.isNotEmpty()) {
                setupSellerLogo(seller.logo, data, pos)
            } else {
                binding.imageViewDealerLogo.setImageDrawable(null)
                binding.imageViewDealerLogo.setOnClickListener(null)
            }
        }

        // Hiding the button and clearing its listener first means an ad with no phones never keeps
        // a button or listener from an earlier bind.
        binding.buttonSeeNumber.visibility = View.GONE
        binding.buttonSeeNumber.setOnClickListener(null)
        data.featuredDealer?.seller?.phones?.takeIf { it.isNotEmpty() }?.let {
            // The takeIf above ensures at least one phone, so index 0 exists. With no phones the
            // button stays hidden.
            val firstPhone = data.featuredDealer?.seller?.phones?.get(0) ?: ""
            val sellerId = data.featuredDealer?.seller?.id ?: ""
            setupSeeNumberButton(firstPhone, sellerId)
        }

        // When numberOfActiveAdverts is null, the label text is left unchanged.
        data.featuredDealer?.seller?.numberOfActiveAdverts?.let {
            setupMoreOffersLabel(it.toString())
        }

        setupClickListeners(data, pos)
    }

    private fun setupRecyclerViewItems(data: Ad, pos: Int) {

        // A new adapter is built on every bind. Its three lambdas handle, in order, an advert
        // click, a favourite tap on an advert and an advert impression.
        val adapter = FeaturedDealerAdapter(
            {
                featuredDealerTrackingService.trackAdClick(it, data.numericUserId)
                featuredDealerClickListener(it)
            },
            { adId: String, imageViewFavourites: ImageView ->

                val isFavourite = isFavouriteAdUseCase.invoke(adId)
                // The favourite event reuses the featured ad, with only its id swapped for the
                // tapped advert's id.
                val ad = data.copy(id = adId)
                FavoritesHelper.setFavouritesForNexusListView(true, isFavourite, imageViewFavourites)
                favouriteListener?.onFavouriteClick(ad, isFavourite)
            },
            {
                val advertIds = data.featuredDealer?.adverts?.map { it.id } ?: listOf()
                // Each impression reports every advert id of the dealer. isExactMatch is true only
                // when the reported item is in info.exactMatches, and it is false when that data
                // is missing.
                val isExactMatch = data.featuredDealer?.info?.exactMatches?.contains(it) ?: false
                featuredDealerTrackingService.trackAdImpression(advertIds, isExactMatch, pos)
            }
        )

        // When adverts is null, no adapter is attached and the list's visibility is not changed.
        data.featuredDealer?.adverts?.let {

            binding.recyclerViewDealerItems.adapter = adapter
            binding.recyclerViewDealerItems.setHasFixedSize(true)
            binding.recyclerViewDealerItems.visibility = View.VISIBLE

            adapter.submitList(it)
        }
    }
}
