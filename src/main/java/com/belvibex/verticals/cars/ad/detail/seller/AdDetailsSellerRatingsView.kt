/*
 * Builds the seller card shown in an ad's details, including a ratings summary, from one inflated
 * binding whose child views are cached as fields. A caller drives it through states: startLoading
 * runs the shimmer, then either showError swaps it for a retry panel or showHeader fills the
 * seller name, badge and logo and hides both shimmer and error. The ratings block, the contact,
 * location and opening-hours sections, the services and the trust badges are each filled by their
 * own call. Most of these calls hand the seller data to a per-section bindings helper.
 */
package com.belvibex.verticals.cars.ad.detail.seller

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvibex.domain.seller.SellerInfo
import com.belvibex.domain.seller.SellerServices
import com.belvibex.domain.seller.ratings.entities.SellerRatings
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.seller.bindings.AdditionalContactsBindings
import com.belvibex.verticals.cars.ad.detail.seller.bindings.DirectContactsBindings
import com.belvibex.verticals.cars.ad.detail.seller.bindings.LocationsBindings
import com.belvibex.verticals.cars.ad.detail.seller.bindings.OpeningHours
import com.belvibex.verticals.cars.ad.detail.seller.bindings.SellerServiceBindings
import com.belvibex.verticals.cars.databinding.AdDetailsSellerWithRatingsBinding
import com.mivinor.StarsRatingRules
import com.squareup.picasso.Picasso
import nexus.components.starsRating.StarTintColor

/**
 * The constructor is private, so instances come only from create, which just forwards the inflater
 * and optional parent.
 */
