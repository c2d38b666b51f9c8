/*
 * Builds the seller's direct contacts section: a collapsible section is created and attached, its
 * inflated layout is set as content, and the seller's phone contacts go into a vertical
 * RecyclerView. Tapping a number passes it to onCallListener, and tapping the message row calls
 * onMessageListener. The section is expanded only when asked, and then the container is made
 * visible.
 */
package com.belvibex.verticals.cars.ad.detail.seller.bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.belvibex.domain.seller.SellerInfo
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.seller.SellerContactsAdapter
import com.belvibex.verticals.cars.ad.detail.view.widgets.CollapsibleSection
import com.belvibex.verticals.cars.databinding.AdDetailsSellerContactsBinding

class DirectContactsBindings {

    fun prepare(
        containerToAdd: ViewGroup,
        sellerInfo: SellerInfo,
        isSectionExpanded: Boolean,
        onCallListener: (String) -> Unit,
        onMessageListener: () -> Unit,
        onCollapseListener:  ((Boolean) -> Unit)?
    ) {
        val context = containerToAdd.context
        val contactInfoSection = CollapsibleSection.Builder.build(
            context,
            context.getString(R.string.ad_page_seller_direct_contacts),
            onCollapseListener
        )
        containerToAdd.addView(contactInfoSection)
        // The section is passed as parent for layout params without attaching the layout, because
        // setContainerView places it.
        val binding = AdDetailsSellerContactsBinding.inflate(LayoutInflater.from(context), contactInfoSection, false)
        contactInfoSection.setContainerView(binding.root)

        val recycler = binding.sellerContactsList
        recycler.layoutManager = LinearLayoutManager(context)
        // The lambda only forwards the tapped phone number to the caller.
        recycler.adapter = SellerContactsAdapter(sellerInfo.phoneContacts, { phoneNumber ->
            onCallListener(phoneNumber)
        })
        binding.itemContactSellerMessage.root.setOnClickListener {
            onMessageListener()
        }
        // Expansion runs after the content and listeners are in place.
        if (isSectionExpanded) {
            contactInfoSection.expandSection()
        }
        containerToAdd.visibility = View.VISIBLE
    }
}
