package com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences

import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager
import java.util.concurrent.TimeUnit

/**
 * Remembers when an initialization round last found every data set up to date. Within the
 * startup TTL (120 minutes) the next start reuses the cached data without a new round.
 */
object SharedPreferencesInitializerFacade {

    private const val SHARED_PREFERENCES_NAME = "Initializer"
    private const val KEY_STARTUP_RETRIEVAL_TIMESTAMP = "StartupRetrievalTimestamp"
    private val TTL_MILLIS = TimeUnit.MINUTES.toMillis(120)

    private fun operations(repositoryManager: RepositoryManager) =
        repositoryManager.carsSharedPreferences.getSharedPreferencesOperations(SHARED_PREFERENCES_NAME)

    @JvmStatic
    fun setStartupServiceRetrievalValid(repositoryManager: RepositoryManager) {
        operations(repositoryManager).put(KEY_STARTUP_RETRIEVAL_TIMESTAMP, System.currentTimeMillis())
    }

    @JvmStatic
    fun isInitializationDataValid(repositoryManager: RepositoryManager): Boolean {
        val timestamp = operations(repositoryManager).get(KEY_STARTUP_RETRIEVAL_TIMESTAMP, 0L)
        return timestamp != 0L && System.currentTimeMillis() - timestamp < TTL_MILLIS
    }
}
