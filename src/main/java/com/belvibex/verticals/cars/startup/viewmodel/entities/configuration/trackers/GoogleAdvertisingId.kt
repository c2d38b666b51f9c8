/*
 * Fetches the device's advertising ID from Google Play services on a background thread and caches
 * it in shared preferences under one key, which getAdvertisingId later reads. fetchAndStore does
 * the lookup only when Play services report SUCCESS. Retrieval turns a null ID or any exception
 * into an empty string, and the store step skips blank values, so a failed fetch keeps whatever ID
 * was stored before. getAdvertisingId only reads preferences and returns null until some fetch has
 * stored a value, so fetchAndStore has to run first.
 */
package com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.trackers

import android.content.Context
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations
import com.belvibex.verticals.base.utils.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Manager class for device Google Advertising Id
 */
object GoogleAdvertisingId {

    /**
     * Preference key shared by setAdvertisingId and getAdvertisingId; renaming it would hide IDs
     * already stored under the old key.
     */
    private const val GOOGLE_ADVERTISING_ID = "google_advertising_id"

    internal val TAG = GoogleAdvertisingId::class.java.simpleName

    /**
     * Checks whether current device has the google play services installed and available
     */
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val resultCode =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        // Any other status, such as services missing or needing an update, counts as unavailable.
        return resultCode == ConnectionResult.SUCCESS
    }

    /**
     * Fetch fresh google advertising id (it doesn't check if it's already stored).
     */
    fun fetchAndStore(context: Context) {
        // Without Play services nothing is fetched or stored, so readers keep getting the
        // previously stored value or null.
        if (!isGooglePlayServicesAvailable(context)) {
            return
        }
        // This composite holds only this one subscription and is disposed on completion or error,
        // which ends it.
        val disposable = CompositeDisposable()
        // fromCallable emits one value and then completes; subscribeOn runs both retrieval and
        // storing on an io thread, and observeOn moves only the error and completion handling to
        // the main thread.
        Observable.fromCallable { retrieveGoogleAdvertisingIdFromSystem(context) }
            .subscribeOn(Schedulers.io())
            .doOnNext { gaId: String -> storeGoogleAdvertisingIdFromSystem(context,gaId) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { t: Throwable ->
                disposable.dispose()
                Log.v(TAG, "fetchAndStore error " + t.message)
            }
            .doOnComplete { disposable.dispose() }
            .subscribe()
            .addTo(disposable)
    }

    /**
     * Fetches google advertising id from system.
     */
    private fun retrieveGoogleAdvertisingIdFromSystem(context: Context): String {
        // getAdvertisingIdInfo is a blocking call, which is why fetchAndStore runs it on an io
        // thread.
        return try {
            val gaId: String? = AdvertisingIdClient.getAdvertisingIdInfo(context).id
            // A null ID is logged and replaced by an empty string, because also returns its
            // receiver.
            gaId ?: "".also {
                Log.e(TAG, "Unable to get Advertising ID from system")
            }
        } catch (exception: Exception) {
            // Exceptions are not rethrown, so the stream always gets a string and a blank one
            // means failure.
            Log.e(TAG, "Unable to get Advertising ID from system", exception)
            ""
        }
    }

    /**
     * Store google advertising id obtained from the system in shared preferences
     */
    internal fun storeGoogleAdvertisingIdFromSystem(context: Context, googleAdvertisingId: String) {
        Log.d(TAG, "GoogleAdvertisingId from system=$googleAdvertisingId")
        // Blank results from failed retrieval are not written, so they never overwrite a good
        // stored ID.
        if (googleAdvertisingId.isNotBlank()) {
            setAdvertisingId(context, googleAdvertisingId)
        }
    }

    /**
     * Stores google advertising id in shared preferences.
     */
    private fun setAdvertisingId(context: Context, gaid: String) {
        val operations: SharedPreferencesOperations =
            SharedPreferencesOperations.getInstance(context)
        // Overwrites any earlier value stored under the key.
        operations.storeValue(GOOGLE_ADVERTISING_ID, gaid, false)
    }

    /**
     * Get stored google advertising id.
     */
    fun getAdvertisingId(context: Context): String? {
        // The preference is read twice, once for the log and once for the result; the null default
        // means nothing has been stored yet.
        Log.d(
            TAG, "Google Advertising Id stored=${
                SharedPreferencesOperations.getInstance(context).getString(GOOGLE_ADVERTISING_ID,
                    null)}")
        return SharedPreferencesOperations.getInstance(context).getString(GOOGLE_ADVERTISING_ID,
            null)
    }
}
