/*
 * Reads and writes two Int versions in the preference file named by SHARED_PREFERENCES_NAME.
 * Getters return 0 when nothing has been stored, and setters overwrite the stored value.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences

import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager

/**
 * Stored versions of the cached category tree and parameters; 0 until a download stores one.
 */
object SharedPreferencesConfigurationFacade {

    private const val SHARED_PREFERENCES_NAME = "ConfigurationVersions"
    private const val KEY_CATEGORY_VERSION = "CategoryVersion"
    private const val KEY_PARAMETERS_VERSION = "ParametersVersion"

    /**
     * Looked up again on every call, so no operations object is held between calls.
     */
    private fun operations(repositoryManager: RepositoryManager) =
        repositoryManager.carsSharedPreferences.getSharedPreferencesOperations(SHARED_PREFERENCES_NAME)

    @JvmStatic
    fun getCategoryVersion(repositoryManager: RepositoryManager): Int =
        operations(repositoryManager).get(KEY_CATEGORY_VERSION, 0)

    @JvmStatic
    fun setCategoryVersion(repositoryManager: RepositoryManager, version: Int) {
        operations(repositoryManager).put(KEY_CATEGORY_VERSION, version)
    }

    @JvmStatic
    fun getParametersVersion(repositoryManager: RepositoryManager): Int =
        operations(repositoryManager).get(KEY_PARAMETERS_VERSION, 0)

    @JvmStatic
    fun setParametersVersion(repositoryManager: RepositoryManager, version: Int) {
        operations(repositoryManager).put(KEY_PARAMETERS_VERSION, version)
    }
}
