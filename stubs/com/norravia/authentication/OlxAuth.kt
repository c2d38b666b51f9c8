// Stand-in for the hosted login SDK (com.norravia.authentication): the interface its callers use.
package com.norravia.authentication

import android.content.Context

interface OlxAuth {
    fun login(context: Context, trackerSession: Map<String, String>, callback: OlxAuthCallback<OlxAuthCredentials>)
    fun logout(context: Context, trackerSession: Map<String, String>, callback: OlxAuthCallback<Unit>)
    fun getAuthStatus(callback: OlxAuthCallback<OlxAuthStatus>, trackerSession: Map<String, String> = emptyMap())
    fun forceRefresh(callback: OlxAuthCallback<OlxAuthCredentials>, trackerSession: Map<String, String> = emptyMap())
    fun hasValidCredentials(): Boolean
}