class AdDetailsSellerRatingsView private constructor (
    inflater: LayoutInflater,
    container: ViewGroup?
) : SellerInAdDetailsView {
    companion object {
        fun create(
            inflater: LayoutInflater,
            container: ViewGroup?
        ): AdDetailsSellerRatingsView {
            return AdDetailsSellerRatingsView(inflater, container)
        }
    }

    /**
     * attachToRoot is false, so the root stays detached until whoever calls getRawView adds it
     * somewhere.
     */
    private val binding = AdDetailsSellerWithRatingsBinding.inflate(inflater, container, false)

    private val errorView = binding.sellerError

    private val loadingView = binding.sellerShimmer
    private val errorRetry = binding.sellerError.errorRetry

    private val sellerHeader = binding.adDetailsSellerHeader
    private val sellerTrustBadgesSection = binding.adDetailsSellerTrustBadges

    private val sellerSectionsContainer = binding.adDetailsSellerSectionsContainer

    private val sellerServicesSection = binding.adDetailsSellerServices

    private val sellerName = sellerHeader.sellerCardName
    private val sellerBadge = sellerHeader.sellerCardBadge
    private val sellerLogo = sellerHeader.sellerCardLogo

    private val sellerRatingsPercentageContainer =
        binding.sellerRatingsAverageScore.sellerRatingAveragePercentage

    private val sellerRatingsPercentage =
        binding.sellerRatingsAverageScore.sellerRatingPercentage

    private val sellerRatingsStars =
        binding.sellerRatingsAverageScore.sellerAverageStarsRating
    private val sellerRatingsTotalReviews =
        binding.sellerRatingsAverageScore.sellerAverageTotalReviews

    private val sellerRatingsContainer =
        binding.sellerRatingsContainer
    private val sellerTrustBadgesList =
        binding.adDetailsSellerTrustBadges.sellerTrustBadgesList

    /**
     * Scales a 0..1 fraction to a whole-number percent with no decimals, e.g. 0.92 gives 92.0,
     * formatted as "92"; the caller appends the percent sign.
     */
    private fun toPercentage(it: Float): String {
        return "%.0f".format(it * 100)
    }

    init {
        binding.root.visibility = View.VISIBLE
        errorView.root.visibility = View.GONE
    }

    override fun getRawView(): View {
        return binding.root
    }

    /**
     * Ends the loading state and shows the error panel; each call replaces the retry click
     * listener, so only the latest onRetry runs.
     */
    override fun showError(onRetry: () -> Unit) {
        loadingView.stopShimmer()
        loadingView.visibility = View.GONE

        errorView.root.visibility = View.VISIBLE
        errorRetry.setOnClickListener { onRetry() }
    }

    /**
     * Fills the header and also ends the loading state by hiding both shimmer and error panel.
     * Badge and logo images load through Picasso only when their URL is non-empty; otherwise their
     * visibility is left as the layout set it.
     */
    override fun showHeader(
        context: Context,
        sellerInfo: SellerInfo,
        onSellerHeaderListener: ((SellerInAdDetailsView.TouchPointButton) -> Unit)?
    ) {
        // Any tap on the header reports LOGO; with a null listener the tap does nothing.
        sellerHeader.root.setOnClickListener {
            onSellerHeaderListener?.invoke(SellerInAdDetailsView.TouchPointButton.LOGO)
        }

        sellerName.text = sellerInfo.name
        if (sellerInfo.badgeUrl.isNotEmpty()) {
            sellerBadge.visibility = View.VISIBLE
            Picasso.get().load(sellerInfo.badgeUrl).into(sellerBadge)
        }
        if (sellerInfo.logoUrl.isNotEmpty()) {
            sellerLogo.visibility = View.VISIBLE
            Picasso.get().load(sellerInfo.logoUrl).into(sellerLogo)
        }
        sellerHeader.root.visibility = View.VISIBLE

        loadingView.stopShimmer()
        loadingView.visibility = View.GONE
        errorView.root.visibility = View.GONE
    }

    /**
     * Not part of SellerInAdDetailsView, so callers need this concrete type. Example: recommended
     * 0.92 and total 15 show "92%" and "(15)"; a tap anywhere in the ratings container calls
     * onRatingsClick.
     */
    fun showRatings(
        context: Context,
        ratings: SellerRatings,
        onRatingsClick: () -> Unit
    ) {
        sellerRatingsContainer.visibility = View.VISIBLE
        sellerRatingsPercentageContainer.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.ds_color_grey_02
            )
        )

        sellerRatingsPercentage.text = toPercentage(ratings.recommended.value) + "%"

        // The star widget takes a Double, so the Float average is widened; its rules and tint are
        // reset on every call.
        sellerRatingsStars.rating = ratings.avgRating.value.toDouble()
        sellerRatingsStars.rules = StarsRatingRules()
        sellerRatingsStars.tintColor = StarTintColor.BLUE

        sellerRatingsTotalReviews.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.ds_color_blue_03
            )
        )
        sellerRatingsTotalReviews.text = "(${ratings.total.value})"
        sellerRatingsContainer.setOnClickListener { onRatingsClick() }
    }

    /**
     * This and the next three section methods each create a fresh bindings helper and give it the
     * shared sections container plus the seller data and callbacks; Context is not passed on.
     */
    override fun showSectionAdditionalContacts(
        context: Context,
        sellerInfo: SellerInfo,
        isSectionExpanded: Boolean,
        onSellerHeaderListener: ((SellerInAdDetailsView.TouchPointButton) -> Unit)?,
        onCollapseListener: ((Boolean) -> Unit)?
    ) {
        AdditionalContactsBindings().prepare(
            sellerSectionsContainer,
            sellerInfo,
            isSectionExpanded,
            onSellerHeaderListener,
            onCollapseListener
        )
    }

    override fun showSectionDirectContacts(
        context: Context,
        sellerInfo: SellerInfo,
        isSectionExpanded: Boolean,
        onCallListener: (String) -> Unit,
        onMessageListener: () -> Unit,
        onCollapseListener: ((Boolean) -> Unit)?
    ) {
        DirectContactsBindings().prepare(
            sellerSectionsContainer,
            sellerInfo,
            isSectionExpanded,
            onCallListener,
            onMessageListener,
            onCollapseListener
        )
    }

    override fun showSectionLocation(
        context: Context,
        fragment: Fragment,
        sellerInfo: SellerInfo,
        isSectionExpanded: Boolean,
        onMapClicked: () -> Unit,
        onCollapseListener: ((Boolean) -> Unit)?
    ) {
        LocationsBindings().prepare(
            sellerSectionsContainer,
            fragment,
            sellerInfo,
            isSectionExpanded,
            onMapClicked,
            onCollapseListener
        )
    }

    override fun showSectionOpeningHours(
        context: Context,
        sellerInfo: SellerInfo,
        isSectionExpanded: Boolean,
        onCollapseListener: ((Boolean) -> Unit)?
    ) {
        OpeningHours().prepare(
            sellerSectionsContainer, sellerInfo, isSectionExpanded, onCollapseListener
        )
    }

    /**
     * Services go to their own section rather than the shared container, and size reaches the
     * helper unchanged.
     */
    override fun showSellerServices(
        context: Context,
        services: List<SellerServices>,
        size: Int,
        onShowAllServices: () -> Unit
    ) {
        SellerServiceBindings().prepare(sellerServicesSection, services, size, onShowAllServices)
    }

    /**
     * A LinearLayoutManager with its default vertical orientation lists the seller's trust badges,
     * and the section becomes visible only once its adapter is set.
     */
    override fun showTrustBadges(context: Context, sellerInfo: SellerInfo) {
        sellerTrustBadgesList.layoutManager = LinearLayoutManager(context)
        sellerTrustBadgesList.adapter = SellerTrustBadgesAdapter(context, sellerInfo.trustBadges)
        sellerTrustBadgesSection.root.visibility = View.VISIBLE
    }

    /**
     * Only shows the shimmer and leaves the error panel and header as they are, so showHeader or
     * showError is what ends loading.
     */
    override fun startLoading() {
        loadingView.startShimmer()
        loadingView.visibility = View.VISIBLE
    }
}
