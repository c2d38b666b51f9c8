/*
 * Hosts a conversation screen: callers build the launch intent through the companion, and on first
 * creation the activity reads the conversation and ad ids from the extras and adds a
 * ConversationFragment into its container.
 */
package com.belvibex.messaging.ui.conversation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.miratra.addFragment
import com.belvibex.messaging.ui.R
import dagger.android.support.DaggerAppCompatActivity

class ConversationActivity : DaggerAppCompatActivity() {

    companion object {
        private const val ID = "conversation_id"
        private const val AD_ID = "conversation_ad_id"

        fun getIntent(context: Context, id: String?, adId: String? = null): Intent =
            Intent(context, ConversationActivity::class.java)
                .putExtra(ID, id)
                .putExtra(AD_ID, adId)

        @JvmStatic
        fun start(context: Context, id: String?, adId: String? = null) {
            context.startActivity(getIntent(context, id, adId))
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.conversation_activity)

        // Skipping this on restore avoids adding a second fragment, since the system recreates the
        // existing one.
        if (savedInstanceState == null) {
            val id = intent.getStringExtra(ID)
            val adId = intent.getStringExtra(AD_ID)
            // A missing ad id becomes an empty string, while the conversation id may stay null.
            addFragment(ConversationFragment.create(id, adId ?: ""), R.id.container)
        }
    }
}
