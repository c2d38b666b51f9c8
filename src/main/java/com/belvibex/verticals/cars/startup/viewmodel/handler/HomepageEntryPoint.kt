package com.belvibex.verticals.cars.startup.viewmodel.handler

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.daltatix.BottomNavMainActivity
import com.daltatix.experimentation.NavigationExperiment
import com.daltatix.legacy.HomepageActivity
import javax.inject.Inject

/**
 * Opens the home screen the navigation experiment picks (bottom navigation in variant B, else the
 * legacy homepage), handing on the deep-link extras the calling activity was started with.
 */
class HomepageEntryPoint @Inject constructor(
    private val navigationExperiment: NavigationExperiment
) {

    /**
     * With [deletedAd] the home screen starts a new task, so Back cannot return to the screens
     * of the ad that is gone. [onStarted] runs after the home screen has been started.
     */
    operator fun invoke(context: Context, deletedAd: Boolean = false, onStarted: () -> Unit = {}) {
        val target = if (navigationExperiment.isOn()) BottomNavMainActivity::class.java else HomepageActivity::class.java
        val intent = Intent(context, target).apply {
            flags = if (deletedAd) {
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            } else {
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            (context as? Activity)?.intent?.extras?.let { extras ->
                extras.getString(DEEP_LINK_URL)?.let { putExtra(DEEP_LINK_URL, it) }
                extras.getString(AD_ID_HASH)?.let { putExtra(AD_ID_HASH, it) }
            }
        }
        context.startActivity(intent)
        onStarted()
    }

    private companion object {
        const val DEEP_LINK_URL = "DeepLinkUrl"
        const val AD_ID_HASH = "ad_id_hash"
    }
}
