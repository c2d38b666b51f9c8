/*
 * Runs the sign-in and sign-out flows for the auth screen, using either OlxAuth or AuthManager
 * depending on an injected boolean flag. Each public call starts the backend request at once and
 * returns a new LiveData that the backend callback later fills through postValue. The caller must
 * observe the returned instance from each call to see its result. On the OlxAuth path, success or
 * failure also starts or ends the local session through use cases run in viewModelScope on the IO
 * dispatcher. Both paths send tracking events.
 */
package com.belvibex.auth

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dispatchers.IoDispatcher
import com.belvibex.auth.exception.AuthManagerException
import com.belvibex.auth.provider.AuthTrackingParamsProvider
import com.belvibex.auth.usecase.HandleSessionEndUseCase
import com.belvibex.auth.usecase.HandleSessionStartUseCase
import com.belvibex.auth.viewer.Viewer
import com.belvibex.domain.Result
import com.belvibex.infrastructure.Logger
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import com.norravia.authentication.OlxAuth
import com.norravia.authentication.OlxAuthCallback
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.OlxAuthException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * singleAuthApiFeatureFlag is fixed at construction, so every signIn and signOut on one instance
 * goes through the same backend.
 */
class HciamViewModel @Inject constructor(
    private val authManager: AuthManager,
    private val olxAuth: OlxAuth,
    @VisibleForTesting internal val tracker: EventTracker,
    @VisibleForTesting internal val handleSessionStartUseCase: HandleSessionStartUseCase,
    private val handleSessionEndUseCase: HandleSessionEndUseCase,
    private val authTrackingParamsProvider: AuthTrackingParamsProvider,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @Named("CARS-53385") private val singleAuthApiFeatureFlag: Boolean
) : ViewModel() {

    /**
     * Swallows any Exception from the session-end use case after logging it. Callers can therefore
     * always post their result after this returns, even if ending the session failed.
     */
    @VisibleForTesting
    internal suspend fun clearSession() {
        try {
            handleSessionEndUseCase.invoke()
        } catch (exception: Exception) {
            exception.printStackTrace()
            Logger.logException(exception)
        }
    }

    /**
     * On success, tracking and session start run on the IO dispatcher, and the use case's own
     * Result<Boolean> is what the caller receives.
     */
    private fun signInLegacyApi(context: Context): LiveData<Result<Boolean>> =
        MutableLiveData<Result<Boolean>>().apply {
            olxAuth.login(
                context,
                authTrackingParamsProvider.trackerSession,
                object : OlxAuthCallback<OlxAuthCredentials> {
                    override fun onSuccess(data: OlxAuthCredentials) {
                        viewModelScope.launch(ioDispatcher) {
                            tracker.track(LOGIN_PRIVATE_PASSWORD_SUCCESS_EVENT, EventType.EVENT, emptyMap())
                            postValue(handleSessionStartUseCase.invoke(data, true))
                        }
                    }

                    // The error event is tracked for every failure, user cancellation included.
                    override fun onError(exception: OlxAuthException) {
                        tracker.track(LOGIN_PRIVATE_PASSWORD_ERROR_EVENT, EventType.EVENT, mapOf("error" to (exception.message ?: "")))
                        Logger.logException(exception)
                        // A user cancellation leaves the existing session alone, while other
                        // errors end it. The clear is launched without waiting, so the error below
                        // can be posted before the session is cleared.
                        if (exception !is OlxAuthException.UserCanceled) {
                            viewModelScope.launch(ioDispatcher) { clearSession() }
                        }
                        postValue(Result.Error(exception))
                    }
                }
            )
        }

    /**
     * Unlike the OlxAuth path, nothing here starts or clears a session. A successful login with a
     * null Viewer is still posted as Success.
     */
    private fun signInUnifiedApi(context: Context): LiveData<Result<Viewer?>> =
        MutableLiveData<Result<Viewer?>>().apply {
            authManager.login(context, object :
                AuthManagerCallback<Viewer?> {

                override fun onSuccess(data: Viewer?) {
                    tracker.track(LOGIN_PRIVATE_PASSWORD_SUCCESS_EVENT, EventType.EVENT, emptyMap())
                    postValue(Result.Success(data))
                }

                override fun onError(exception: AuthManagerException) {
                    tracker.track(LOGIN_PRIVATE_PASSWORD_ERROR_EVENT, EventType.EVENT, mapOf("error" to (exception.message ?: "")))
                    postValue(Result.Error(exception))
                }

            })
        }

    /**
     * The logout event is tracked before the request starts, whatever its outcome.
     */
    private fun signOutLegacyApi(context: Context): LiveData<Result<Unit>> =
        MutableLiveData<Result<Unit>>().apply {
            tracker.track(LOGOUT_EVENT, EventType.EVENT, mapOf(TOUCH_POINT_PAGE_ARG to HOMEPAGE_VALUE))
            olxAuth.logout(context, authTrackingParamsProvider.trackerSession, object : OlxAuthCallback<Unit> {
                // The session is cleared before posting, so observers only see the result once
                // clearSession has returned.
                override fun onSuccess(data: Unit) {
                    viewModelScope.launch(ioDispatcher) {
                        clearSession()
                        postValue(Result.Success(Unit))
                    }
                }

                // The local session is cleared even when the remote logout fails.
                override fun onError(exception: OlxAuthException) {
                    Logger.logException(exception)
                    viewModelScope.launch(ioDispatcher) {
                        clearSession()
                        postValue(Result.Error(exception))
                    }
                }
            })
        }

    /**
     * Errors here are only posted, not logged, and no local session is cleared.
     */
    private fun signOutUnifiedApi(context: Context): LiveData<Result<Unit>> =
        MutableLiveData<Result<Unit>>().apply {
            tracker.track(LOGOUT_EVENT, EventType.EVENT, mapOf(TOUCH_POINT_PAGE_ARG to HOMEPAGE_VALUE))
            authManager.logout(context, object : AuthManagerCallback<Unit> {

                override fun onError(exception: AuthManagerException) {
                    postValue(Result.Error(exception))
                }

                override fun onSuccess(data: Unit) {
                    postValue(Result.Success(Unit))
                }
            })
        }

    /**
     * Both branches return LiveData<Result<Boolean>>. The derived LiveData from map only receives
     * values while it is observed.
     */
    fun signIn(context: Context): LiveData<Result<Boolean>> =
        if (singleAuthApiFeatureFlag) {
            signInUnifiedApi(context).let {
                // Any Success maps to Success(true), so a null Viewer still counts as signed in.
                // Any other result is cast to Result.Error and its exception is passed on.
                it.map { viewer ->
                    if (viewer.isSuccess) Result.Success(true) else Result.Error((viewer as Result.Error).exception)
                }
            }
        } else {
            signInLegacyApi(context)
        }

    /**
     * Chooses the backend using the same flag as signIn.
     */
    fun signOut(context: Context): LiveData<Result<Unit>> =
        if (singleAuthApiFeatureFlag) {
            signOutUnifiedApi(context)
        } else {
            signOutLegacyApi(context)
        }

    /**
     * A null path is tracked as an empty string, so the previous-path key is always present.
     */
    fun trackLoginPageView(path: String?) {
        tracker.track(
            LOGIN_PAGE_EVENT,
            EventType.EVENT,
            mapOf(PREVIOUS_PATH_ARG to (path ?: ""))
        )
    }

    /**
     * Event names and parameter keys passed to EventTracker. Changing them changes what the
     * tracker records.
     */
    companion object {
        private const val LOGIN_PRIVATE_PASSWORD_SUCCESS_EVENT = "login_private_password_success"
        private const val LOGIN_PRIVATE_PASSWORD_ERROR_EVENT = "login_private_password_error"
        private const val LOGOUT_EVENT = "logout"
        private const val LOGIN_PAGE_EVENT = "login_page"
        private const val PREVIOUS_PATH_ARG = "previous_page_path"
        private const val TOUCH_POINT_PAGE_ARG = "touch_point_page"
        private const val HOMEPAGE_VALUE = "home"
    }
}
