// Stand-in for the plush push SDK: receives each FCM message as a Bundle.
package com.solrarel.plush.fcm.events.listeners

import android.content.Context
import android.os.Bundle

interface FcmMessageListener {
    fun onFcmMessageEvent(context: Context, bundle: Bundle)
}
