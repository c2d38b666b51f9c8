/*
 * Lists the message form steps, each with the name it reports when tracked.
 */
package com.belvibex.messaging.ui.conversation

import com.belvibex.tracking.annotation.TrackingEnumParam

enum class MessageFormStep(
    override val trackingName: String,
    ) : TrackingEnumParam {
    MESSAGE("message"),
    REASONS("reasons"),
}
