/*
 * Holds a mutable startup state and an optional Play Store URL, which is null unless given.
 */
package com.belvibex.verticals.cars.startup.viewmodel.viewdata

data class InitializerViewData(
    var state: State,
    var forceUpdatePlayStoreUrl: String? = null
) {

    enum class State {
        ShowSplash,
        ForceUpdate,
        InitializationSuccess,
        InitializationFailed
    }

}
