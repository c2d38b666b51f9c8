/*
 * Checks that PagingFragment keeps its loaded pages when its view is destroyed and made again.
 * Rows supplies fixed data, two pages of three strings, and counts how often getDataSource is
 * called. The test loads the first page and then pulls in the second with loadAround. Detaching
 * and attaching the fragment rebuilds its view, after which the same six items must be shown and
 * only one data source must ever have been built.
 */
package com.belvibex.verticals.cars.listing.paging

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PageKeyedDataSource
import androidx.recyclerview.widget.DiffUtil
import backend.idleUntil
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder
import com.belvibex.verticals.cars.listing.ads.common.view.holders.ViewHolderFactory
import com.belvibex.verticals.cars.listing.ads.common.view.holders.createViewHolderForView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagingFragmentTest {

    /** Two pages of three rows; counts the sources it builds. */
    class Rows : PagingFragment() {
        /**
         * Goes up by one each time getDataSource is called; it stays at 1 when rebuilding the view
         * reuses the existing paged list.
         */
        var sources = 0

        /**
         * Each row is a plain TextView, which is enough because no row is ever bound here.
         */
        override val holderFactory = object : ViewHolderFactory<String, BaseViewHolder<String>>() {
            override fun createViewHolder(viewType: Int, parent: ViewGroup): BaseViewHolder<String> =
                createViewHolderForView(TextView(parent.context))
        }

        /**
         * Items are plain strings, so the same item and the same contents both mean equal values.
         */
        override val diffCallback = object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }

        /**
         * With a page size of 3 and a prefetch distance of 1, index 2, the last item of the first
         * page, is close enough to the end to load the next page.
         */
        override fun getConfiguration() = Configuration(pageSize = 3, prefetchDistance = 1)

        override fun getDataSource(): AbsDataSource<*> {
            sources++
            return object : AbsDataSource<String>() {
                // The previous key is null, so nothing loads before the first page, and key 2
                // leads to loadAfter.
                override fun loadInitial(
                    params: PageKeyedDataSource.LoadInitialParams<Int>,
                    callback: PageKeyedDataSource.LoadInitialCallback<Int, String>
                ) =
                    callback.onResult(listOf("a", "b", "c"), null, 2)

                // The next key is null, so there is no third page and the list stops at six items.
                override fun loadAfter(params: PageKeyedDataSource.LoadParams<Int>, callback: PageKeyedDataSource.LoadCallback<Int, String>) =
                    callback.onResult(listOf("d", "e", "f"), null)
            }
        }

        override fun getEmptyView(parent: ViewGroup): View = View(parent.context)
    }

    @Test
    fun aViewMadeAgainForTheSameListKeepsThePagesAlreadyLoaded() {
        // Started, not shown: the list is never laid out, so no row is bound.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().get()
        activity.setTheme(pl.otomoto.R.style.Theme_Cars)
        val rows = Rows()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, rows).commitNow()
        // Returns null until the fragment's view and adapter exist, which is why every wait below
        // checks the size through the safe call.
        val shown = { (rows.recyclerView?.adapter as? PagingAdapter<*>)?.currentList }
        idleUntil { shown()?.size == 3 }
        // Touching index 2 triggers loadAfter, and the list grows from 3 items to 6.
        shown()!!.loadAround(2)
        idleUntil { shown()?.size == 6 }

        // As when the list comes back from the back stack: its view is destroyed and made again.
        activity.supportFragmentManager.beginTransaction().detach(rows).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(rows).commitNow()
        idleUntil { shown()?.size == 6 }

        assertEquals(listOf("a", "b", "c", "d", "e", "f"), shown()!!.snapshot())
        // One source means the paged list survived the view being rebuilt instead of being loaded
        // again.
        assertEquals(1, rows.sources)
    }
}
