/*
 * Runs startup work only when Google Play Services is usable. bindObserver registers an instance
 * on a Lifecycle, and at ON_CREATE the availability check runs and invokes the callback only if it
 * passes. When the check fails, either Google's resolution dialog or a fallback alert is shown.
 * The hosting activity must forward its onActivityResult calls here, so that a non-OK result for
 * the resolution request finishes the activity.
 */
package com.belvibex.verticals.cars.startup.view.lifecyclecomponents

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.belvibex.verticals.base.utils.util.CarsUtils
import com.belvibex.verticals.cars.R
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class PlayServicesLifecycleAwareComponent(val activity: Activity,
                                          val playServicesAvailableActions: () -> Unit) : LifecycleObserver {

    companion object {

        /**
         * Request code shared by the resolution dialog and onActivityResult; the fallback alert
         * reuses it, so its OK button takes the same finish path.
         */
        private const val PLAY_SERVICES_RESOLUTION_DIALOG_REQUEST = 9000

        fun bindObserver(lifecycle: Lifecycle,
                         activity: Activity,
                         playServicesAvailableActions: () -> Unit): PlayServicesLifecycleAwareComponent {
            val model = PlayServicesLifecycleAwareComponent(activity, playServicesAvailableActions)
            lifecycle.addObserver(model)
            return model
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        when (isPlayServicesAvailable()) {
            true -> playServicesAvailableActions.invoke()
            false -> {}
        }
    }

    /**
     * Debug builds, as reported by CarsUtils.isDebug, skip the check and return true. A
     * user-resolvable error shows Google's dialog. If that dialog is null or the error cannot be
     * resolved, control falls through to the fallback alert. Every failure path returns false.
     */
    private fun isPlayServicesAvailable(): Boolean {
        if (CarsUtils.isDebug(activity)) {
            return true
        }
        val instance = GoogleApiAvailability.getInstance()
        val errorCode = instance.isGooglePlayServicesAvailable(activity)
        if (errorCode == ConnectionResult.SUCCESS) {
            return true

        } else if (instance.isUserResolvableError(errorCode)) {
            val dialog = instance.getErrorDialog(activity, errorCode, PLAY_SERVICES_RESOLUTION_DIALOG_REQUEST)
            if (dialog != null) {
                dialog.show()
                return false
            }
        }
        showPlayServicesAlertDialog()
        return false
    }

    private fun showPlayServicesAlertDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.play_services_unavailable_dialog_title))
        builder.setMessage(activity.getString(R.string.play_services_unavailable_dialog_message))
        builder.setPositiveButton(activity.getString(android.R.string.ok)) { dialog, _ ->
            if (!activity.isFinishing) {
                dialog.dismiss()
            }
            // Treat dismissal as a cancelled resolution so the activity closes
            onActivityResult(PLAY_SERVICES_RESOLUTION_DIALOG_REQUEST, 0)
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (requestCode == PLAY_SERVICES_RESOLUTION_DIALOG_REQUEST) {
            // Any result other than RESULT_OK finishes the activity, for example 0 from a
            // cancelled dialog or from the fallback alert's OK button; other request codes are
            // ignored.
            true -> if (resultCode != Activity.RESULT_OK) activity.finish()
            false -> {}
        }
    }

}
