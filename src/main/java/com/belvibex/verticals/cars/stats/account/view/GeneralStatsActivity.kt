/*
 * Hosts AccountStatsFragment as its single pane, with a toolbar titled from account_general_stats
 * and black title text; start() launches it with a plain Intent that carries no extras.
 */
package com.belvibex.verticals.cars.stats.account.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.belvibex.verticals.base.activities.SinglePaneActivity
import com.belvibex.verticals.cars.R

import dagger.android.AndroidInjection

@StabilityInferred(parameters = 1)
class GeneralStatsActivity : SinglePaneActivity<AccountStatsFragment>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GeneralStatsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate sets the injected fields before any base-class setup
        // runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // The title color is applied only after the base class's post-create work has finished.
        super.onPostCreate(savedInstanceState)
        setTitleTextColor(Color.BLACK)
    }

    override fun createFragment(): AccountStatsFragment {
        return AccountStatsFragment.newInstance()
    }

    override fun getPageTitleRes() = R.string.account_general_stats

    override fun hasToolbar() = true
}
