/*
 * Robolectric tests of the verification code activity and its fragment, both injected through
 * hand-built Dagger injectors so the fragment gets a factory that always returns the shared test
 * view model. Each test opens the activity for the signed-up address and password. One fills the
 * code from a mail link and expects the success view, a confirmed and signed-in user and RESULT_OK
 * on finishing; the other types a wrong code, sees the error and asks for a new code.
 */
package com.auth.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import backend.idleUntil
import com.apollographql.apollo3.ApolloClient
import com.auth.AuthViewModelTest
import com.belvibex.domain.auth.Credentials
import com.belvibex.domain.auth.Email
import com.belvibex.domain.auth.Password
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.common.InfrastructureProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/**
 * The e-mail code screen over the real sign-up and sign-in services, with the Cognito user
 * pool held in memory (AuthViewModelTest.UserPool); the new account is made first, as the sign-up
 * form does.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VerificationCodeActivityTest {

    private val app = RunningApp.start() as CarsApplication
    private val graph = app.appComponent
    /**
     * The app's own injector is kept so restore can put it back after each test.
     */
    private val appInjector = app.dispatchingAndroidInjector
    private val pool = AuthViewModelTest.UserPool()
    private val apollo = ApolloClient.Builder().serverUrl(System.getProperty(HttpConfig.DOMAIN_PROPERTY) + "graphql").build()
    /**
     * Unlike AuthViewModelTest, tokens go to the app's shared token storage from
     * InfrastructureProvider.
     */
    private val viewModel = AuthViewModelTest.viewModel(graph, pool, InfrastructureProvider.tokenStorage, apollo)
    private val email = Email.create("new.buyer@example.com")
    private val password = Password("Str0ng!Passw0rd")

    init {
        // Whatever class is asked for, the factory returns the one view model, so screen and test
        // share its state.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel as T
        }
        // Injects only VerificationCodeFragment by setting its vmFactory; the activity injector
        // below gives this to the activity as its AndroidInjector, so the fragment is injected
        // through it.
        val fragments = injectors(VerificationCodeFragment::class.java) { (it as VerificationCodeFragment).vmFactory = factory }
        app.dispatchingAndroidInjector = injectors(VerificationCodeActivity::class.java) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(it as VerificationCodeActivity, fragments)
        }
        // The account is created before any activity opens, so the pool already holds its code.
        viewModel.signUp(Credentials(email, password), emptyList()).await()
    }

    @After
    fun restore() {
        app.dispatchingAndroidInjector = appInjector
        apollo.close()
    }

    /**
     * Builds a dispatching injector that knows one class and runs body on each instance it
     * injects; the second map, for string keys, is empty.
     */
    private fun injectors(type: Class<*>, body: (Any) -> Unit): DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(
            mapOf(type to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector { body(it) } } }),
            emptyMap()
        )

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { value = it }
        idleUntil { value != null }
        return value!!
    }

    /**
     * The address and password go in as extras under email_key and password_key; link, when given,
     * becomes the intent data.
     */
    private fun open(link: Uri? = null): VerificationCodeActivity = Robolectric.buildActivity(
        VerificationCodeActivity::class.java,
        Intent(app, VerificationCodeActivity::class.java).setData(link)
            .putExtra("email_key", email.value).putExtra("password_key", password.value)
    ).setup().get()

    @Test
    fun theMailsLinkFillsInTheCodeWhichConfirmsTheAccountAndSignsTheUserIn() {
        val code = pool.users.getValue(email.value).code
        // The code sits in the link's code query parameter, which the screen is expected to copy
        // into its field.
        val activity = open(Uri.parse("https://example.com/account/confirm?code=$code"))
        val success = activity.findViewById<View>(R.id.successContainer)

        activity.findViewById<View>(R.id.continueBtn).performClick()
        // Confirmation finishes in the background, so the test idles until the success container
        // shows.
        idleUntil { success.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, success.visibility)
        assertEquals(true, pool.users.getValue(email.value).confirmed)
        assertEquals(email.value, graph.userManager().loggedInUserManager.email)
        // A second tap on continue, now in the success state, finishes the activity with
        // RESULT_OK.
        activity.findViewById<View>(R.id.continueBtn).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aWrongTypedCodeIsMarkedAndANewCodeCanBeSent() {
        val first = pool.users.getValue(email.value).code
        val activity = open()
        val error = activity.findViewById<TextView>(R.id.errorMsg)

        // 000000 can never equal a pool code, which is the text of a number from 123456 up.
        activity.findViewById<EditText>(R.id.codeEditText).setText("000000")
        activity.findViewById<View>(R.id.continueBtn).performClick()
        idleUntil { error.text.isNotEmpty() }
        // A new code is requested only after the error shows, and the wait ends when the pool's
        // stored code changes.
        activity.findViewById<View>(R.id.newCodeBtn).performClick()
        idleUntil { pool.users.getValue(email.value).code != first }

        assertEquals(activity.getString(R.string.auth_invalid_code), error.text.toString())
        assertEquals(false, pool.users.getValue(email.value).confirmed)
        assertNotEquals(first, pool.users.getValue(email.value).code)
        // The success view never appears for the wrong code.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.successContainer).visibility)
    }
}
