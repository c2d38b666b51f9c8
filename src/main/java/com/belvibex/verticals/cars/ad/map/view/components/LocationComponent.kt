/*
 * Drives periodic device location updates for a screen and hands each new fix to the
 * updateLocationOnUI callback. The instance is a lifecycle observer: ON_CREATE builds the provider
 * client, settings client, callback and request, and ON_PAUSE removes the callback, so
 * startLocationUpdates is usable only after creation. startLocationUpdates first asks the settings
 * client whether the device settings satisfy the request. On success it subscribes for updates;
 * when the problem is resolvable it opens the system resolution dialog, and when it is not it
 * shows an error snackbar.
 */
package com.belvibex.verticals.cars.ad.map.view.components

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.belvibex.verticals.base.utils.util.CarsSnackBar
import com.belvibex.verticals.base.utils.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient

/**
 * The private constructor means instances come only from bindObserver, which also registers them
 * with a lifecycle.
 */
internal class LocationComponent private constructor(
    private val context: Context,
    private val updateLocationOnUI: (location: Location) -> Unit
) : LifecycleObserver {

    /**
     * These lateinit fields are assigned in create, so touching any of them before ON_CREATE
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationSettingsRequest: LocationSettingsRequest
    private lateinit var locationCallback: LocationCallback

    private fun createLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // lastLocation can be null, and such results are dropped without calling the UI
                // callback.
                locationResult.lastLocation?.let { updateLocationOnUI(it) }
            }
        }
    }

    private fun createLocationRequest() {
        locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // The desired interval is 20 * 60 * 1000 = 1,200,000 ms (20 minutes), and the fastest
            // interval is half of that, 600,000 ms (10 minutes).
            interval = UPDATE_INTERVAL_IN_MILLISECONDS
            fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        }
    }

    private fun createLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        // The settings request is built from locationRequest, so createLocationRequest must
        // already have run.
        builder.addLocationRequest(locationRequest)
        locationSettingsRequest = builder.build()
    }

    /**
     * No permission check happens here, so location permission must be granted before
     * startLocationUpdates reaches this call.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        Log.i(TAG, "All location settings are satisfied.")
        // Looper.myLooper() delivers callbacks on the calling thread's looper, and this is called
        // from a Task success listener bound to an activity.
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback, Looper.myLooper()
        )
    }

    private fun showDialogUpdateLocationSettings(activity: Activity, e: ApiException) {
        Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade location settings ")
        try {
            // Show the dialog by calling startResolutionForResult().
            val rae = e as ResolvableApiException
            // The result of the dialog comes back to the activity under REQUEST_CHECK_SETTINGS,
            // and updates are not started from here.
            rae.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
        } catch (sie: IntentSender.SendIntentException) {
            Log.i(TAG, "PendingIntent unable to execute request.")
        }
    }

    private fun showSnackbarMessageError(activity: Activity) {
        val errorMessage = "Change your location settings in your device."
        val msg = "checkLocationSettings.onFailure() - Location settings are inadequate, and cannot be fixed here. Fix in Settings."
        Log.e(TAG, msg)
        CarsSnackBar.showSnackbarMessage(activity, errorMessage, CarsSnackBar.MessageLevel.Error)
    }

    private fun stopLocationUpdates() {
        // Removal works because the same callback object created once in create was the one
        // registered in requestLocationUpdates.
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    internal fun create() {
        // Build the location component
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        settingsClient = LocationServices.getSettingsClient(context)

        createLocationCallback()
        // The request must be created before the settings request, which reads locationRequest.
        createLocationRequest()
        createLocationSettingsRequest()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun pause() {
        // Nothing in this class restarts updates after a resume, so startLocationUpdates has to be
        // called again.
        stopLocationUpdates()
    }

    fun startLocationUpdates(activity: Activity) {
        // Listeners are bound to the activity, so they are removed when it stops and do not fire
        // into a stopped screen.
        val settingsClientTask = settingsClient.checkLocationSettings(locationSettingsRequest)
        settingsClientTask.addOnSuccessListener(activity) {
            requestLocationUpdates()
        }.addOnFailureListener(activity) { e ->
            when ((e as ApiException).statusCode) {
                // RESOLUTION_REQUIRED means the user can fix the settings through a system dialog.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                    showDialogUpdateLocationSettings(activity, e)
                }
                // Status codes other than these two are ignored with no log and no callback.
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    // Location settings are not satisfied. However, we have no way
                    // to fix the settings, so we do not show the dialog.
                    showSnackbarMessageError(activity)
                }
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {}

    companion object {
        private const val REQUEST_CHECK_SETTINGS: Int = 1234
        private const val TAG: String = "LocationComponent"
        // Constants
        /**
         * The desired interval for location updates. Inexact. Updates may be more or less frequent.
         */
        private const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 20 * 60 * 1000

        /**
         * The fastest rate for active location updates. Updates will never be more frequent
         * than this value.
         */
        private const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2

        fun bindObserver(
            lifecycle: Lifecycle,
            context: Context,
            updateLocationOnUI: (location: Location) -> Unit
        ) = LocationComponent(context, updateLocationOnUI).also {
            // If the lifecycle is already at least CREATED, addObserver dispatches ON_CREATE at
            // once, so create runs during binding.
            lifecycle.addObserver(it)
        }
    }
}
