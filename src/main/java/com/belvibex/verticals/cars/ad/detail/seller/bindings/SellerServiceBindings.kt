/*
 * Fills a container with one text row per service, after first removing any views it already has,
 * so calling prepare again replaces the list rather than appending to it.
 */
package com.belvibex.verticals.cars.ad.detail.seller.bindings

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvibex.domain.seller.SellerServices
import com.belvibex.verticals.cars.R
import com.views.ViewUtils

/**
 * Lists the seller's services: the first `size` of them, and a "show all" link while more remain.
 */
class SellerServiceBindings {

    fun prepare(
        container: ViewGroup,
        services: List<SellerServices>,
        size: Int,
        onShowAllServices: () -> Unit
    ) {
        val context = container.context
        container.removeAllViews()
        services.take(size).forEach { container.addView(serviceRow(container, it)) }
        // For example, with 5 services and size 3 this shows rows 1 to 3 and the link. A tap
        // removes the link, appends rows 4 and 5 and reports the tap. With size at or above the
        // count, no link is added.
        if (services.size > size) {
            container.addView(TextView(context).apply {
                text = ViewUtils.underlineString(context.getString(R.string.ad_page_seller_show_all_services))
                setOnClickListener {
                    container.removeView(this)
                    services.drop(size).forEach { container.addView(serviceRow(container, it)) }
                    onShowAllServices()
                }
            })
        }
        container.visibility = View.VISIBLE
    }

    private fun serviceRow(container: ViewGroup, service: SellerServices) =
        TextView(container.context).apply { text = service.label }
}
