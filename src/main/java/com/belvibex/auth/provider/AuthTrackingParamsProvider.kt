/*
 * Builds tracking parameters from the current TrackerSession. The session is serialized to JSON
 * with TrackerSessionSerializer, Base64-encoded, and exposed under the key "st".
 */
package com.belvibex.auth.provider

import com.belvibex.tracking.annotation.TrackerSession
import com.belvibex.tracking.implementation.SessionProvider

import javax.inject.Inject

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import kotlinx.serialization.json.Json

class AuthTrackingParamsProvider @Inject constructor(
    private val sessionProvider: SessionProvider,
) {
    /**
     * Computed on each read, so it reflects whatever session the SessionProvider returns at that
     * moment.
     */
    val trackerSession: Map<String, String> get() {
        return mapOf(SESSION_TRACKER to sessionProvider.getSession().toJsonBase64())
    }

    companion object {
        private const val SESSION_TRACKER = "st"
    }
}

@OptIn(ExperimentalEncodingApi::class)
fun TrackerSession.toJsonBase64(): String {
    // If serialization or encoding fails, the value becomes an empty string, so the map always
    // holds the "st" key.
    return runCatching {
        Base64.encode(Json.encodeToString(TrackerSessionSerializer, this).toByteArray())
    }.getOrDefault("")
}
