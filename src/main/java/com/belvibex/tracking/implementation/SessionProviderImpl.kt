package com.belvibex.tracking.implementation

import com.belvibex.tracking.annotation.TrackerSession
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager

/**
 * Reads the Ninja session value ("sessionLong-counter-session-counter"); both parts are empty
 * until Ninja has tracked its first event.
 */
class SessionProviderImpl : SessionProvider {
    override fun getSession(): TrackerSession {
        val parts = PreferencesManager.getSessionValue().orEmpty().split("-")
        return TrackerSession(
            session = parts.getOrNull(2).orEmpty(),
            sessionLong = if (parts.size > 2) parts[0] else "",
        )
    }
}
