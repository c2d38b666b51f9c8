/*
 * Tracks the signed-in user for the legacy screens. Whether anyone is signed in comes from
 * AuthManager's viewer. The account details persist in a private SharedPreferences file through
 * LoggedInUserManager, while Counters and Session live only in memory. deleteUserInfo resets all
 * of these together and sets the list type back to the country default. Session is an inner class,
 * so saveUnreadAnswers also updates the outer Counters and setLoginSource writes into the
 * persisted details.
 */
package com.belvibex.verticals.base.logic

import android.content.Context
import android.content.SharedPreferences
import com.belvibex.auth.AuthManager
import com.belvibex.verticals.base.data.net.responses.CountersResponse
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.common.featureflag.FeatureFlag
import java.util.UUID

/**
 * The signed-in user as the legacy screens see it: whether someone is signed in (from
 * [AuthManager]), the stored account details ([LoggedInUserManager]), the account counters and the
 * chosen list type.
 */
open class UserManager(
    private val context: Context,
    private val featureFlag: FeatureFlag,
    private val authManager: AuthManager
) {

    /**
     * Every LoggedInUserManager opens the same preferences file, so separate UserManager instances
     * read and write the same stored details.
     */
    val loggedInUserManager: LoggedInUserManager = LoggedInUserManager(context.applicationContext)

    val counters: Counters = Counters()

    val session: Session = Session()

    /**
     * Only AuthManager decides this; the stored account details are not consulted and stay until
     * deleteUserInfo or clear removes them.
     */
    fun isUserLogged(): Boolean = authManager.getViewer() != null

    /**
     * Forgets the signed-in user's details and counters and goes back to the country's list type.
     */
    fun deleteUserInfo(appConfig: AppConfig) {
        // Empties the whole LoggedInUser file, so every account field reads its getter default
        // afterwards: null, false or an empty string.
        loggedInUserManager.clear()
        counters.count = 0
        session.unreadAnswers = 0
        // Session.counters has a private setter, so passing null to saveCounters is the way to
        // drop the counters from outside Session.
        session.saveCounters(null)
        setListType(context, appConfig.country.defaultListType)
    }

    /**
     * The account details of the signed-in user, kept between app runs.
     */
    class LoggedInUserManager(context: Context) {
        /**
         * Writes below use apply, which updates the in-memory values at once and saves to disk in
         * the background, so a getter right after a setter sees the new value.
         */
        private val preferences: SharedPreferences =
            context.getSharedPreferences(PREFERENCES_LOGGED_IN_USER, Context.MODE_PRIVATE)

        var username: String?
            get() = preferences.getString(KEY_USERNAME, null)
            set(value) = preferences.edit().putString(KEY_USERNAME, value).apply()

        var numericUserId: String?
            get() = preferences.getString(KEY_NUMERIC_USER_ID, null)
            set(value) = preferences.edit().putString(KEY_NUMERIC_USER_ID, value).apply()

        /**
         * Null until the account type is known.
         */
        var isDealer: Boolean?
            get() = if (preferences.contains(KEY_IS_DEALER)) preferences.getBoolean(KEY_IS_DEALER, false) else null
            set(value) {
                // Removing the key is what makes the getter return null again; contains tells
                // "unknown" apart from a stored false.
                if (value == null) {
                    preferences.edit().remove(KEY_IS_DEALER).apply()
                } else {
                    preferences.edit().putBoolean(KEY_IS_DEALER, value).apply()
                }
            }

        var email: String?
            get() = preferences.getString(KEY_EMAIL, null)
            set(value) = preferences.edit().putString(KEY_EMAIL, value).apply()

        var canUserPost: Boolean
            get() = preferences.getBoolean(KEY_CAN_USER_POST, false)
            set(value) = preferences.edit().putBoolean(KEY_CAN_USER_POST, value).apply()

        var hasCallTracking: Boolean
            get() = preferences.getBoolean(KEY_HAS_CALL_TRACKING, false)
            set(value) = preferences.edit().putBoolean(KEY_HAS_CALL_TRACKING, value).apply()

        /**
         * How the user signed in; empty when unknown.
         */
        var loggedWith: String
            get() = preferences.getString(KEY_LOGGED_WITH, "") ?: ""
            set(value) = preferences.edit().putString(KEY_LOGGED_WITH, value).apply()

        /**
         * Has the same effect as assigning isDealer, so null also forgets the account type.
         */
        fun setIsDealer(isDealer: Boolean?) {
            this.isDealer = isDealer
        }

        /**
         * An unknown account type (null) counts as not a dealer.
         */
        fun isUserDealer(): Boolean = isDealer == true

        fun hasRanking(): Boolean = preferences.getBoolean(KEY_HAS_RANKING, false)

        fun setHasRanking(hasRanking: Boolean) = preferences.edit().putBoolean(KEY_HAS_RANKING, hasRanking).apply()

        fun hasRankingByPrice(): Boolean = preferences.getBoolean(KEY_HAS_RANKING_BY_PRICE, false)

        fun setHasRankingByPrice(hasRankingByPrice: Boolean) =
            preferences.edit().putBoolean(KEY_HAS_RANKING_BY_PRICE, hasRankingByPrice).apply()

        fun hasPriceRecommendation(): Boolean = preferences.getBoolean(KEY_HAS_PRICE_RECOMMENDATION, false)

        fun setHasPriceRecommendation(hasPriceRecommendation: Boolean) =
            preferences.edit().putBoolean(KEY_HAS_PRICE_RECOMMENDATION, hasPriceRecommendation).apply()

        fun clear() {
            preferences.edit().clear().apply()
        }
    }

    /**
     * The number of unread messages shown on the account.
     */
    class Counters {
        /**
         * Volatile makes a plain assignment from one thread visible to reads on other threads; the
         * field has no other locking.
         */
        @Volatile
        var count: Int = 0
    }

    /**
     * What the legacy sign-in screens record about the current session: the account counters, the
     * unread answers, how the user signed in and the sign-in events seen.
     */
    inner class Session {
        @Volatile
        var counters: CountersResponse? = null
            /**
             * saveCounters is the only writer.
             */
            private set

        @Volatile
        var unreadAnswers: Int = 0

        /**
         * Guarded by locking on the list itself in logEvent and getEvents.
         */
        private val events = ArrayList<String>()

        fun saveCounters(countersResponse: CountersResponse?) {
            counters = countersResponse
        }

        fun saveUnreadAnswers(unreadAnswers: Int) {
            this.unreadAnswers = unreadAnswers
            // The qualifier is needed because inside Session, counters names Session's own
            // CountersResponse property. This keeps the outer count equal to unreadAnswers.
            this@UserManager.counters.count = unreadAnswers
        }

        fun setLoginSource(loginSource: String) {
            // Unlike the rest of Session, this value is written to the preferences file and
            // survives app restarts.
            loggedInUserManager.loggedWith = loginSource
        }

        fun logEvent(event: String) {
            synchronized(events) { events.add(event) }
        }

        /**
         * Returns a copy made under the lock, so callers can iterate it while other threads keep
         * logging events.
         */
        fun getEvents(): List<String> = synchronized(events) { ArrayList(events) }
    }

    companion object {
        private const val PREFERENCES_LOGGED_IN_USER = "LoggedInUser"
        private const val KEY_USERNAME = "username"
        private const val KEY_NUMERIC_USER_ID = "numericUserId"
        private const val KEY_IS_DEALER = "isDealer"
        private const val KEY_EMAIL = "email"
        private const val KEY_CAN_USER_POST = "canUserPost"
        private const val KEY_HAS_CALL_TRACKING = "hasCallTracking"
        private const val KEY_LOGGED_WITH = "loggedWith"
        private const val KEY_HAS_RANKING = "hasRanking"
        private const val KEY_HAS_RANKING_BY_PRICE = "hasRankingByPrice"
        private const val KEY_HAS_PRICE_RECOMMENDATION = "hasPriceRecommendation"
        /**
         * The same key ParamFieldsController reads the list type with.
         */
        private const val KEY_LIST_TYPE = "ListType"
        private const val KEY_DEVICE_TOKEN = "DeviceToken"

        /**
         * Falls back to the country's default list type when no list type has been stored.
         */
        @JvmStatic
        fun getListType(context: Context, appConfig: AppConfig): Int =
            SharedPreferencesOperations.getInstance(context).getInteger(KEY_LIST_TYPE, appConfig.country.defaultListType)

        @JvmStatic
        fun setListType(context: Context, listType: Int) {
            SharedPreferencesOperations.getInstance(context).storeValue(KEY_LIST_TYPE, listType)
        }

        /**
         * An id of this installation, made once and kept.
         */
        @JvmStatic
        @Synchronized
        fun getDeviceToken(context: Context?): String {
            // Although the parameter is nullable, a null context throws IllegalArgumentException
            // here.
            val preferences = SharedPreferencesOperations.getInstance(requireNotNull(context))
            val stored = preferences.getString(KEY_DEVICE_TOKEN, null)
            // An empty stored token counts as missing and is replaced with a new one.
            if (!stored.isNullOrEmpty()) {
                return stored
            }
            // The companion-level @Synchronized covers both the read and the store, so two threads
            // in one process cannot create two different tokens.
            val token = UUID.randomUUID().toString()
            preferences.storeValue(KEY_DEVICE_TOKEN, token, true)
            return token
        }
    }
}
