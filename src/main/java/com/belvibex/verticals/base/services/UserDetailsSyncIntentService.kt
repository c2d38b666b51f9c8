/*
 * Copies the logged-in user's account details from carsNetworkFacade.countersLegacy into
 * userManager.loggedInUserManager on an IntentService worker thread, started through startService;
 * the intent's contents are never read.
 */
package com.belvibex.verticals.base.services

import android.content.Context
import android.content.Intent
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.rx.RxBus
import dagger.android.DaggerIntentService
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class UserDetailsSyncIntentService : DaggerIntentService("UserDetailsSyncIntentService") {

    @Inject
    lateinit var carsNetworkFacade: CarsNetworkFacade

    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var rxBus: RxBus

    override fun onHandleIntent(intent: Intent?) {

        try {
            // Any exception while reading or copying is swallowed, so fields assigned before the
            // failure keep their new values and the caller gets no error.
            carsNetworkFacade.countersLegacy.apply {
                userManager.loggedInUserManager.username = login
                userManager.loggedInUserManager.numericUserId = numericUserId
                userManager.loggedInUserManager.isDealer = isDealer
                userManager.loggedInUserManager.email = email
                userManager.loggedInUserManager.canUserPost = allowPosting
                userManager.loggedInUserManager.hasCallTracking = hasCallTracking

                // Only an empty loggedWith is replaced, so an existing login method is kept and
                // this marker is written just once.
                if (userManager.loggedInUserManager.loggedWith.isEmpty()) {
                    userManager.loggedInUserManager.loggedWith = AUTOLOGIN
                }
            }
        } catch (ignored: Exception) {
        }
    }

    companion object {
        private const val AUTOLOGIN = "autologin"

        @JvmStatic
        fun startService(context: Context) {
            context.startService(Intent(context, UserDetailsSyncIntentService::class.java))
        }
    }

}
