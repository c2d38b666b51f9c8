/*
 * Serializes a TrackerSession as a flat string map with keys "s" and "sl", using the built-in
 * String-to-String map serializer in both directions. Its descriptor copies the map's structure
 * under the serial name "AuthTrackerSession".
 */
package com.belvibex.auth.provider

import com.belvibex.tracking.annotation.TrackerSession

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TrackerSessionSerializer : KSerializer<TrackerSession> {

    private const val KEY_SESSION = "s"
    private const val KEY_SESSION_LONG = "sl"

    private val delegateSerializer: KSerializer<Map<String, String>> = MapSerializer(String.serializer(), String.serializer())
    /**
     * Reusing the delegate's descriptor keeps the encoded shape identical to a plain map while
     * giving the type its own serial name.
     */
    override val descriptor: SerialDescriptor = SerialDescriptor("AuthTrackerSession", delegateSerializer.descriptor)

    override fun deserialize(decoder: Decoder): TrackerSession {
        val map = decoder.decodeSerializableValue(delegateSerializer)
        // A missing key decodes to an empty string, so a payload without "sl" still yields a
        // TrackerSession instead of failing.
        return TrackerSession(
            session = map[KEY_SESSION].orEmpty(),
            sessionLong = map[KEY_SESSION_LONG].orEmpty()
        )
    }

    override fun serialize(encoder: Encoder, value: TrackerSession) {
        // For example, session "a" and sessionLong "b" encode to JSON as {"s":"a","sl":"b"},
        // keeping the mapOf insertion order.
        encoder.encodeSerializableValue(
            delegateSerializer,
            mapOf(
                KEY_SESSION to value.session,
                KEY_SESSION_LONG to value.sessionLong
            )
        )
    }
}
