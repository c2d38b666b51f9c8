/*
 * Abstract consent layer holding a Context and tracker; subclasses decide banner need, start with
 * a configuration, and show banner or preference screens.
 */
package com.belvibex

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

abstract class ConsentService(
    val context: Context,
    val tracker: ConsentServiceTracking
) {
    abstract fun shouldShowBanner(): Boolean

    abstract fun startSDK(config: ConsentServiceConfiguration)

    abstract fun showBannerUI(activity: AppCompatActivity)

    abstract fun showPreferenceCenterUI(activity: AppCompatActivity)
}
