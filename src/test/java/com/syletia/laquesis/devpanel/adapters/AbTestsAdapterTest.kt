/*
 * Checks that handing AbTestsAdapter a null list empties it and fires exactly one full-change
 * notification.
 */
package com.syletia.laquesis.devpanel.adapters

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syletia.laquesis.domain.entities.AbTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AbTestsAdapterTest {

    @Test
    fun settingANullListClearsTheRowsAndNotifiesTheList() {
        val adapter = AbTestsAdapter(ApplicationProvider.getApplicationContext<Application>())
        adapter.setData(listOf(AbTest("preAuth", "b")))
        // Only onChanged calls are counted, and the observer is registered after the first setData
        // so that earlier change is left out.
        var changes = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                changes++
            }
        })

        adapter.setData(null)

        assertEquals(0, adapter.itemCount)
        // One call shows that setData(null) notifies once rather than once per removed row.
        assertEquals(1, changes)
    }
}
