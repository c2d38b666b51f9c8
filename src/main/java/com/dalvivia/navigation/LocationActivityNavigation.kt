/*
 * Drives the location picker's drill-down by swapping LocationFragment instances in
 * R.id.container. The navigateTo methods go through changeNavigation, which records the level and
 * a fresh LocationPickerArg before navigating, and the region step uses the country id from the
 * app config. getCurrentLocationPickerArg returns that last argument, or an empty REGION argument
 * before any navigation.
 */
package com.dalvivia.navigation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.dalvivia.navigation.LocationPickerType.CITY
import com.dalvivia.navigation.LocationPickerType.DISTRICT
import com.dalvivia.navigation.LocationPickerType.REGION
import com.dalvivia.ui.fragment.LocationFragment
import javax.inject.Inject
import utils.R

@StabilityInferred(parameters = 0)
class LocationActivityNavigation @Inject constructor(
    private val fragmentManager: FragmentManager,
    private val appConfig: AppConfig,
) {
    private var currentType: LocationPickerType = REGION
    private var currentArg: LocationPickerArg? = null

    fun getCurrentNavigation(): LocationPickerType = currentType

    private fun changeNavigation(
        id: String,
        type: LocationPickerType,
        activityCaller: String
    ) {
        currentType = type
        // Each step builds an argument with an empty name and an empty node set, so earlier picks
        // are not carried forward here.
        LocationPickerArg(
            id = id,
            name = "",
            type = type,
            parentCaller = activityCaller,
            node = setOf()
        ).also {
            currentArg = it
            navigate(it)
        }
    }

    fun getCurrentLocationPickerArg(activityCaller: String): LocationPickerArg =
        if (currentArg == null) {
            LocationPickerArg(
                id = "",
                name = "",
                type = REGION,
                node = setOf(),
                parentCaller = activityCaller
            )
        } else {
            currentArg!!
        }

    /**
     * Calling navigate directly does not update currentType or currentArg. Each transaction goes
     * on the back stack under a name containing the arg id, and commitAllowingStateLoss lets it
     * run after the activity state is saved, though the change may then be lost.
     */
    fun navigate(arg: LocationPickerArg) {
        fragmentManager.beginTransaction()
            .replace(R.id.container, LocationFragment.newInstance(arg))
            .addToBackStack("LocationActivity#arg.id=${arg.id}")
            .setTransition(TRANSIT_FRAGMENT_OPEN)
            .commitAllowingStateLoss()
    }

    fun navigateToCity(id: String, activityCaller: String) {
        changeNavigation(id, CITY, activityCaller)
    }

    fun navigateToDistrict(id: String, activityCaller: String) {
        changeNavigation(id, DISTRICT, activityCaller)
    }

    fun navigateToRegion(activityCaller: String) {
        changeNavigation(
            id = appConfig.country.remoteConfig.countryId,
            type = REGION,
            activityCaller = activityCaller
        )
    }
}
