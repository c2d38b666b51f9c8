/*
 * Builds the seller's additional contacts section inside the given container: a collapsible
 * section titled from a string resource is created, attached, given an inflated layout as content
 * and expanded if requested. The website row appears only for a non-empty URL and opens that URL
 * with an ACTION_VIEW intent. The seller page link reports SEE_MORE through the header callback.
 */
package com.belvibex.verticals.cars.ad.detail.seller.bindings

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belvibex.domain.seller.SellerInfo
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.ad.detail.seller.SellerInAdDetailsView
import com.belvibex.verticals.cars.ad.detail.view.widgets.CollapsibleSection
import com.belvibex.verticals.cars.databinding.AdDetailsSellerAditionalBinding
import com.views.ViewUtils

class AdditionalContactsBindings {

    fun prepare(
        containerToAdd: ViewGroup,
        sellerInfo: SellerInfo,
        isSectionExpanded: Boolean,
        onSellerHeaderListener: ((SellerInAdDetailsView.TouchPointButton) -> Unit)?,
        onCollapseListener: ((Boolean) -> Unit)?
    ) {
        val context = containerToAdd.context
        // onCollapseListener goes to the section builder, so collapse changes reach the caller
        // through the section itself.
        val sectionView = CollapsibleSection.Builder.build(
            context,
            context.getString(R.string.ad_page_seller_additional_contacts),
            onCollapseListener
        )
        containerToAdd.addView(sectionView)
        // The section is passed as parent only for layout params and the layout is not attached,
        // because setContainerView does the placement.
        val binding = AdDetailsSellerAditionalBinding.inflate(LayoutInflater.from(context), sectionView, false)
        sectionView.setContainerView(binding.root)
        if (isSectionExpanded) {
            sectionView.expandSection()
        }
        // The container is made visible on every call, even if it was hidden before.
        containerToAdd.visibility = View.VISIBLE

        val containerWebsite = binding.additionalSellerWebsiteContainer
        val txtSellerWebsite = binding.additionalSellerWebsite
        val txtSeeMoreAdditionalContacts = binding.additionalSellerPage

        containerWebsite.visibility = if (sellerInfo.websiteUrl.isNotEmpty()) View.VISIBLE else View.GONE
        txtSellerWebsite.text = ViewUtils.underlineString(sellerInfo.websiteUrl)
        // The listener is set even when the row is hidden, and the URL is parsed only when the row
        // is clicked.
        containerWebsite.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(sellerInfo.websiteUrl)
            context.startActivity(intent)
        }
        txtSeeMoreAdditionalContacts.text = ViewUtils.underlineString(context.getString(R.string.ad_page_seller_profile_page))
        txtSeeMoreAdditionalContacts.setOnClickListener {
            // With a null listener the tap does nothing.
            onSellerHeaderListener?.invoke(SellerInAdDetailsView.TouchPointButton.SEE_MORE)
        }
    }
}
