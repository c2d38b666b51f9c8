/*
 * Tests AuthManagerImpl with the configured auth client; every other dependency is an object
 * defined in this class that stores or records what it gets. Emitted AuthEvents collect in events,
 * saved tokens in tokens and key-value writes in values, so each test checks which events fired,
 * in what order, and what storage holds afterwards. Credentials staged on the provider decide the
 * outcome of the next login. The Dispatchers.Unconfined scope starts the manager's coroutines on
 * the calling thread, and these services return at once, so results are in place when each call
 * returns.
 */
package com.belvibex.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.belvibex.auth.exception.AuthExceptionMapper
import com.belvibex.auth.exception.AuthManagerException
import com.belvibex.auth.logout.LogoutService
import com.belvibex.auth.provider.AuthTrackingParamsProvider
import com.belvibex.auth.viewer.Viewer
import com.belvibex.auth.viewer.ViewerMapper
import com.belvibex.auth.viewer.ViewerService
import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.Result
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.infrastructure.LoggerInterface
import com.belvibex.infrastructure.auth.LogoutResponse
import com.belvibex.infrastructure.notifications.FirebaseService
import com.belvibex.tracking.annotation.TrackerSession
import com.belvibex.tracking.implementation.SessionProvider
import com.norravia.authentication.OlxAuthConfig
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.OlxAuthStatus
import com.norravia.authentication.wiring.OlxAuthProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthManagerImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The manager here and the direct logout in failedRefreshOnlyReportsRefreshFailed share this
     * one client.
     */
    private val olxAuth = OlxAuthProvider.configure(
        context, OlxAuthConfig("client", "https", "login.example", "app://callback", "app://logout", "https://idp.example", false, true)
    )
    private val events = mutableListOf<AuthEvent>()
    private val viewer = Viewer("1", "uuid", "a@b.example", "A", Viewer.BusinessStatus.PRIVATE, 0)
    /**
     * Backs the TokenStorage below; while it is null, get returns a Result.Error.
     */
    private var tokens: TokenStorage.AuthTokens? = null
    /**
     * Backs the KeyValueStorage below, where plain and secured keys share this single map.
     */
    private val values = mutableMapOf<String, String>()

    private val manager = AuthManagerImpl(
        olxAuth,
        AuthTrackingParamsProvider(object : SessionProvider {
            override fun getSession() = TrackerSession("s", "l")
        }),
        object : LoggerInterface {
            override fun logException(exception: Throwable, extras: Map<String, Any>) = Unit
            // Rethrows the exception it is given, so any path that calls logAndThrowException
            // fails the test.
            override fun logAndThrowException(exception: Throwable, extras: Map<String, Any>) = throw exception
        },
        object : LogoutService {
            // Always returns a failure, so logout always runs with a failed remote notification.
            override suspend fun notifyLogout(): kotlin.Result<LogoutResponse> = kotlin.Result.failure(IllegalStateException("offline"))
        },
        object : ViewerService {
            override suspend fun getViewer(credentials: OlxAuthCredentials?): Result<Viewer> = Result.Success(viewer)
        },
        AuthExceptionMapper(),
        ViewerMapper(),
        FirebaseService(object : FirebaseService.FcmApi {
            override suspend fun registerToken(token: String) = Unit
        }),
        object : TokenStorage {
            override fun save(tokens: TokenStorage.AuthTokens): Result<Boolean> { this@AuthManagerImplTest.tokens = tokens; return Result.Success(true) }
            override fun get(): Result<TokenStorage.AuthTokens> = tokens?.let { Result.Success(it) } ?: Result.Error(IllegalStateException())
            override fun clear() { tokens = null }
        },
        object : KeyValueStorage {
            override fun clear() = values.clear()
            override fun get(key: String): String? = values[key]
            override fun getBoolean(key: String): Boolean = values[key] == "true"
            override fun getSecured(key: String): String? = values[key]
            override fun put(key: String, value: String) { values[key] = value }
            override fun put(key: String, value: Boolean) { values[key] = value.toString() }
            override fun putSecured(key: String, value: String) { values[key] = value }
            override fun remove(key: String) { values.remove(key) }
            override fun removeSecured(key: String) { values.remove(key) }
        },
        { events += it },
        CoroutineScope(Dispatchers.Unconfined)
    )

    /**
     * Keeps whichever callback fired last; the starting value "none" tells an untouched recorder
     * apart from a success with null data.
     */
    private class Recorder<T> : AuthManagerCallback<T> {
        var result: Any? = "none"
        override fun onSuccess(data: T) { result = data }
        override fun onError(exception: AuthManagerException) { result = exception }
    }

    @Test
    fun initWithoutSessionClearsItAfterTheInitEvent() {
        val callback = Recorder<Viewer?>()
        manager.init(callback)

        // Because of the "none" default, null here means onSuccess fired with no viewer, not that
        // no callback ran.
        assertNull(callback.result)
        assertEquals(listOf(AuthEvent.AuthInit(OlxAuthStatus.Unauthenticated), AuthEvent.SessionCleared), events)
        // After init finds no session, the stored login-method key reads "unlogged".
        assertEquals("unlogged", values["auth_key_logged_with"])
    }

    @Test
    fun refreshStoresTheTokensAndTheViewer() {
        // Staged credentials make the login succeed; its events are then cleared so that only the
        // refresh's events are checked.
        OlxAuthProvider.stageLogin(OlxAuthCredentials("id", "access", "refresh"))
        manager.login(context, Recorder())
        events.clear()

        val callback = Recorder<Viewer?>()
        manager.refresh(callback)

        assertEquals(viewer, callback.result)
        // The access token staged before login is what token storage holds after the refresh.
        assertEquals("access", tokens?.accessToken?.value)
        assertEquals(listOf<AuthEvent>(AuthEvent.RefreshSuccessful), events)
    }

    @Test
    fun failedRefreshOnlyReportsRefreshFailed() {
        // Logging the client out first leaves it without credentials, so the refresh that follows
        // fails.
        olxAuth.logout(context, emptyMap(), object : com.norravia.authentication.OlxAuthCallback<Unit> {
            override fun onSuccess(data: Unit) = Unit
            override fun onError(exception: com.norravia.authentication.OlxAuthException) = Unit
        })
        val callback = Recorder<Viewer?>()
        manager.refresh(callback)

        assert(callback.result is AuthManagerException)
        assertEquals(listOf<AuthEvent>(AuthEvent.RefreshFailed), events)
    }

    @Test
    fun logoutClearsTheSessionBeforeTheRemoteCall() {
        OlxAuthProvider.stageLogin(OlxAuthCredentials("id", "access", "refresh"))
        manager.login(context, Recorder())
        events.clear()

        val callback = Recorder<Unit>()
        manager.logout(context, callback)

        // Logout reports success even though notifyLogout returns a failure.
        assertEquals(Unit, callback.result)
        assertNull(tokens)
        assertNull(manager.getViewer())
        // Only the first two events are compared: the session is cleared before the logout is
        // reported, and any later events are ignored.
        assertEquals(listOf(AuthEvent.SessionCleared, AuthEvent.UserLoggedOut), events.take(2))
    }
}
