/*
 * Tells registered listeners when a connectivity broadcast reports that the network is gone; it
 * never signals that the network has come back. Listeners are kept in a companion-level list
 * shared by every receiver instance. Callers add them and must remove them again, or they stay
 * referenced.
 */
package com.belvibex.verticals.base.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.belvibex.verticals.base.utils.util.connection.ConnectivityResolver

class NetworkStateReceiver : BroadcastReceiver() {

    /**
     * The network counts as down only when the resolver reports no connection and the broadcast
     * carries a true "noConnectivity" extra.
     */
    private fun isNetworkAvailable(context: Context, intent: Intent): Boolean =
        ConnectivityResolver.isConnected(context) || !intent.getBooleanExtra("noConnectivity", false)

    private fun notifyStateToAll(context: Context, intent: Intent) {
        // A listener added twice is called twice. Adding or removing listeners from inside a
        // callback would modify the list during this loop.
        for (listener in listeners)
            sendNetworkStateUpdate(listener!!, context, intent)
    }

    private fun sendNetworkStateUpdate(
        networkStateReceiverListener: NetworkStateReceiverListener,
        context: Context,
        intent: Intent) {
        if (!isNetworkAvailable(context, intent))
            networkStateReceiverListener.networkUnavailable()
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Broadcasts with no extras are ignored, since the "noConnectivity" flag could not be read
        // from them.
        if (intent?.extras != null) notifyStateToAll(context, intent)
    }

    companion object {
        private val listeners = ArrayList<NetworkStateReceiverListener?>()

        fun addListener(networkStateReceiverListener: NetworkStateReceiverListener?) {
            // Nulls are filtered here, which keeps the !! in notifyStateToAll from failing.
            if (networkStateReceiverListener != null)
                listeners.add(networkStateReceiverListener)
        }

        fun removeListener(networkStateReceiverListener: NetworkStateReceiverListener?) {
            if (listeners.isNotEmpty() && networkStateReceiverListener != null)
                // remove drops only the first matching entry, so a duplicate registration stays in
                // the list.
                listeners.remove(networkStateReceiverListener)
        }
    }
}
