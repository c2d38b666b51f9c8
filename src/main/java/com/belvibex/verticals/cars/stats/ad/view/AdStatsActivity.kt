/*
 * Hosts AdStatsFragment in a single-pane screen with a toolbar. start packs the ad id, the active
 * flag and the title into the launching Intent. createFragment passes the id and the flag on to
 * the fragment. The title stays with the activity and is shown as the toolbar subtitle in
 * onPostCreate.
 */
package com.belvibex.verticals.cars.stats.ad.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.belvibex.verticals.base.activities.SinglePaneActivity
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.stats.ad.view.AdStatsFragment.Companion.AD_ACTIVE
import com.belvibex.verticals.cars.stats.ad.view.AdStatsFragment.Companion.AD_ID
import com.belvibex.verticals.cars.stats.ad.view.AdStatsFragment.Companion.AD_TITLE
import com.belvibex.verticals.cars.stats.ad.view.AdStatsFragment.Companion.newInstance
import com.belvibex.verticals.cars.stats.common.view.StatsFragment

class AdStatsActivity : SinglePaneActivity<StatsFragment>() {

    companion object {

        @JvmStatic
        fun start(context: Context, adId: String, active: Boolean, adTitle: String) {
            val intent = Intent(context, AdStatsActivity::class.java).apply {
                this.putExtra(AD_ID, adId)
                this.putExtra(AD_ACTIVE, active)
                this.putExtra(AD_TITLE, adTitle)
            }
            context.startActivity(intent)
        }
    }

    override fun hasToolbar(): Boolean = true

    override fun getPageTitleRes(): Int = R.string.ad_stats_page_title

    override fun createFragment(): AdStatsFragment {
        // Missing extras fall back to an empty id and to inactive. That way the fragment's
        // non-null reads of its arguments still succeed.
        return newInstance(
            adId = intent.getStringExtra(AD_ID).orEmpty(),
            active = intent.getBooleanExtra(AD_ACTIVE, false)
        )
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // getStringExtra gives null when the screen was launched without start, which leaves the
        // subtitle null.
        val adTitle = intent.getStringExtra(AD_TITLE)
        toolbar.subtitle = adTitle
        setTitleTextColor(Color.BLACK)
    }
}
