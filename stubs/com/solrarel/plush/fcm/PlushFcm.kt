// Stand-in for the plush push SDK's FCM entry: keeps the push token and hands messages to the
// registered FcmMessageListener (PlushFcmMessageListener unless another is set).
package com.solrarel.plush.fcm

import android.content.Context
import android.os.Bundle
import com.solrarel.plush.Plush
import com.solrarel.plush.PlushFcmMessageListener
import com.solrarel.plush.fcm.events.listeners.FcmMessageListener

object PlushFcm {
    const val MESSAGE_ID = "message_id"

    @JvmStatic
    var messageListener: FcmMessageListener = PlushFcmMessageListener()

    @JvmStatic
    fun onNewToken(context: Context, token: String) {
        Plush.saveFcmToken(context, token)
    }

    @JvmStatic
    fun onMessageReceived(context: Context, data: MutableMap<String, String>, messageId: String?) {
        val bundle = Bundle()
        data.forEach { (key, value) -> bundle.putString(key, value) }
        messageId?.let { bundle.putString(MESSAGE_ID, it) }
        messageListener.onFcmMessageEvent(context, bundle)
    }
}
