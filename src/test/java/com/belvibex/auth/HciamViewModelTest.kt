/*
 * Tests HciamViewModel's sign-in and sign-out against the configured auth client. The
 * session-start and session-end use cases and an EventTracker subclass record what they receive.
 * signIn and signOut hand back LiveData, which await observes after draining the main looper.
 * Every method of the AuthManager passed in throws, so the view model must finish without calling
 * the manager.
 */
package com.belvibex.auth

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvibex.auth.provider.AuthTrackingParamsProvider
import com.belvibex.auth.usecase.HandleSessionEndUseCase
import com.belvibex.auth.usecase.HandleSessionStartUseCase
import com.belvibex.domain.Result
import com.belvibex.tracking.annotation.TrackerSession
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.tracking.implementation.SessionProvider
import com.norravia.authentication.OlxAuthConfig
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.wiring.OlxAuthProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HciamViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val olxAuth = OlxAuthProvider.configure(
        context, OlxAuthConfig("client", "https", "login.example", "app://callback", "app://logout", "https://idp.example", false, true)
    )
    /**
     * Holds the credentials given to each session start, in call order.
     */
    private val started = mutableListOf<OlxAuthCredentials>()
    /**
     * Counts the calls to the session-end use case.
     */
    private var ended = 0
    /**
     * Holds the name of each tracked event, seen when the tracker asks for its mandatory params.
     */
    private val tracked = mutableListOf<String>()

    private val viewModel = HciamViewModel(
        LegacyFreeAuthManager,
        olxAuth,
        object : EventTracker() {
            // Overridden only to capture each event name; the parent's params are returned
            // unchanged.
            override fun getMandatoryParams(name: String, type: com.belvibex.tracking.annotation.EventType): Map<String, String> {
                tracked += name
                return super.getMandatoryParams(name, type)
            }
        },
        object : HandleSessionStartUseCase {
            override suspend fun invoke(credentials: OlxAuthCredentials, isLogin: Boolean): Result<Boolean> {
                started += credentials
                // Echoes isLogin back, so a Success(true) result shows the session was started as
                // a login.
                return Result.Success(isLogin)
            }
        },
        object : HandleSessionEndUseCase {
            override suspend fun invoke() { ended++ }
        },
        AuthTrackingParamsProvider(object : SessionProvider {
            override fun getSession() = TrackerSession("s", "l")
        }),
        Dispatchers.Unconfined,
        false
    )

    /**
     * Observes forever, then idles the main looper so that posted values arrive. It returns the
     * last value seen, or null if none was emitted.
     */
    private fun <T> androidx.lifecycle.LiveData<T>.await(): T? {
        var value: T? = null
        observeForever { value = it }
        shadowOf(Looper.getMainLooper()).idle()
        return value
    }

    @Test
    fun signInStartsTheSessionWithTheReturnedCredentials() {
        val credentials = OlxAuthCredentials("id", "access", "refresh")
        OlxAuthProvider.stageLogin(credentials)

        val result = viewModel.signIn(context).await()

        assertEquals(Result.Success(true), result)
        assertEquals(listOf(credentials), started)
        assertTrue("login_private_password_success" in tracked)
    }

    @Test
    fun cancelledSignInKeepsTheSession() {
        // Staging null makes the next login return no credentials, the way a cancelled sign-in
        // does.
        OlxAuthProvider.stageLogin(null)

        val result = viewModel.signIn(context).await()

        assertTrue(result is Result.Error)
        // A failed sign-in never reaches the session-end use case.
        assertEquals(0, ended)
    }

    @Test
    fun signOutEndsTheSessionBeforeTheResult() {
        val result = viewModel.signOut(context).await()

        assertEquals(Result.Success(Unit), result)
        // Sign-out calls the session-end use case exactly once and leaves the client with no valid
        // credentials.
        assertEquals(1, ended)
        assertEquals(false, olxAuth.hasValidCredentials())
    }

    /** The unified API is off in these tests, so the view model never reaches the manager. */
    private object LegacyFreeAuthManager : AuthManager by unused()
}

/**
 * Builds an AuthManager from a dynamic proxy whose every method throws
 * UnsupportedOperationException carrying the method name, so any call to the manager fails the
 * test.
 */
private fun unused(): AuthManager = java.lang.reflect.Proxy.newProxyInstance(
    AuthManager::class.java.classLoader, arrayOf(AuthManager::class.java)
) { _, method, _ -> throw UnsupportedOperationException(method.name) } as AuthManager
