// Stand-in for the hosted login SDK's entry point. There is no identity provider in this build: the
// session lives in local preferences. It is logged out until a sign-in is staged with stageLogin
// (as the browser flow would return it); login then completes with those credentials.
package com.norravia.authentication.wiring

import android.content.Context
import com.norravia.authentication.OlxAuth
import com.norravia.authentication.OlxAuthCallback
import com.norravia.authentication.OlxAuthConfig
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.OlxAuthException
import com.norravia.authentication.OlxAuthStatus

object OlxAuthProvider {

    @Volatile
    private var staged: OlxAuthCredentials? = null

    fun configure(context: Context, config: OlxAuthConfig): OlxAuth = LocalOlxAuth(context.applicationContext, config)

    /** The credentials the next login returns, as if the user had finished the browser flow. */
    fun stageLogin(credentials: OlxAuthCredentials?) {
        staged = credentials
    }

    private class LocalOlxAuth(context: Context, private val config: OlxAuthConfig) : OlxAuth {
        private val prefs = context.getSharedPreferences("olx_auth_" + config.client_id, Context.MODE_PRIVATE)

        private fun stored(): OlxAuthCredentials? {
            val id = prefs.getString(ID, null) ?: return null
            val access = prefs.getString(ACCESS, null) ?: return null
            return OlxAuthCredentials(id, access, prefs.getString(REFRESH, null))
        }

        private fun store(credentials: OlxAuthCredentials?) {
            prefs.edit().apply {
                if (credentials == null) clear() else {
                    putString(ID, credentials.idToken)
                    putString(ACCESS, credentials.accessToken)
                    putString(REFRESH, credentials.refreshToken)
                }
            }.apply()
        }

        override fun login(context: Context, trackerSession: Map<String, String>, callback: OlxAuthCallback<OlxAuthCredentials>) {
            val credentials = staged
            if (credentials == null) {
                callback.onError(OlxAuthException.UserCanceled("Login was not completed"))
                return
            }
            staged = null
            store(credentials)
            callback.onSuccess(credentials)
        }

        override fun logout(context: Context, trackerSession: Map<String, String>, callback: OlxAuthCallback<Unit>) {
            store(null)
            callback.onSuccess(Unit)
        }

        override fun getAuthStatus(callback: OlxAuthCallback<OlxAuthStatus>, trackerSession: Map<String, String>) {
            val credentials = stored()
            callback.onSuccess(if (credentials == null) OlxAuthStatus.Unauthenticated else OlxAuthStatus.Authenticated(credentials))
        }

        override fun forceRefresh(callback: OlxAuthCallback<OlxAuthCredentials>, trackerSession: Map<String, String>) {
            val credentials = stored()
            if (credentials?.refreshToken == null) {
                callback.onError(OlxAuthException.CredentialsInvalidError("No session to refresh"))
            } else {
                callback.onSuccess(credentials)
            }
        }

        override fun hasValidCredentials(): Boolean = stored() != null

        private companion object {
            const val ID = "id_token"
            const val ACCESS = "access_token"
            const val REFRESH = "refresh_token"
        }
    }
}
