/*
 * Fills a TabLayout with one tab per category and reports tab selections back to the caller.
 * createTabs makes a TabViewController per category and stores it as each tab's tag, which
 * selectTabByCategory and the listener from setupTabListener later read back by casting. The
 * listener switches the tag's selected look and passes its category to the callback. A shared
 * flag, cleared by createTabs, keeps the first selection after a rebuild out of analytics; only
 * later selections are tracked as category clicks.
 */
package com.daltatix.categories

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.belvibex.domain.model.categories.Category
import com.belvibex.verticals.base.trackers.CarsTracker
import com.google.android.material.tabs.TabLayout

class TabLayoutController(private val inflater: LayoutInflater,
                          private val context: Context,
                          private val carsTracker: CarsTracker,
                          private val tabLayout: TabLayout){

    private fun trackClickCategory(categoryId: String) {
        val params = HashMap<String, String>()
        params["cat_l1_id"] = categoryId
        params["touch_point_page"] = "home"
        carsTracker.trackWithNinja("home_category_click", params)
    }

    private var tabLayoutInitialized = false

    fun createTabs(forCategories: List<Category>) {
        tabLayout.removeAllTabs()
        // Cleared after removing tabs so the next selection, such as TabLayout selecting the first
        // tab when it is added, is not tracked as a click.
        tabLayoutInitialized = false
        val tabViewControllers = forCategories.map { TabViewController(inflater, context, tabLayout, it) }
        val tabs = tabViewControllers.map { tabLayout.newTab().apply {
            tag = it
            customView = it.view
        }}
        tabs.forEach { tabLayout.addTab(it) }
    }

    fun selectTabByCategory(categoryId: String, withLooper: Boolean) {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            // A tab whose tag is not a TabViewController, including a null tag, makes this cast
            // throw.
            val tabView = tab?.tag as TabViewController
            if (tabView.category == categoryId) {
                if (withLooper) {
                    // Posting delays the select to a later main-thread message, and the captured
                    // index i picks whichever tab sits at that position by then.
                    Handler(Looper.getMainLooper()).post {
                        tabLayout.getTabAt(i)?.select()
                    }
                } else {
                    tabLayout.getTabAt(i)?.select()
                }
                break
            }
        }
    }

    /**
     * The listener goes on the passed layout, not the constructor's one, so its tabs must also
     * carry TabViewController tags.
     */
    fun setupTabListener(tabLayout: TabLayout, onTabSelected: (String) -> Unit) {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabViewController = tab.tag as TabViewController
                tabViewController.setSelected()
                if (tabLayoutInitialized) {
                    trackClickCategory(tabViewController.category)
                } else {
                    tabLayoutInitialized = true
                }
                onTabSelected.invoke(tabViewController.category)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabViewController = tab.tag as TabViewController
                tabViewController.setUnselected()
            }
        })
    }
}
