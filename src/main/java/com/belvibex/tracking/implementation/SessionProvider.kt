package com.belvibex.tracking.implementation

import com.belvibex.tracking.annotation.TrackerSession

/** The current tracking session. */
interface SessionProvider {
    fun getSession(): TrackerSession
}
