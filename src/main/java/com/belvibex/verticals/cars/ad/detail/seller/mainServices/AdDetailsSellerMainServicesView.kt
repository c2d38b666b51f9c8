/*
 * Shows each main service as a tappable text row in the given container and makes the container
 * visible; hide collapses it.
 */
package com.belvibex.verticals.cars.ad.detail.seller.mainServices

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvibex.domain.seller.SellerServices

/**
 * The block of the seller's main services on the ad page: a row per service, which opens the
 * service's page.
 */
class AdDetailsSellerMainServicesView(private val container: ViewGroup) {

    fun showMainServices(context: Context, services: List<SellerServices>, onServiceClick: () -> Unit) {
        // Earlier rows are removed first, so calling this again replaces the list.
        container.removeAllViews()
        services.forEach { service ->
            container.addView(TextView(context).apply {
                text = service.label
                setOnClickListener {
                    // The callback runs on every tap, even for a service with an empty address,
                    // which opens nothing.
                    onServiceClick()
                    if (service.url.isNotEmpty()) {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(service.url)))
                    }
                }
            })
        }
        container.visibility = View.VISIBLE
    }

    fun hide() {
        container.visibility = View.GONE
    }
}
