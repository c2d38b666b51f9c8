/*
 * Runs the login, sign-up, verification and logout screens of a UI through three routes. The first
 * is a social web sign-in through amplifyProxy followed by a backend sign-in on signInService. The
 * second is email and password sign-in or sign-up through signInService and signupService. The
 * third is a callback-based login and logout through the injected olxAuth client. Work runs in
 * viewModelScope on ioDispatcher, and results come back as LiveData filled with postValue. The
 * social sign-in and logout post to shared fields, while the other public calls each return a
 * fresh LiveData that receives one value. Successful sign-ins also refresh counters and send the
 * push token, and the validation methods forward to the injected authCredentialsValidation.
 */
package com.auth

import android.app.Activity
import android.content.Context
import android.content.pm.ResolveInfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.amazonaws.mobileconnectors.cognitoauth.exceptions.AuthInvalidGrantException
import com.amazonaws.mobileconnectors.cognitoauth.exceptions.AuthNavigationException
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthWebUISignInOptions
import com.amplifyframework.auth.options.AuthWebUISignInOptions
import com.amplifyframework.auth.result.AuthSignInResult
import com.auth.validation.AuthCredentialsValidation
import com.auth.views.PasswordMeterValue
import com.common.InfrastructureProvider
import com.dispatchers.IoDispatcher
import com.telnezo.domain.UpdateFavouriteAdsCounterUseCase
import com.belvibex.auth.provider.AuthTrackingParamsProvider
import com.belvibex.auth.usecase.HandleSessionEndUseCase
import com.belvibex.auth.usecase.HandleSessionStartUseCase
import com.belvibex.domain.Result
import com.belvibex.domain.auth.AuthenticationException
import com.belvibex.domain.auth.Credentials
import com.belvibex.domain.auth.Email
import com.belvibex.domain.auth.ErrorCode
import com.belvibex.domain.auth.MarketingConsents
import com.belvibex.domain.auth.Password
import com.belvibex.domain.auth.SignInService
import com.belvibex.domain.auth.SignUpDto
import com.belvibex.domain.auth.SignUpService
import com.belvibex.domain.auth.VerificationCode
import com.belvibex.infrastructure.Logger
import com.belvibex.infrastructure.auth.AmplifyProxy
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCase
import com.belvibex.verticals.base.trackers.CarsTracker
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.daltatix.filters.di.SearchProvider
import com.solrarel.plush.Plush
import com.norravia.authentication.OlxAuth
import com.norravia.authentication.OlxAuthCallback
import com.norravia.authentication.OlxAuthCredentials
import com.norravia.authentication.OlxAuthException
import com.syletia.laquesis.main.Laquesis

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class also implements AuthCredentialsValidation so views can call validation on the
 * ViewModel itself; each override passes its arguments straight to the injected instance.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class AuthViewModel @Inject constructor(
    private val olxAuth: OlxAuth,
    private val signInService: SignInService,
    private val signupService: SignUpService,
    private val amplifyProxy: AmplifyProxy,
    private val httpConfig: HttpConfig,
    private val tracker: CarsTracker,
    private val authCredentialsValidation: AuthCredentialsValidation,
    private val updateFavouriteAdsCounterUseCase: UpdateFavouriteAdsCounterUseCase,
    private val updateSavedSearchCounterUseCase: UpdateSavedSearchCounterUseCase,
    private val handleSessionStartUseCase: HandleSessionStartUseCase,
    private val handleSessionEndUseCase: HandleSessionEndUseCase,
    private val authTrackingParamsProvider: AuthTrackingParamsProvider,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel(),
    AuthCredentialsValidation {

    /**
     * Only logout() writes this field; every other logout path returns its own LiveData instead.
     */
    private val _logoutLv = MutableLiveData<Result<Boolean>>()
    /**
     * Only the social web sign-in path writes this field, covering both backend results and
     * web-flow errors; signIn(credentials) and signInWithHciam report through their returned
     * LiveData instead.
     */
    private val _signInLv = MutableLiveData<Result<Boolean>>()

    val logoutLv: LiveData<Result<Boolean>>
        get() = _logoutLv
    val signInLv: LiveData<Result<Boolean>>
        get() = _signInLv
    /**
     * This class never writes isShowingSignUp, so its value comes entirely from outside callers.
     */
    val isShowingSignUp = MutableLiveData<Boolean>()
    /**
     * updatePasswordStrength fills this field with postValue from a background coroutine, so
     * observers receive the value on the main thread.
     */
    val passwordStrength = MutableLiveData<PasswordMeterValue>()

    /**
     * The logout event is tracked before the session is ended, so it is recorded even when
     * handleSessionEndUseCase throws. The exception propagates: logout() turns it into an Error,
     * while signOutWithHciam logs it and still posts its own result.
     */
    private suspend fun clearSession() {
        tracker.trackWithNinja(
            "logout",
            mapOf("touch_point_page" to "home")
        )
        handleSessionEndUseCase()
    }

    /**
     * The first resolved package wins, so the order of the caller's list decides which browser
     * opens the web UI. An empty list leaves the browser choice to the Cognito builder's default.
     */
    private fun getCognitoOptions(packages: List<ResolveInfo>): AuthWebUISignInOptions {
        val builder = AWSCognitoAuthWebUISignInOptions.builder()

        if (packages.isNotEmpty()) {
            builder.browserPackage(packages.first().activityInfo.packageName)
        }

        return builder.build()
    }

    /**
     * Any provider that is not Google maps to the fb event name, whatever that provider actually
     * is.
     */
    private fun getNinjaEvent(provider: AuthProvider): String = if (provider == AuthProvider.google()) {
        "login_private_gmail_success"
    } else {
        "login_private_fb_success"
    }

    private fun getNinjaEventError(provider: AuthProvider): String = if (provider == AuthProvider.google()) {
        "login_private_gmail_error"
    } else {
        "login_private_fb_error"
    }

    /**
     * The favourites counter is always refreshed, while the saved-search counter is refreshed only
     * when the new saved search is active. The withContext keeps this on ioDispatcher even for
     * callers already running there.
     */
    private suspend fun handleCounterAfterLogin() {
        withContext(ioDispatcher) {
            updateFavouriteAdsCounterUseCase()
            if (SearchProvider.isNewSavedSearchActive()) {
                updateSavedSearchCounterUseCase()
            }
        }
    }

    /**
     * If there is no current user, no id is set and the method does nothing.
     */
    private fun handleUserAfterSuccessfulLogin() {
        amplifyProxy.getCurrentUser()?.let {
            Laquesis.setUserId(it.userId)
        }
    }

    /**
     * This method returns at once; the outcome arrives later through one of the two lambdas. The
     * error lambda can re-enter this method, because onSocialLoginError restarts the flow on an
     * invalid grant.
     */
    private fun internalSignInWithSocialWebUI(
        provider: AuthProvider,
        browserPackages: List<ResolveInfo>,
        activity: Activity
    ) {
        amplifyProxy.signInWithSocialWebUI(
            provider,
            activity,
            getCognitoOptions(browserPackages),
            {
                onSocialLoginSuccess(it, provider)
            },
            {
                onSocialLoginError(activity, provider, browserPackages, it)
            }
        )
    }

    private fun onSocialLoginError(
        activity: Activity,
        provider: AuthProvider,
        browserPackages: List<ResolveInfo>,
        error: AuthException
    ) {
        // The exception wrapped as the cause decides the branch. On the invalid-grant branch
        // nothing is posted and nothing is tracked; the UI only hears from the restarted flow.
        when (error.cause) {
            // An invalid grant restarts the web sign-in flow
            is AuthInvalidGrantException -> {
                internalSignInWithSocialWebUI(provider, browserPackages, activity)
            }

            is AuthNavigationException -> {
                // A navigation exception is reported as USER_CANCELLED, with the provider-specific
                // error event tracked.
                _signInLv.postValue(Result.Error(AuthenticationException(ErrorCode.USER_CANCELLED)))
                tracker.trackWithNinja(getNinjaEventError(provider))
            }

            else -> {
                // Unrecognised causes are logged and posted as UNKNOWN, without a tracking event.
                Logger.logException(error)
                _signInLv.postValue(Result.Error(AuthenticationException(ErrorCode.UNKNOWN)))
            }
        }
    }

    private fun onSocialLoginSuccess(result: AuthSignInResult, provider: AuthProvider) {
        // An incomplete sign-in is ignored: nothing is posted to _signInLv and nothing is tracked.
        if (result.isSignInComplete) {
            viewModelScope.launch(ioDispatcher) {
                // Any provider that is not Google is sent to the backend as FACEBOOK. For example,
                // a completed Google sign-in calls signIn(GOOGLE).
                signInService.signIn(
                    if (provider == AuthProvider.google()) SignInService.Provider.GOOGLE else SignInService.Provider.FACEBOOK
                ).also {
                    // The result is posted before it is checked, so observers also receive
                    // failures.
                    _signInLv.postValue(it)
                }.let {
                    // On failure the error event is tracked and the coroutine returns early,
                    // skipping the counters, the success event and the token upload.
                    if (!it.isSuccess) {
                        tracker.trackWithNinja(getNinjaEventError(provider))
                        return@launch
                    }
                }
                // This runs only after a successful backend sign-in. Unlike signIn(credentials),
                // this path does not call handleUserAfterSuccessfulLogin.
                handleCounterAfterLogin()
                tracker.trackWithNinja(getNinjaEvent(provider))
                sendNotificationsToken()
            }
        }
    }

    private suspend fun sendNotificationsToken() {
        // Reads the FCM token through Plush.getFcmToken and hands it to the firebase service to
        // send to the backend.
        InfrastructureProvider.firebaseService.sendTokenToBackend(Plush.getFcmToken())
    }

    private fun trackPasswordLoginClick() {
        tracker.trackWithNinja("login_password_click")
    }

    private fun trackSignUpClick() {
        tracker.trackWithNinja("signup_password_click")
    }

    private fun trackSocialProviderClick(provider: AuthProvider) {
        val event = if (provider == AuthProvider.google()) {
            "login_gmail_click"
        } else {
            "login_fb_click"
        }

        tracker.trackWithNinja(event)
    }

    /**
     * Returns a new LiveData that receives exactly one result from signupService.confirmSignUp.
     */
    fun confirmSignUp(
        email: Email,
        password: Password,
        code: VerificationCode
    ): LiveData<Result<Boolean>> {
        val lv = MutableLiveData<Result<Boolean>>()

        viewModelScope.launch(ioDispatcher) {
            val result = signupService.confirmSignUp(email, password, code)
            when (result) {
                is Result.Success -> tracker.trackWithNinja(
                    "registration_private_password_success"
                )

                is Result.Error -> {
                    // An exception with a null message is tracked with an empty error string.
                    tracker.trackWithNinja(
                        "registration_private_verification_error",
                        mapOf("error" to result.exception.message.orEmpty()),
                    )
                }
            }
            lv.postValue(result)
        }

        // The click event is tracked on the calling thread just after the launch, so it is not
        // ordered relative to the success or error event from the coroutine.
        tracker.trackWithNinja("registration_private_verification_click")
        return lv
    }

    fun getForgotPasswordUrl(): String {
        tracker.trackWithNinja("click_forgot_password")

        // The path is appended directly to httpConfig.domain, so the domain must end in a slash to
        // form a separate path segment.
        return "${httpConfig.domain}authentication/forgotpassword"
    }

    /**
     * Returns the Job so callers can join or cancel the logout.
     */
    fun logout(): Job = viewModelScope.launch(ioDispatcher) {
        try {
            clearSession()
            _logoutLv.postValue(Result.Success(true))
        } catch (exception: Exception) {
            exception.printStackTrace()
            Logger.logException(exception)
            // Any exception from clearSession reaches observers as an Error instead of crashing
            // the coroutine.
            _logoutLv.postValue(Result.Error(exception))
        }
    }

    fun resendCode(): LiveData<Result<Boolean>> {
        val lv = MutableLiveData<Result<Boolean>>()

        viewModelScope.launch(ioDispatcher) {
            val result = signupService.resendCode()
            lv.postValue(result)
        }

        // Each call tracks two events, and it does so whatever the resend result turns out to be.
        tracker.trackWithNinja("resend_code")
        tracker.trackWithNinja("new_verification_code_request")

        return lv
    }

    fun signIn(
        activity: Activity,
        browserPackages: List<ResolveInfo>,
        provider: AuthProvider
    ) {
        // The web flow is started before the click is tracked. The sign-in result is posted later
        // to signInLv, not returned here.
        internalSignInWithSocialWebUI(provider, browserPackages, activity)
        trackSocialProviderClick(provider)
    }

    fun signInWithHciam(context: Context): LiveData<Result<Boolean>> {
        val lv = MutableLiveData<Result<Boolean>>()

        olxAuth.login(
            context,
            authTrackingParamsProvider.trackerSession,
            object : OlxAuthCallback<OlxAuthCredentials> {
                // The session-end cleanup runs in its own coroutine, and the Error is posted
                // without waiting for it to finish.
                override fun onError(exception: OlxAuthException) {
                    tracker.trackWithNinja(
                        "login_private_password_error",
                        mapOf("error" to exception.message.orEmpty()),
                    )
                    Logger.logException(exception)

                    viewModelScope.launch(ioDispatcher) {
                        handleSessionEndUseCase()
                    }

                    lv.postValue(Result.Error(exception))
                }

                // The value posted is whatever handleSessionStartUseCase returns for these
                // credentials. No counter refresh or token upload happens on this path.
                override fun onSuccess(data: OlxAuthCredentials) {
                    viewModelScope.launch(ioDispatcher) {
                        lv.postValue(
                            handleSessionStartUseCase(data, true)
                        )
                    }
                }
            }
        )
        return lv
    }

    fun signOutWithHciam(context: Context): LiveData<Result<Unit>> {
        val lv = MutableLiveData<Result<Unit>>()

        // The local session is cleared in both callbacks, so the user is signed out on the device
        // even when the remote logout fails.
        olxAuth.logout(
            context,
            authTrackingParamsProvider.trackerSession,
            object : OlxAuthCallback<Unit> {
                @SuppressWarnings("TooGenericExceptionCaught")
                override fun onError(exception: OlxAuthException) {
                    viewModelScope.launch(ioDispatcher) {
                        try {
                            clearSession()
                        } catch (clearException: Exception) {
                            clearException.printStackTrace()
                            Logger.logException(clearException)
                        }
                        lv.postValue(Result.Error(exception))
                    }
                }

                @SuppressWarnings("TooGenericExceptionCaught")
                override fun onSuccess(data: Unit) {
                    viewModelScope.launch(ioDispatcher) {
                        try {
                            clearSession()
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            Logger.logException(exception)
                        }
                        lv.postValue(Result.Success(data))
                    }
                }
            }
        )
        return lv
    }

    /**
     * Only failures are tracked here; the registration success event is tracked later, when
     * confirmSignUp succeeds.
     */
    fun signUp(credentials: Credentials, consents: List<MarketingConsents>): LiveData<Result<Boolean>> {
        val lv = MutableLiveData<Result<Boolean>>()

        viewModelScope.launch(ioDispatcher) {
            val dto = SignUpDto(credentials, consents)
            val result = signupService.signUp(dto)

            if (result is Result.Error) {
                tracker.trackWithNinja(
                    "registration_private_password_error",
                    mapOf("error" to result.exception.message.orEmpty()),
                )
            }

            lv.postValue(result)
        }

        // The click is tracked on the calling thread, without waiting for the coroutine.
        trackSignUpClick()
        return lv
    }

    fun trackCheckboxTick(checked: Boolean) {
        tracker.trackWithNinja(
            if (checked) {
                "registration_private_check"
            } else {
                "registration_private_uncheck"
            }
        )
    }

    /**
     * A null path sends the event with an empty parameter map.
     */
    fun trackLoginPageView(path: String?) {
        tracker.trackWithNinja(
            "login_page",
            if (path != null) mapOf("previous_page_path" to path) else emptyMap()
        )
    }

    fun trackRegistrationPageView() {
        tracker.trackWithNinja("registration_private")
    }

    fun trackVerificationPageView() {
        tracker.trackWithNinja("registration_private_verification")
    }

    fun trackViewChange() {
        tracker.trackWithNinja("login_signup_view_change")
    }

    /**
     * The strength check runs on ioDispatcher, and postValue delivers the result back to the main
     * thread.
     */
    fun updatePasswordStrength(password: String) {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                passwordStrength.postValue(validatePasswordStrength(password))
            }
        }
    }

    /**
     * Each call returns a new LiveData that receives one result.
     */
    fun signIn(credentials: Credentials): LiveData<Result<Boolean>> {
        val lv = MutableLiveData<Result<Boolean>>()

        viewModelScope.launch(ioDispatcher) {
            val result = signInService.signInWithCredentials(credentials)
            when (result) {
                is Result.Success -> {
                    tracker.trackWithNinja("login_private_password_success")
                    // On success, the user id, counters and push token are all handled before the
                    // result is posted, so observers see success only after these steps finish.
                    handleUserAfterSuccessfulLogin()
                    handleCounterAfterLogin()
                    sendNotificationsToken()
                }

                is Result.Error -> {
                    tracker.trackWithNinja(
                        "login_private_password_error",
                        mapOf("error" to result.exception.message.orEmpty()),
                    )
                }
            }

            lv.postValue(result)
        }

        trackPasswordLoginClick()
        return lv
    }

    /**
     * Every validation override returns the delegate's result unchanged.
     */
    override fun validateEmail(email: String): Int? {
        return authCredentialsValidation.validateEmail(email)
    }

    override fun validatePassword(email: String, password: String, isSignUp: Boolean): Int? {
        return authCredentialsValidation.validatePassword(email, password, isSignUp)
    }

    override fun validatePasswordStrength(password: String): PasswordMeterValue {
        return authCredentialsValidation.validatePasswordStrength(password)
    }

    override fun validateRepeatPassword(password: String, repeatPassword: String): Int? {
        return authCredentialsValidation.validateRepeatPassword(password, repeatPassword)
    }
}
