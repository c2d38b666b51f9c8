/*
 * Every starter goes through the private intent builder. It adds CLEAR_TOP and SINGLE_TOP, so a
 * running instance is brought to the front and gets onNewIntent instead of a second copy being
 * stacked. A fresh onCreate and every new intent run the same two steps: apply a search that was
 * handed over, then open the named route. Several starters are only aliases that call another
 * starter.
 */
package com.belvibex.verticals.base.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belvibex.messaging.ui.inbox.entrypoint.InboxEntryPointArgs
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.cars.deeplinks.view.activities.DeepLinkingActivity
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.RedirectDataWrapper
import com.belvibex.verticals.cars.favourites.view.activities.FavouritesActivity
import com.belvibex.verticals.cars.myaccount.listing.views.home.AccountActivity
import javax.inject.Inject

/**
 * The legacy main screen (home with the drawer). Its starters name a route: on top of the home it
 * then opens the account, the messages or the observed ads once; a search handed over becomes the
 * current search; deep-link extras stay on the intent for the home content.
 */
class MainActivity : NavigationViewActivity() {

    @Inject
    lateinit var paramFieldsController: ParamFieldsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is skipped after recreation, so a route already opened is not opened again when the
        // activity is rebuilt.
        if (savedInstanceState == null) {
            applySearchParams(intent)
            openRoute(intent.getStringExtra(EXTRA_ROUTE))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see this intent's extras rather than the launch
        // intent's.
        setIntent(intent)
        applySearchParams(intent)
        openRoute(intent.getStringExtra(EXTRA_ROUTE))
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun applySearchParams(intent: Intent) {
        // A missing extra, or anything that is not a LinkedHashMap, returns here and leaves the
        // current search untouched. The cast checks only the map type, not its entries.
        val params = intent.getSerializableExtra(EXTRA_SEARCH_PARAMS) as? LinkedHashMap<String, ParameterField> ?: return
        paramFieldsController.setSearchFields(params)
    }

    private fun openRoute(route: String?) {
        // There is no else branch: a null or unknown route opens nothing on top of the home.
        when (route) {
            ROUTE_ACCOUNT -> AccountActivity.startActivity(this)
            ROUTE_MESSAGES -> inboxEntryPoint.start(InboxEntryPointArgs(this))
            ROUTE_OBSERVED -> FavouritesActivity.startForResult(this, false)
        }
    }

    companion object {
        private const val EXTRA_ROUTE = "main_route"
        private const val EXTRA_SEARCH_PARAMS = "main_search_params"
        private const val ROUTE_ACCOUNT = "account"
        private const val ROUTE_MESSAGES = "messages"
        private const val ROUTE_OBSERVED = "observed"

        /**
         * A null route adds no extra, so the plain starters carry no route and openRoute does
         * nothing for them.
         */
        private fun intent(context: Context, route: String? = null): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .apply { route?.let { putExtra(EXTRA_ROUTE, it) } }

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(intent(context))
        }

        /** Starts with the caller's extras (the deep link the app was opened with). */
        @JvmStatic
        fun start(context: Context, extras: Bundle) {
            // All keys of the caller's bundle are copied, so any main_route or main_search_params
            // key in it would be acted on too.
            context.startActivity(intent(context).putExtras(extras))
        }

        /** Starts with a search (category and its fields) as the current one. */
        @JvmStatic
        fun start(context: Context, params: LinkedHashMap<String, ParameterField>) {
            // The map travels as a Serializable extra, and applySearchParams reads it back as a
            // LinkedHashMap.
            context.startActivity(intent(context).putExtra(EXTRA_SEARCH_PARAMS, params))
        }

        @JvmStatic
        fun startWithSearchParams(context: Context, params: LinkedHashMap<String, ParameterField>) {
            // This is an alias of start(context, params).
            start(context, params)
        }

        @JvmStatic
        fun startMainActivityWithAccountFragment(context: Context) {
            context.startActivity(intent(context, ROUTE_ACCOUNT))
        }

        @JvmStatic
        fun startMainActivityWithRouteToAccount(context: Context) {
            // This is an alias that opens the account route.
            startMainActivityWithAccountFragment(context)
        }

        @JvmStatic
        fun openMyAccount(context: Context) {
            // This is an alias that opens the account route.
            startMainActivityWithAccountFragment(context)
        }

        @JvmStatic
        fun startMainActivityWithMessagesActivity(context: Context) {
            context.startActivity(intent(context, ROUTE_MESSAGES))
        }

        @JvmStatic
        fun startMainActivityWithObserved(context: Context) {
            context.startActivity(intent(context, ROUTE_OBSERVED))
        }

        @JvmStatic
        fun startMainActivityWithClearTopAndShowHome(context: Context) {
            // This is an alias of the plain start, with no route and no search.
            start(context)
        }

        @JvmStatic
        fun openHomePage(context: Context) {
            // This is an alias of the plain start.
            start(context)
        }

        @JvmStatic
        fun openHomeScreen(context: Context) {
            // This is an alias of the plain start.
            start(context)
        }

        /** Starts the home with the ad link (and the ad's hash and user), which the home opens. */
        @JvmStatic
        fun startMainActivityAsProxyToAdDeepLinkWithAdHash(activity: Activity, adUrl: String?, data: RedirectDataWrapper) {
            // No route is set here, so only the extras added below reach the home.
            activity.startActivity(
                intent(activity)
                    .putExtra(AdRedirection.DEEP_LINKING_AD_URL, adUrl)
                    .putExtra(DeepLinkingActivity.AD_ID_HASH, data.id)
                    .putExtra(DeepLinkingActivity.USER_IDENTIFICATION, data.identification)
            )
        }
    }
}
