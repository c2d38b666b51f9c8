package com.belvibex.verticals.cars.myaccount.sourceInsights.homepage

import android.app.Activity
import android.content.Intent
import com.belvibex.verticals.base.activities.SinglePaneActivity
import com.belvibex.verticals.cars.myaccount.sourceInsights.search.SourceInsightsSearchFragment
import pl.otomoto.R

/**
 * The source insights screen of a dealer account: hosts the search form, which opens the results
 * in the same container.
 */
class SourceInsights : SinglePaneActivity<SourceInsightsSearchFragment>() {

    override fun createFragment(): SourceInsightsSearchFragment = SourceInsightsSearchFragment.newInstance()

    override fun hasToolbar(): Boolean = true

    override fun getPageTitleRes(): Int = R.string.myaccount_source_insights

    companion object {
        @JvmStatic
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, SourceInsights::class.java))
        }
    }
}
