/*
 * Checks and requests the coarse and fine location runtime permissions for a screen and reacts to
 * the user's answer. startLocationChecks runs the given action at once when fine location is
 * already granted, and otherwise starts a permission request tagged with LOCATION_PERMISSION_CODE.
 * The hosting screen must forward the system result to onRequestPermissionsResult, which either
 * runs the granted action or offers a snackbar that opens the app details settings. The class
 * keeps no state and handles no lifecycle events itself.
 */
package com.belvibex.verticals.cars.ad.map.view.components

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.belvibex.verticals.base.utils.permissions.PermissionUtil
import com.belvibex.verticals.base.utils.util.CarsSnackBar
import com.belvibex.verticals.cars.R

class LocationPermissionsComponent : LifecycleObserver {

    private fun askForLocationRuntimePermissions(activity: Activity) {
        PermissionUtil.requestPermission(
            activity, LOCATION_PERMISSION_CODE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private fun checkLocationRuntimePermissionGranted(activity: Activity): Boolean =
        PermissionUtil.checkPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Only the first entry is read, so this must run after the canceled check, because an empty
     * array would throw IndexOutOfBoundsException.
     */
    private fun permissionGranted(grantResults: IntArray): Boolean {
        return grantResults[0] == PackageManager.PERMISSION_GRANTED
    }

    private fun permissionRequestCanceled(grantResults: IntArray): Boolean {
        // An empty result array means the request was interrupted before the user answered.
        return grantResults.isEmpty()
    }

    private fun showSnackBarActionForSettingsIntent(activity: Activity) {
        // Tapping the snackbar action opens the application details settings screen in a new task,
        // where the permission can be granted by hand.
        CarsSnackBar.showSnackbarAction(activity, R.string.settings, R.string.settings) {
            activity.startActivity(
                Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", "pl.otomoto", null))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    fun hasLocationRuntimePermission(context: Context): Boolean {
        return PermissionUtil.checkPermissionsGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray,
        activity: Activity,
        onPermissionsGrantedAction: () -> Unit
    ) {
        // Other request codes fall through silently, so a caller can forward every permission
        // result here.
        when (requestCode) {
            LOCATION_PERMISSION_CODE -> {
                // A canceled request does nothing at all: no action and no snackbar.
                if (!permissionRequestCanceled(grantResults)) {
                    if (permissionGranted(grantResults)) {
                        onPermissionsGrantedAction()
                    } else {
                        showSnackBarActionForSettingsIntent(activity)
                    }
                }
            }
        }
    }

    fun startLocationChecks(activity: Activity, hasLocationRuntimePermissionAction: () -> Unit) {
        // Check Permissions Now
        if (hasLocationRuntimePermission(activity)) {
            hasLocationRuntimePermissionAction()
        } else {
            // The request is made only when this second check also reports that the permission is
            // not granted.
            if (!checkLocationRuntimePermissionGranted(activity)) {
                askForLocationRuntimePermissions(activity)
            }
        }
    }

    companion object {
        private const val LOCATION_PERMISSION_CODE = 3333

        fun bindObserver(
            lifecycle: Lifecycle
        ) = LocationPermissionsComponent().also {
            // Registering with the lifecycle has no effect here beyond attaching the observer,
            // since no lifecycle events are handled.
            lifecycle.addObserver(it)
        }
    }
}
