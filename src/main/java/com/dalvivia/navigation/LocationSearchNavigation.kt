/*
 * Opens the location chooser in region-and-city mode and passes the picked place to a listener
 * that callers can replace. registerForResult must be called on a fragment first, because it
 * creates the launcher that navigateToLocation uses. The result callback then hands each result to
 * handleLocationResult.
 */
package com.dalvivia.navigation

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import com.belvibex.verticals.base.activities.LocationChooserActivity
import com.belvibex.verticals.base.data.location.LocationResult
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig

import javax.inject.Inject

import ui.LocationNavigation

class LocationSearchNavigation @Inject constructor() : LocationNavigation {

    @Inject
    internal lateinit var appConfig: AppConfig

    private var locationRegisterResult: ActivityResultLauncher<LocationActivityArgs>? = null

    /**
     * Does nothing until a caller assigns its own handler.
     */
    override var onLocationSelectionListener: (locationName: String, cityId: String, regionId: String) -> Unit =
        { _, _, _ -> }

    /**
     * Silently skips the launch while the launcher is still null, that is, before
     * registerForResult has run.
     */
    override fun navigateToLocation() {
        locationRegisterResult?.launch(
            LocationActivityArgs(
                appConfig.country.remoteConfig.countryId,
                false,
                LocationChooserActivity.MODE.REGION_AND_CITIES
            )
        )
    }

    override fun registerForResult(registerFragment: Fragment) {
        locationRegisterResult =
            registerFragment.registerForActivityResult(LocationActivityResultContract()) {
                handleLocationResult(it)
            }
    }

    /**
     * A null result is dropped without calling the listener, and each null field is sent on as an
     * empty string.
     */
    private fun handleLocationResult(locationResult: LocationResult?) {
        locationResult?.let {
            onLocationSelectionListener(
                locationResult.name.orEmpty(),
                locationResult.cityId.orEmpty(),
                locationResult.regionId.orEmpty()
            )
        }
    }
}
