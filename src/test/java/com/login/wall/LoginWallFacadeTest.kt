/*
 * Checks the favourites login wall against a fake credential source: a signed-out user is refused,
 * and a signed-in user passes. For the signed-out case, the sign-in handler also starts the
 * sign-in activity with the source path as an extra. The fake reads the mutable signedIn field, so
 * each test sets that field before asking the facade.
 */
package com.login.wall

import android.app.Activity
import android.app.Application
import com.auth.handler.OpenSignInHandler
import com.auth.presentation.AuthNavController
import com.auth.usecase.IsUserLoggedUseCase
import com.belvibex.auth.HciamActivity
import com.belvibex.auth.HciamEntryPoint
import com.norravia.authentication.OlxAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginWallFacadeTest {

    private var signedIn = false
    /**
     * The dynamic proxy answers only hasValidCredentials and throws for any other method, so the
     * test fails loudly if the code under test asks the auth interface for anything more.
     */
    private val olxAuth = java.lang.reflect.Proxy.newProxyInstance(
        OlxAuth::class.java.classLoader, arrayOf(OlxAuth::class.java)
    ) { _, method, _ -> if (method.name == "hasValidCredentials") signedIn else throw UnsupportedOperationException(method.name) } as OlxAuth

    /**
     * JUnit builds a new test instance per test, so signedIn starts false in each test and the
     * facade wraps that instance's proxy.
     */
    private val facade = LoginWallFacade(IsUserLoggedUseCase(olxAuth))

    @Test
    fun aSignedOutUserIsSentToSignInWithTheSource() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        assertFalse(facade.shouldExecuteFavoriteAction())
        // The handler is invoked as a function; the assertions below show the DEALER path travels
        // as the string "dealer" under the previous_path extra.
        OpenSignInHandler(HciamEntryPoint())(activity, AuthNavController.Paths.DEALER)

        // The activity was only created, not set up; nextStartedActivity reads the intent
        // Robolectric recorded from startActivity without launching it.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HciamActivity::class.java.name, intent.component?.className)
        assertEquals("dealer", intent.getStringExtra("previous_path"))
    }

    @Test
    fun aSignedInUserPassesTheWall() {
        signedIn = true

        assertTrue(facade.shouldExecuteFavoriteAction())
    }
}
