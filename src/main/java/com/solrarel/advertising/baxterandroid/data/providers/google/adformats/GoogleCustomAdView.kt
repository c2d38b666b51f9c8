/*
 * Wraps a Google native custom template ad as an IAdFormat. Its text and image assets are read
 * once at construction, impressions arrive through the BaxterAdView impression callback, and
 * clicks are forwarded to the template ad. attachTracking registers for impressions,
 * onImpressionCount records at most one per instance, and destroy releases the ad.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google.adformats

import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.data.providers.contract.IAdFormat
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

abstract class GoogleCustomAdView constructor(private val nativeCustomTemplateAd: NativeCustomTemplateAd) :
    IAdFormat, BaxterAdView.OnImpressionListener {

    /**
     * Each asset is looked up by its template name, and a missing asset yields null.
     */
    val adHeadline = nativeCustomTemplateAd.getText("Headline")?.toString()
    val adAdvertiser = nativeCustomTemplateAd.getText("AdvertiserName")?.toString()
    val adBody = nativeCustomTemplateAd.getText("Body")?.toString()
    val adCTATextColor = nativeCustomTemplateAd.getText("CTATextColor")?.toString()
    val adCTABackgroundColor = nativeCustomTemplateAd.getText("CTABackgroundColor")?.toString()
    val adCTABorderColor = nativeCustomTemplateAd.getText("CTABorderColor")?.toString()
    val adAppIcon = nativeCustomTemplateAd.getImage("Logo")?.drawable
    val adImage = nativeCustomTemplateAd.getImage("Image")?.drawable
    val adCallToAction = nativeCustomTemplateAd.getText("CallToAction")?.toString()

    /**
     * Becomes true after the first recorded impression and is never reset, so later attachTracking
     * calls register nothing.
     */
    var calledOnce: Boolean = false

    override val providerName: String get() = "googleads"

    private fun trackImpression() {
        Logger.v("Impression Counted")
        nativeCustomTemplateAd.recordImpression()
    }

    fun attachTracking(baxterAdView: BaxterAdView) {
        if (!calledOnce) {
            baxterAdView.onImpressionListener = this
        }
    }

    override fun destroy() {
        nativeCustomTemplateAd.destroy()
    }

    /**
     * Records the impression and then detaches itself so the view stops reporting. It then flips
     * calledOnce, which is false at this point, to true.
     */
    override fun onImpressionCount(baxterAdView: BaxterAdView) {
        if (!calledOnce) {
            trackImpression()
            baxterAdView.onImpressionListener = null
            calledOnce = !calledOnce
        }
    }

    fun setClickListener(baxterAdView: BaxterAdView) {
        baxterAdView.setOnClickListener {
            nativeCustomTemplateAd.performClick("")
        }
    }
}
