/*
 * Checks ReengageUserWorkerHelper's idle-time test and the title it picks, using preferences in
 * the test application and a LastSearchFiltersRepository that has no filters. With no last search,
 * the title is expected to be the one that leads to home.
 */
package com.belvibex.verticals.cars.startup.workmanager

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.search.lastsearch.model.LastSearchDataModel
import com.belvibex.domain.search.lastsearch.repository.LastSearchFiltersRepository
import com.belvibex.domain.search.lastsearch.usecase.GetLastSearchFiltersUseCase
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.startup.preferences.ReengageUserPreferences
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReengageUserWorkerHelperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val preferences = ReengageUserPreferences(context)
    /**
     * Returns an empty list, so getStrings has no last search to build on.
     */
    private val noLastSearch = object : LastSearchFiltersRepository {
        override suspend fun getAllFilters(): List<LastSearchDataModel> = emptyList()
    }
    private val helper = ReengageUserWorkerHelper(context, preferences, GetLastSearchFiltersUseCase(noLastSearch))

    @Test
    fun inactiveUserIsReengagedAfterThreeIdleDaysTowardsHome() {
        val now = System.currentTimeMillis()
        // 2 days 23 hours before now is one hour short of three days, so isMoreThan3Days gets
        // false; passing the same now keeps the comparison exact.
        preferences.saveLastTimeUserOpenedApp(now - TimeUnit.DAYS.toMillis(2) - TimeUnit.HOURS.toMillis(23))
        assertFalse(helper.isMoreThan3Days(now))

        // Exactly 72 hours before now gives true, so three full days already pass the check.
        preferences.saveLastTimeUserOpenedApp(now - TimeUnit.DAYS.toMillis(3))
        assertTrue(helper.isMoreThan3Days(now))

        // getStrings is a suspend function, hence runBlocking; only the title is compared.
        assertEquals(
            context.getString(R.string.push_mobile_inactive_user_tohome_title),
            runBlocking { helper.getStrings() }.title
        )
    }
}
