/*
 * Shows a CompareMarketFragment on a single-pane screen with a toolbar and elevation. start stores
 * the ad id under the "adId" extra, and createFragment reads it back under the same key.
 */
package com.belvibex.verticals.cars.myaccount.compareMarket

import android.content.Context
import android.content.Intent

import com.belvibex.verticals.base.activities.SinglePaneActivity
import com.belvibex.verticals.cars.R

class CompareMarketActivity : SinglePaneActivity<CompareMarketFragment>() {

    override fun getPageTitleRes(): Int = R.string.compare_with_market

    override fun getHasElevation(): Boolean = true

    override fun hasToolbar(): Boolean = true

    override fun createFragment(): CompareMarketFragment {
        val adId = intent.getStringExtra("adId")
        // A missing extra becomes an empty string, so the fragment never receives null.
        return CompareMarketFragment.newInstance(adId ?: "")
    }

    companion object {
        fun start(context: Context, adId: String) {
            val intent = Intent(context, CompareMarketActivity::class.java).apply {
                putExtra("adId", adId)
            }
            context.startActivity(intent)
        }
    }
}
