package com.belvibex.verticals.base.utils.util

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Small checks shared by the screens.
 */
object ObjectUtils {

    @JvmStatic
    fun isNull(any: Any?): Boolean = any == null

    @JvmStatic
    fun isNotNull(any: Any?): Boolean = any != null

    /** True while the activity is being recreated for a configuration change (rotation ...). */
    @JvmStatic
    fun isChangingConfigurations(activity: Activity?): Boolean = activity?.isChangingConfigurations == true

    /** True when the device has a network connection to the internet. */
    @JvmStatic
    fun isOnline(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The app's version name, empty when it cannot be read. */
    @JvmStatic
    fun getAppVersion(context: Context): String = CarsUtils.obtainAppVersion(context) ?: ""
}
