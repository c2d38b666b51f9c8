package com.belvibex.verticals.cars.ad.detail.seller

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.belvibex.domain.seller.SellerInfo
import com.belvibex.domain.seller.SellerServices

/**
 * The seller card on the ad page: loading and error states, the header, badges, services and the
 * collapsible sections (contacts, opening hours, location).
 */
interface SellerInAdDetailsView {

    /** Where the seller's page was opened from: the header (logo) or the "seller profile" link. */
    enum class TouchPointButton { LOGO, SEE_MORE }

    fun getRawView(): View

    fun startLoading()

    fun showError(onRetry: () -> Unit)

    fun showHeader(
        context: Context,
        sellerInfo: SellerInfo,
        onSellerHeaderListener: ((TouchPointButton) -> Unit)?
    )

    fun showTrustBadges(context: Context, sellerInfo: SellerInfo)

    fun showSellerServices(
        context: Context,
        services: List<SellerServices>,
        size: Int,
        onShowAllServices: () -> Unit
    )

    fun showSectionDirectContacts(
        context: Context,
        sellerInfo: SellerInfo,
        isSectionExpanded: Boolean,
        onCallListener: (String) -> Unit,
        onMessageListener: () -> Unit,
        onCollapseListener: ((Boolean) -> Unit)?
    )

    fun showSectionAdditionalContacts(
        context: Context,
        sellerInfo: SellerInfo,
        isSectionExpanded: Boolean,
        onSellerHeaderListener: ((TouchPointButton) -> Unit)?,
        onCollapseListener: ((Boolean) -> Unit)?
    )

    fun showSectionOpeningHours(
        context: Context,
        sellerInfo: SellerInfo,
        isSectionExpanded: Boolean,
        onCollapseListener: ((Boolean) -> Unit)?
    )

    fun showSectionLocation(
        context: Context,
        fragment: Fragment,
        sellerInfo: SellerInfo,
        isSectionExpanded: Boolean,
        onMapClicked: () -> Unit,
        onCollapseListener: ((Boolean) -> Unit)?
    )
}
