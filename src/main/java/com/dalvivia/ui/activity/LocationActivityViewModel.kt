/*
 * Backs the location activity. It answers the permission action with a tracking call followed by a
 * one-shot validation event, writes chosen locations to the last-location DAO and forwards
 * permission dialog outcomes to the tracker. State and events are exposed as separate read-only
 * LiveData, backed by private mutable instances that only this class writes. The two mappers are
 * plain instances owned by the view model and convert picker data and grant results into the
 * shapes the DAO and tracker expect.
 */
package com.dalvivia.ui.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.coroutines.DefaultDispatcher
import com.belvibex.infrastructure.locations.database.LastLocationDao
import com.belvibex.verticals.cars.mvvm.viewmodel.OneShotLiveData
import com.dalvivia.data.LocationResultData
import com.dalvivia.navigation.LocationPickerArg
import com.dalvivia.tracking.GrantPermissionResultMapper
import com.dalvivia.tracking.LocationTracker
import com.dalvivia.ui.fragment.LocationContract
import com.dalvivia.ui.mappers.LocationResultDataMapper
import java.io.InvalidObjectException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class LocationActivityViewModel @Inject constructor(
    @DefaultDispatcher private val defaultScope: CoroutineDispatcher,
    private val lastLocationDao: LastLocationDao,
    private val tracking: LocationTracker
) : ViewModel(), LocationContract {

    private val locationResultDataMapper = LocationResultDataMapper()
    private val grantPermissionResultMapper = GrantPermissionResultMapper()

    private val _locationState = MutableLiveData<LocationContract.State>()
    override val locationState: LiveData<LocationContract.State> = _locationState

    /**
     * Events go through a separate one-shot stream so the activity handles them in onLocationEvent
     * rather than as screen state.
     */
    private val _locationEvent = OneShotLiveData<LocationContract.Event>()
    override val locationEvent: LiveData<LocationContract.Event> = _locationEvent

    @Suppress("MagicNumber")
    override fun invokeAction(action: LocationContract.Action, locationPicker: LocationPickerArg) {
        when (action) {
            is LocationContract.Action.LocationPermission -> {
                tracking.trackPromptDeviceLocationPermission()
                // setValue must run on the main thread, so invokeAction has to be called from it,
                // as the activity's onCreate does.
                _locationEvent.value = LocationContract.Event.ValidateLocationPermission
            }
            else -> throw InvalidObjectException("WrongObjectType for Location Activity contract")
        }
    }

    fun saveLocationResult(locationResultData: LocationResultData) {
        // The insert runs on the injected default dispatcher, off the main thread, launched
        // from viewModelScope. It completes even if the ViewModel is cleared first.
        viewModelScope.launch(defaultScope + NonCancellable) {
            lastLocationDao.insertAll(locationResultDataMapper.map(locationResultData))
        }
    }

    /**
     * The raw grant results array is converted by the mapper before tracking; the origin is passed
     * through unchanged and may be empty when the launching intent had no origin extra.
     */
    fun trackPromptDeviceLocationPermissionClick(origin: String, grantResults: IntArray) {
        tracking.trackPromptDeviceLocationPermissionClick(
            origin,
            grantPermissionResultMapper.map(grantResults)
        )
    }
}
