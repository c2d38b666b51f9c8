/*
 * Opens from a notification, sends nothing of its own to the screen, and finishes at once.
 * createIntent stores the notification type and an optional URL as extras. onCreate reads them
 * back, records the open through FcmTrackers, then starts the intent that FcmIntentBuilder builds
 * and finishes this activity.
 */
package com.belvibex.verticals.cars.firebase.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.firebase.view.FcmTrackers
import com.belvibex.verticals.cars.firebase.view.FcmTrackers.FcmType
import com.belvibex.verticals.cars.firebase.view.intents.FcmIntentBuilder
import dagger.android.AndroidInjection
import javax.inject.Inject

class NotificationEntryPointActivity : AppCompatActivity() {

    @Inject
    lateinit var carsTracker: CarsTracker

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_FCM_TYPE = "fcmType"

        /**
         * The type is stored by its enum name and read back by getFcmType; a null url is read back
         * by getUrl as an empty string.
         */
        fun createIntent(context: Context, url: String? = null, fcmType: FcmType): Intent {
            return Intent(context, NotificationEntryPointActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_FCM_TYPE, fcmType.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so carsTracker is set before trackFcmOpen uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val fcmType = getFcmType()
        trackFcmOpen(fcmType)
        openFcmTarget(fcmType)
    }

    private fun openFcmTarget(fcmType: FcmType) {
        startActivity(FcmIntentBuilder.create(fcmType, applicationContext, getUrl()).build())
        // Finishing right after starting the target keeps this activity off the back stack.
        finish()
    }

    private fun getFcmType(): FcmType {
        val typeAsString = intent.getStringExtra(EXTRA_FCM_TYPE) ?: FcmType.Unknown.name
        // A missing extra falls back to Unknown, but a name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        return FcmType.valueOf(typeAsString)
    }

    private fun getUrl(): String {
        return intent.getStringExtra(EXTRA_URL) ?: ""
    }

    private fun trackFcmOpen(fcmType: FcmType) {
        FcmTrackers.trackNotificationOpened(carsTracker, fcmType)
    }
}
