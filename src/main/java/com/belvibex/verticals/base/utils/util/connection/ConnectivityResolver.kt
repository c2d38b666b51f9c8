/*
 * Answers from the active network's capabilities; any missing piece gives false.
 */
package com.belvibex.verticals.base.utils.util.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether the device has a network connection that reaches the internet.
 */
object ConnectivityResolver {

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        // False when there is no connectivity service, no active network, or no capabilities for
        // it.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return false
        // The internet capability says the network should reach the internet, not that a
        // connection was verified.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
