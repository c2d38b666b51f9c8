/*
 * Hosts a CallStatsFragment in a single-pane screen with a toolbar, a fixed title resource and
 * black title text. Dependencies are injected when the activity is created, and other screens open
 * it through the static start helper.
 */
package com.belvibex.verticals.cars.stats.call_tracking

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import com.belvibex.verticals.base.activities.SinglePaneActivity
import com.belvibex.verticals.cars.R

import dagger.android.AndroidInjection

class CallStatsActivity : SinglePaneActivity<CallStatsFragment>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so injected members are already set if the base
        // class or restored fragments use them during creation.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The title colour is applied after super.onPostCreate, once the base class has finished
        // setting up the toolbar.
        this.setTitleTextColor(Color.BLACK)
    }

    override fun createFragment(): CallStatsFragment = CallStatsFragment.newInstance()

    override fun getPageTitleRes(): Int = R.string.statistics_calltracking_title

    override fun hasToolbar(): Boolean = true

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras, so the screen always opens with the same default
            // content.
            context.startActivity(Intent(context, CallStatsActivity::class.java))
        }
    }
}
