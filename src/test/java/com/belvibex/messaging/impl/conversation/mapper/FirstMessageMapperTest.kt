/*
 * Checks how the first-message mapper turns an advert id, a message input and a chosen contact
 * reason into the GraphQL send input. The reason's id string is matched against the generated
 * ContactReason enum through ContactReasonsMapper. That mapper is built over Translator with the
 * application's resources, which the Robolectric runner provides.
 */
package com.belvibex.messaging.impl.conversation.mapper

import androidx.test.core.app.ApplicationProvider
import com.Translator
import com.apollographql.apollo3.api.Optional
import com.belvibex.graphql.type.ContactReason
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.impl.contactreason.ContactReasonsMapper
import com.belvibex.messaging.message.MessageInput
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirstMessageMapperTest {

    private val mapper = FirstMessageMapper(
        ContactReasonsMapper(Translator(ApplicationProvider.getApplicationContext<android.app.Application>().resources))
    )

    @Test
    fun `offer is sent with the advert and a known contact reason only`() {
        val input = mapper.toSendFirstMessageInput(
            "ad-1", MessageInput.First.Offer(offer = BigDecimal("1500"), body = "hi"), ContactReasonUIData("MAKE_OFFER", "x"),
        )
        assertEquals("ad-1", input.advertId)
        // The BigDecimal offer 1500 reaches the input as the Double 1500.0 wrapped in
        // Optional.present.
        assertEquals(Optional.present(1500.0), input.offer)
        assertEquals(Optional.present(ContactReason.MAKE_OFFER), input.contactReason)

        // An id with no matching enum entry, here NOPE, leaves the contact reason absent instead
        // of failing the whole mapping.
        val unknown = mapper.toSendFirstMessageInput("ad-1", MessageInput.First.Text("hi"), ContactReasonUIData("NOPE", "x"))
        assertEquals(Optional.Absent, unknown.contactReason)
    }
}
