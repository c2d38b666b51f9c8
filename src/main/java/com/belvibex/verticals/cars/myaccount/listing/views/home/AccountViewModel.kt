/*
 * Routes actions on the account screen to web views for remote-config links, local activities, a
 * share sheet and logout. Link-backed actions go through getLink and openWebViewForLink, which
 * look up a link by a fixed key in the country's remote config and do nothing when it is missing.
 * Both outcomes of logout lead to the homepage entry point, which gets a trailing lambda that
 * finishes the calling activity. The view model keeps no state of its own, and each method acts
 * only on the Context or Activity it is given.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat
import androidx.lifecycle.ViewModel
import com.norteza.DeveloperPanelActivity
import com.norteza.tracking.TrackingCollectorActivity
import com.belvibex.auth.AuthManager
import com.belvibex.auth.AuthManagerCallback
import com.belvibex.auth.exception.AuthManagerException
import com.belvibex.infrastructure.LoggerInterface
import com.belvibex.verticals.base.about.view.AboutActivity
import com.belvibex.verticals.base.data.config.Config
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.belvibex.verticals.cars.startup.viewmodel.handler.HomepageEntryPoint
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import com.syletia.laquesis.main.Laquesis
import javax.inject.Inject

class AccountViewModel @Inject constructor(
    private val authManager: AuthManager,
    private val homepageEntryPoint: HomepageEntryPoint,
    private val loggerInterface: LoggerInterface,
    private val appConfig: AppConfig,
    private val tracker: AccountTracker,
    private val httpConfig: HttpConfig
) : ViewModel() {

    /**
     * Looks up the remote-config link by key. It returns null when the list is null or no link
     * has that key.
     */
    private fun getLink(key: String): Config.UsefulLink? =
        appConfig.country.remoteConfig.usefulLinks?.find { it.key == key }

    /**
     * Passes deletedAd = true, and the account activity closes only when the entry point invokes
     * the finish lambda.
     */
    private fun openHomepage(activity: Activity) {
        homepageEntryPoint.invoke(
            context = activity,
            deletedAd = true
        ) {
            activity.finish()
        }
    }

    private fun openWebViewForLink(key: String, context: Context) {
        val link = getLink(key)
        // When the key has no link, nothing starts. Otherwise the web view gets the link's url and
        // name and is asked to add auth headers.
        link?.let { MotorsWebViewActivity.start(context, link.url, link.name, addAuthHeaders = true) }
    }

    fun logout(activity: Activity) {
        authManager.logout(activity, object : AuthManagerCallback<Unit> {
            override fun onSuccess(data: Unit) {
                openHomepage(activity)
            }

            // A failed logout is logged and then takes the same path to the homepage as a
            // successful one.
            override fun onError(exception: AuthManagerException) {
                loggerInterface.logException(exception)
                openHomepage(activity)
            }
        })
    }

    fun openAbout(context: Context) {
        AboutActivity.start(context)
    }

    fun openContact(context: Context){
        openWebViewForLink("contact", context)
    }

    fun openDeveloperPanel(activity: Activity) {
        activity.startActivity(Intent(activity, DeveloperPanelActivity::class.java))
    }

    fun openHelp(context: Context) {
        openWebViewForLink("help", context)
        // Help is tracked even when no "help" link exists and no web view opens.
        tracker.trackHelp()
    }

    fun openInviteFriend(activity: Activity) {
        // The shared text is just the HTTP config's domain, offered as plain text through the
        // system chooser.
        val shareAppLink = httpConfig.domain
        ShareCompat.IntentBuilder
            .from(activity)
            .setType("text/plain")
            .setChooserTitle(activity.getString(R.string.app_invite_invitation_title))
            .setText(shareAppLink)
            .startChooser()
    }

    fun openLaquesis(context: Context) {
        Laquesis.startDevPanel(context)
    }

    fun openPreferences(context: Context){
        openWebViewForLink("preferences", context)
    }

    fun openSettings(context: Context) {
        openWebViewForLink("settings", context)
    }

    fun openTerms(context: Context) {
        // The terms screen uses the remote-config key "rules".
        openWebViewForLink("rules", context)
    }

    fun openTrackingCollector(activity: Activity) {
        activity.startActivity(Intent(activity, TrackingCollectorActivity::class.java))
    }
}
