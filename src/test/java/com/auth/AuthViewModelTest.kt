/*
 * Tests the sign-in screens' view model against the app's real dependency graph, with the Amplify
 * calls answered by a user pool kept in a map. Each test drives one view model call, waits on its
 * LiveData for the first value, then checks the pool, the cookie token storage, the logged-in user
 * or the favourites counter. The pool plays out registration with consents, taken addresses, codes
 * that match or miss, resent codes and password sign-in; the view model factory is shared with the
 * verification code screen test.
 */
package com.auth

import android.app.Activity
import androidx.lifecycle.LiveData
import backend.idleUntil
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.AWSCognitoUserPoolTokens
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.options.AuthWebUISignInOptions
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.apollographql.apollo3.ApolloClient
import com.auth.validation.AuthCredentialsValidationImpl
import com.belvibex.auth.provider.AuthTrackingParamsProvider
import com.belvibex.domain.Result
import com.belvibex.domain.auth.Credentials
import com.belvibex.domain.auth.Email
import com.belvibex.domain.auth.MarketingConsents
import com.belvibex.domain.auth.Password
import com.belvibex.domain.auth.TokenStorage
import com.belvibex.domain.auth.VerificationCode
import com.belvibex.infrastructure.auth.AmplifyProxy
import com.belvibex.infrastructure.auth.DomainProvider
import com.belvibex.infrastructure.auth.SignInServiceImpl
import com.belvibex.infrastructure.auth.SignUpServiceImpl
import com.belvibex.infrastructure.auth.tokens.CookieTokenStorage
import com.belvibex.infrastructure.net.cookies.AppPersistentCookieJar
import com.belvibex.infrastructure.net.cookies.AppSetCookieCache
import com.belvibex.infrastructure.net.cookies.AppSharedPrefsCookiePersistor
import com.belvibex.savedsearch.domain.UpdateSavedSearchCounterUseCase
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.di.components.AppComponent
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsCounterUseCase
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.telnezo.domain.UpdateFavouriteAdsCounterUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import androidx.test.core.app.ApplicationProvider
import com.solrarel.plush.Plush
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** AuthViewModel with the real sign-in and sign-up services over a user pool held in memory. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AuthViewModelTest {

    /**
     * Starting the app gives the Dagger graph that the view model's other dependencies come from.
     */
    private val graph = (RunningApp.start() as CarsApplication).appComponent
    private val pool = UserPool()
    /**
     * The domain system property with graphql appended gives the GraphQL address; the token
     * storage's domain reads the same property.
     */
    private val apollo = ApolloClient.Builder().serverUrl(System.getProperty(HttpConfig.DOMAIN_PROPERTY) + "graphql").build()
    /**
     * Tokens are kept as cookies persisted through shared preferences for that domain, under a
     * fixed device id.
     */
    private val tokens = CookieTokenStorage(
        AppPersistentCookieJar(AppSetCookieCache(), AppSharedPrefsCookiePersistor(graph.provideContext())),
        object : DomainProvider { override fun provide() = System.getProperty(HttpConfig.DOMAIN_PROPERTY) },
        "device-1",
    )
    private val viewModel = viewModel(graph, pool, tokens, apollo)

    private val email = Email.create("new.buyer@example.com")
    private val password = Password("Str0ng!Passw0rd")

    /**
     * Observes forever and idles until a first non-null value arrives, then returns it; the
     * observer stays attached, and a null value is not taken as a result.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        idleUntil { value != null }
        return value!!
    }

    /**
     * Reads the counter of the graph's ObservedAdsManager, the same one the view model's update
     * use case writes.
     */
    private fun favourites() = runBlocking { GetFavouriteAdsCounterUseCase(graph.observedAdsManager())() }

    @Test
    fun registrationCreatesAnUnconfirmedAccountWithTheConsents() {
        // The pool keeps only custom: attribute keys, so the GDPR consent shows up as
        // custom:gdpr_accepted.
        val result = viewModel.signUp(Credentials(email, password), listOf(MarketingConsents.GDPR_ACCEPTED)).await()

        assertEquals(Result.Success(true), result)
        assertEquals(false, pool.users.getValue(email.value).confirmed)
        assertEquals(listOf("custom:gdpr_accepted"), pool.users.getValue(email.value).attributes)
    }

    @Test
    fun registeringATakenAddressFails() {
        // The first sign-up is awaited so the address is in the pool before the second attempt.
        viewModel.signUp(Credentials(email, password), emptyList()).await()

        val again = viewModel.signUp(Credentials(email, Password("0ther!Passw0rd")), emptyList()).await()

        assertTrue((again as Result.Error).exception is AuthException.UsernameExistsException)
    }

    @Test
    fun theMailedCodeConfirmsTheAccountAndSignsTheUserIn() {
        viewModel.signUp(Credentials(email, password), emptyList()).await()

        // The code is read from the pool's record for the address, as the user would copy it from
        // the mail.
        val result = viewModel.confirmSignUp(email, password, VerificationCode(pool.users.getValue(email.value).code)).await()

        assertEquals(Result.Success(true), result)
        assertEquals(true, pool.users.getValue(email.value).confirmed)
        // The confirmed user is then signed in, so the graph's user manager reports the address.
        assertEquals(email.value, graph.userManager().loggedInUserManager.email)
    }

    @Test
    fun aWrongCodeIsRefusedAndTheResentCodeReplacesIt() {
        viewModel.signUp(Credentials(email, password), emptyList()).await()
        val first = pool.users.getValue(email.value).code

        // No pool code can equal the string 000000: codes are integers turned to text, which has
        // no leading zeros.
        val wrong = viewModel.confirmSignUp(email, password, VerificationCode("000000")).await()
        // resendCode is called with no address; it acts on the address of the earlier sign-up, as
        // the changed code for email shows.
        val resent = viewModel.resendCode().await()

        assertTrue((wrong as Result.Error).exception is AuthException.CodeMismatchException)
        assertEquals(false, pool.users.getValue(email.value).confirmed)
        assertEquals(Result.Success(true), resent)
        // The pool holds one code per user, so resending replaces the first code rather than
        // adding to it.
        assertNotEquals(first, pool.users.getValue(email.value).code)
    }

    @Test
    fun passwordSignInStoresTheSessionLoadsTheFavouritesCounterAndRegistersThePushToken() {
        // A confirmed user is put straight into the pool, so no sign-up is needed.
        pool.users[email.value] = UserPool.User(password.value, confirmed = true)
        // The push token is saved before sign-in so the registration that follows sign-in has a
        // token to send.
        Plush.saveFcmToken(ApplicationProvider.getApplicationContext(), "push-token-after-sign-in")

        val result = viewModel.signIn(Credentials(email, password)).await()

        assertEquals(Result.Success(true), result)
        // The pool's session holds id- plus the address as id token, so this shows the stored
        // tokens came from fetchAuthSession after sign-in.
        assertEquals("id-" + email.value, (tokens.get() as Result.Success).data.idToken.value)
        // The counter is loaded in the background once the session starts.
        idleUntil { favourites() == 3 }
        assertEquals(3, favourites())
        // The device's push token goes to the backend once the user is signed in.
        assertTrue("push-token-after-sign-in" in RunningApp.backend.data.pushTokens)
    }

    @Test
    fun aWrongPasswordKeepsTheUserSignedOut() {
        pool.users[email.value] = UserPool.User(password.value, confirmed = true)

        // A wrong password takes the same NotAuthorizedException branch as an unknown user.
        val result = viewModel.signIn(Credentials(email, Password("wrong"))).await()

        assertTrue((result as Result.Error).exception is AuthException.NotAuthorizedException)
        // No current user is set and the counter stays at 0, so no session has started.
        assertNull(pool.getCurrentUser())
        assertEquals(0, favourites())
    }

    companion object {
        /** The AuthViewModel of the sign-in screens, from the app's graph, over [pool] and [tokens]. */
        internal fun viewModel(graph: AppComponent, pool: UserPool, tokens: TokenStorage, apollo: ApolloClient): AuthViewModel {
            // The sign-in service is built once and handed to the sign-up service too; the same
            // pool backs both and is also the view model's Amplify proxy.
            val signIn = SignInServiceImpl(pool, tokens, LegacyUserManagerAdapter(graph.userManager()))
            return AuthViewModel(
                graph.olxAuth(), signIn, SignUpServiceImpl(pool, signIn), pool, graph.provideHttpConfig(),
                graph.provideCarsTracker(), AuthCredentialsValidationImpl(),
                UpdateFavouriteAdsCounterUseCase(apollo, graph.observedAdsManager()),
                object : UpdateSavedSearchCounterUseCase { override suspend fun invoke() = Unit },
                graph.handleSessionStartUseCase(), graph.handleSessionEndUseCase(),
                AuthTrackingParamsProvider(graph.sessionProviderTracking()), Dispatchers.IO,
            )
        }
    }

    /**
     * A user pool in memory behind the Amplify calls (the app has no Cognito configured): sign-up
     * makes an unconfirmed user with a mailed code, the code confirms it, a confirmed user signs in.
     */
    internal class UserPool : AmplifyProxy {
        /**
         * code is the last code mailed for the user; attributes hold only the custom: keys given
         * at sign-up.
         */
        class User(val password: String, var confirmed: Boolean = false, var code: String = "", val attributes: List<String> = emptyList())

        /**
         * Keyed by username, which the tests use as the e-mail address; tests read and seed it
         * directly.
         */
        val users = mutableMapOf<String, User>()
        /**
         * The signed-in user: set by a successful signIn, cleared by signOut, and it decides what
         * fetchAuthSession returns.
         */
        private var current: AuthUser? = null
        /**
         * Next code to hand out, starting at 123456 and raised by one per sign-up or resend, so
         * each code differs from the earlier ones.
         */
        private var codes = 123456

        /**
         * Result for steps that finish sign-up: complete, with no further step.
         */
        private fun done() = AuthSignUpResult(true, AuthNextSignUpStep(AuthSignUpStep.DONE, emptyMap(), null), null)

        override fun getCurrentUser() = current

        /**
         * Social sign-in always fails as cancelled, with no browser to open.
         */
        override fun signInWithSocialWebUI(
            provider: AuthProvider, activity: Activity, options: AuthWebUISignInOptions,
            onSuccess: (AuthSignInResult) -> Unit, onError: (AuthException) -> Unit,
        ) = onError(AuthException.UserCancelledException("no browser", null, ""))

        /**
         * Unknown user and wrong password share one error; only a matching password on an
         * unconfirmed user gives UserNotConfirmedException.
         */
        override fun signIn(username: String, password: String, onSuccess: (AuthSignInResult) -> Unit, onError: (AuthException) -> Unit) {
            val user = users[username]
            when {
                user == null || user.password != password -> onError(AuthException.NotAuthorizedException(null))
                !user.confirmed -> onError(AuthException.UserNotConfirmedException(null))
                else -> {
                    // The user id becomes sub- plus the username, later returned as identity and
                    // user sub by fetchAuthSession.
                    current = AuthUser("sub-$username", username)
                    onSuccess(AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap(), null)))
                }
            }
        }

        override fun signUp(
            username: String, password: String, options: AuthSignUpOptions,
            onSuccess: (AuthSignUpResult) -> Unit, onError: (AuthException) -> Unit,
        ) {
            if (username in users) return onError(AuthException.UsernameExistsException(null))
            // Only attribute keys starting with custom: are kept and their values are dropped;
            // custom:gdpr_accepted stays, a plain email attribute would not.
            val consents = options.userAttributes.map { it.key.keyString }.filter { it.startsWith("custom:") }
            // codes++ hands out the current number and then raises it: the first sign-up gets
            // 123456, the next code handed out is 123457.
            users[username] = User(password, code = (codes++).toString(), attributes = consents)
            onSuccess(AuthSignUpResult(false, AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, emptyMap(), null), null))
        }

        override fun confirmSignUp(username: String, code: String, onSuccess: (AuthSignUpResult) -> Unit, onError: (AuthException) -> Unit) {
            val user = users[username] ?: return onError(AuthException.UserNotFoundException(null))
            // Any code other than the one stored last is refused, and the user stays unconfirmed.
            if (user.code != code) return onError(AuthException.CodeMismatchException(null))
            user.confirmed = true
            onSuccess(done())
        }

        override fun resendSignUpCode(username: String, onSuccess: (AuthSignUpResult) -> Unit, onError: (AuthException) -> Unit) {
            val user = users[username] ?: return onError(AuthException.UserNotFoundException(null))
            // A new number replaces the stored code, so the earlier code no longer confirms.
            user.code = (codes++).toString()
            onSuccess(done())
        }

        override fun fetchAuthSession(onSuccess: (AuthSession) -> Unit, onError: (AuthException) -> Unit) {
            // Signed out gives a session with isSignedIn false and no tokens.
            val user = current ?: return onSuccess(AuthSession(false))
            val name = user.username
            // Signed in gives identity and user sub set to the user id, a failed AWS credentials
            // result, and pool tokens access-, id- and refresh- followed by the username.
            onSuccess(
                AWSCognitoAuthSession(
                    true, AuthSessionResult.success(user.userId), AuthSessionResult.failure(AuthException.SignedOutException()),
                    AuthSessionResult.success(user.userId),
                    AuthSessionResult.success(AWSCognitoUserPoolTokens("access-$name", "id-$name", "refresh-$name")),
                )
            )
        }

        /**
         * Sign-out only clears the current user; the users map is left as it is.
         */
        override fun signOut(onSuccess: () -> Unit, onError: (AuthException) -> Unit) {
            current = null
            onSuccess()
        }
    }
}
