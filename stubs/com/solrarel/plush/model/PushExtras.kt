// Stand-in for the plush push SDK: the data of one push, as a Bundle.
package com.solrarel.plush.model

import android.os.Bundle

class PushExtras(val pushBundle: Bundle) {
    val pushId: String? get() = pushBundle.getString(PUSH_ID)
    val title: String? get() = pushBundle.getString(TITLE)
    val message: String? get() = pushBundle.getString(MESSAGE)
    val style: String? get() = pushBundle.getString(STYLE)
    val channelId: String? get() = pushBundle.getString(CHANNEL_ID)
    val actionKey: String? get() = pushBundle.getString(ACTION_KEY)

    companion object {
        const val PUSH_ID = "push_id"
        const val TITLE = "title"
        const val MESSAGE = "message"
        const val STYLE = "style"
        const val CHANNEL_ID = "channel_id"
        const val ACTION_KEY = "actionKey"
    }
}
