// Stand-in for the plush push SDK: builds the extras of a push made on the device.
package com.solrarel.plush.push.builder

import android.os.Bundle
import com.solrarel.plush.model.PushExtras

class DefaultPushBuilder(
    private val pushId: String,
    private val title: String,
    private val message: String,
    private val style: String = "basic_push",
    private val channelId: String? = null,
) {
    fun build(): PushExtras = PushExtras(
        Bundle().apply {
            putString(PushExtras.PUSH_ID, pushId)
            putString(PushExtras.TITLE, title)
            putString(PushExtras.MESSAGE, message)
            putString(PushExtras.STYLE, style)
            channelId?.let { putString(PushExtras.CHANNEL_ID, it) }
        }
    )
}
