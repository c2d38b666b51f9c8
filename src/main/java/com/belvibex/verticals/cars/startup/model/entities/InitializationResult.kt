package com.belvibex.verticals.cars.startup.model.entities

/**
 * Outcome of one initialization round: a store URL when the app must be updated, else whether
 * everything loaded and which data sets are outdated.
 */
class InitializationResult {
    var forceUpdatePlayStoreUrl: String? = null
    var initializationSuccess: Boolean = false
    var categoriesNeedTobeUpdated: Boolean = false
    var parametersNeedTobeUpdated: Boolean = false
    var startupNeedTobeUpdated: Boolean = false
}
