/*
 * Holds a pair of session identifier strings as one value.
 */
package com.belvibex.tracking.annotation

data class TrackerSession(val session: String, val sessionLong: String)
