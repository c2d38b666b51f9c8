package com.belvibex.auth

import android.content.Context
import android.webkit.CookieManager
import com.belvibex.auth.di.AuthCoroutineScope
import com.belvibex.auth.exception.AuthExceptionMapper
import com.belvibex.auth.logout.LogoutService
import com.belvibex.auth.provider.AuthTrackingParamsProvider
import com.belvibex.auth.viewer.Viewer
import com.belvibex.auth.viewer.ViewerMapper
import com.belvibex.auth.viewer.ViewerService
import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.Result
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.infrastructure.LoggerInterface
import com.belvibex.infrastructure.notifications.FirebaseService
import com.solrarel.plush.Plush
import com.norravia.authentication.OlxAuth
import com.norravia.authentication.OlxAuthCallback
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.OlxAuthException
import com.norravia.authentication.OlxAuthStatus
import com.syletia.laquesis.main.Laquesis
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the app's session state (token storage, cookies, tracking flags, the cached viewer and
 * experiment user id) in step with the auth status that olxAuth reports. Every public call goes
 * through an olxAuth callback. Any work that needs a coroutine is launched on the injected scope,
 * so results reach callers asynchronously.
 */
class AuthManagerImpl @Inject constructor(
    private val olxAuth: OlxAuth,
    private val authTrackingParamsProvider: AuthTrackingParamsProvider,
    private val logger: LoggerInterface,
    private val logoutService: LogoutService,
    private val viewerService: ViewerService,
    private val authExceptionMapper: AuthExceptionMapper,
    private val viewerMapper: ViewerMapper,
    private val firebaseService: FirebaseService,
    private val tokenStorage: TokenStorage,
    private val keyValueStorage: KeyValueStorage,
    private val authEventListener: AuthEventListener,
    @AuthCoroutineScope private val scope: CoroutineScope
) : AuthManager {

    /**
     * Last known viewer, read and written from olxAuth callbacks and from coroutines on the scope.
     * It is the fallback when the status lookup or the viewer request fails, so clearing it
     * removes that fallback.
     */
    private val viewer = AtomicReference<Viewer?>(null)

    /**
     * Sent only after a successful init or login, and only after the caller's callback has already
     * been invoked.
     */
    private suspend fun sendNotificationsToken() {
        val token = Plush.getFcmToken()
        firebaseService.sendTokenToBackend(token)
    }

    /**
     * Web cookies are wiped on every call, whether logging in or out, so no cookie from an earlier
     * session survives. A null value means signed out and clears the stored tokens; any other
     * value replaces them.
     */
    private fun updateCookies(credentials: OlxAuthCredentials?) {
        CookieManager.getInstance().removeAllCookies(null)

        if (credentials == null) {
            tokenStorage.clear()
        } else {
            tokenStorage.save(
                TokenStorage.AuthTokens(
                    TokenStorage.IdToken(credentials.idToken),
                    TokenStorage.AccessToken(credentials.accessToken),
                    TokenStorage.RefreshToken(credentials.refreshToken ?: "")
                )
            )
        }
    }

    /**
     * A null viewer logs the experiment library out; otherwise the viewer's numeric id becomes its
     * user id.
     */
    private fun updateLaquesis(viewer: Viewer?) {
        if (viewer == null) {
            Laquesis.logOut()
        } else {
            Laquesis.setUserId(viewer.numericId)
        }
    }

    /**
     * Writes one of two fixed values under the same key, so the last call always decides the
     * tracked state.
     */
    private fun updateLoggedInForTracking(isLoggedIn: Boolean) {
        if (isLoggedIn) {
            keyValueStorage.put("auth_key_logged_with", "logged_in")
        } else {
            keyValueStorage.put("auth_key_logged_with", "unlogged")
        }
    }

    /**
     * Stores the tokens and marks the user as logged in before the viewer request, so that request
     * runs with the new credentials already in place.
     */
    private suspend fun updateViewerForCredentials(credentials: OlxAuthCredentials?): Viewer? {
        updateCookies(credentials)
        updateLoggedInForTracking(isLoggedIn = true)
        // If the request fails, the cached viewer is remapped with the new credentials. With no
        // cached viewer, the result is null, and that null is then cached as well.
        val viewer = when (val result = viewerService.getViewer(credentials)) {
            is Result.Error -> this.viewer.get()?.let {
                viewerMapper.map(
                    it,
                    credentials
                )
            }
            is Result.Success -> result.data
        }.apply {
            this@AuthManagerImpl.viewer.set(this)
        }
        updateLaquesis(viewer)
        return viewer
    }

    /**
     * Resets local state only and does not contact olxAuth. Listeners get SessionCleared after the
     * viewer, experiment user, cookies, tokens and tracking flag have all been reset.
     */
    override fun clearSession() {
        viewer.set(null)
        updateLaquesis(null)
        updateCookies(null)
        updateLoggedInForTracking(isLoggedIn = false)

        authEventListener.onEvent(AuthEvent.SessionCleared)
    }

    override fun fetchViewer(callback: AuthManagerCallback<Viewer?>) {
        olxAuth.getAuthStatus(object : OlxAuthCallback<OlxAuthStatus> {
            // The error reaches the caller only when nothing is cached. Otherwise the stale viewer
            // is returned as a success.
            override fun onError(exception: OlxAuthException) {
                logger.logException(exception)

                val previousViewer = viewer.get()
                if (previousViewer == null) {
                    callback.onError(authExceptionMapper.map(exception))
                } else {
                    callback.onSuccess(previousViewer)
                }
            }

            // Only the Authenticated and Unauthenticated statuses are handled. For any other
            // status the callback is never invoked.
            override fun onSuccess(data: OlxAuthStatus) {
                if (data is OlxAuthStatus.Authenticated) {
                    scope.launch {
                        val freshViewer = updateViewerForCredentials(data.credentials)
                        callback.onSuccess(freshViewer)
                    }
                } else if (data == OlxAuthStatus.Unauthenticated) {
                    callback.onSuccess(null)
                }
            }
        }, authTrackingParamsProvider.trackerSession)
    }

    /**
     * When credentials are not valid this starts init without a callback and returns immediately.
     * The value returned is the viewer cached at call time, so it may not reflect what init later
     * produces.
     */
    override fun getViewer(): Viewer? {
        if (!olxAuth.hasValidCredentials()) {
            init()
        }
        return viewer.get()
    }

    /**
     * Performs the initial call to setup the credentials and the viewer.
     * If it fails we clear the session
     */
    override fun init(callback: AuthManagerCallback<Viewer?>?) {
        olxAuth.getAuthStatus(object : OlxAuthCallback<OlxAuthStatus> {
            // The caller hears about the error before the session is cleared, and clearing then
            // also emits SessionCleared.
            override fun onError(exception: OlxAuthException) {
                logger.logException(exception)
                callback?.onError(authExceptionMapper.map(exception))
                clearSession()
            }

            override fun onSuccess(data: OlxAuthStatus) {
                if (data is OlxAuthStatus.Authenticated) {
                    scope.launch {
                        val freshViewer = updateViewerForCredentials(data.credentials)
                        authEventListener.onEvent(AuthEvent.AuthInit(data))
                        callback?.onSuccess(freshViewer)
                        sendNotificationsToken()
                    }
                } else if (data == OlxAuthStatus.Unauthenticated) {
                    // AuthInit is emitted before clearSession, so listeners see it ahead of
                    // SessionCleared.
                    authEventListener.onEvent(AuthEvent.AuthInit(data))
                    clearSession()
                    callback?.onSuccess(null)
                }
            }
        }, authTrackingParamsProvider.trackerSession)
    }

    override fun login(context: Context, callback: AuthManagerCallback<Viewer?>) {
        olxAuth.login(
            context,
            authTrackingParamsProvider.trackerSession,
            object : OlxAuthCallback<OlxAuthCredentials> {
                override fun onError(exception: OlxAuthException) {
                    logger.logException(exception)
                    callback.onError(authExceptionMapper.map(exception))
                }

                override fun onSuccess(data: OlxAuthCredentials) {
                    // Order inside the coroutine: session state is updated, the caller is
                    // notified, UserLoggedIn is emitted, and only then is the notification token
                    // sent.
                    scope.launch {
                        val freshViewer = updateViewerForCredentials(data)
                        callback.onSuccess(freshViewer)
                        authEventListener.onEvent(AuthEvent.UserLoggedIn)
                        sendNotificationsToken()
                    }
                }
            }
        )
    }

    override fun logout(context: Context, callback: AuthManagerCallback<Unit>) {
        // Local state is cleared and UserLoggedOut is emitted before the remote logout starts, so
        // the app counts as logged out even if that call fails.
        clearSession()

        authEventListener.onEvent(AuthEvent.UserLoggedOut)

        olxAuth.logout(
            context,
            authTrackingParamsProvider.trackerSession,
            object : OlxAuthCallback<Unit> {
                // The local session stays cleared even when the remote logout fails.
                override fun onError(exception: OlxAuthException) {
                    logger.logException(exception)
                    callback.onError(authExceptionMapper.map(exception))
                    // The logout notification is sent whether the remote logout fails or succeeds.
                    scope.launch {
                        logoutService.notifyLogout()
                    }
                }

                override fun onSuccess(data: Unit) {
                    callback
                        .onSuccess(data)
                    scope.launch {
                        logoutService.notifyLogout()
                    }
                }
            }
        )
    }

    /**
     * Forces olxAuth to renew its credentials instead of reading the current status.
     */
    override fun refresh(callback: AuthManagerCallback<Viewer?>) {
        olxAuth.forceRefresh(object : OlxAuthCallback<OlxAuthCredentials> {
            // Unlike init, a failed refresh does not clear the session. Cached tokens and the
            // viewer are left as they are, and only RefreshFailed is emitted.
            override fun onError(exception: OlxAuthException) {
                logger.logException(exception)
                callback.onError(authExceptionMapper.map(exception))

                authEventListener.onEvent(AuthEvent.RefreshFailed)
            }

            // RefreshSuccessful is emitted after the caller already has the new viewer.
            override fun onSuccess(data: OlxAuthCredentials) {
                scope.launch {
                    val freshViewer = updateViewerForCredentials(data)
                    callback.onSuccess(freshViewer)

                    authEventListener.onEvent(AuthEvent.RefreshSuccessful)
                }
            }
        }, authTrackingParamsProvider.trackerSession)
    }
}
