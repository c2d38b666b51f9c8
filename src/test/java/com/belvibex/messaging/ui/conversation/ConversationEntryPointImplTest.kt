/*
 * Checks that starting the conversation entry point with New arguments for an ad id launches
 * ConversationActivity from the given activity, carrying that ad id and no conversation id.
 */
package com.belvibex.messaging.ui.conversation

import android.app.Activity
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPointArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationEntryPointImplTest {

    /**
     * A bare Robolectric activity, created and resumed by setup, acts as the launcher whose
     * started intents its shadow records.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aChatStartedFromAnAdvertOpensTheConversationScreenForThatAdvert() {
        ConversationEntryPointImpl().start(ConversationEntryPointArgs.New(activity, "6100000003"))

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, intent.component?.className)
        // A chat started from an ad has no conversation yet, so the conversation id extra stays
        // absent.
        assertNull(intent.getStringExtra("conversation_id"))
        assertEquals("6100000003", intent.getStringExtra("conversation_ad_id"))
    }
}
