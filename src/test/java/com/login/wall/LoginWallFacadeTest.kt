package com.login.wall

import android.app.Activity
import android.app.Application
import com.auth.handler.OpenSignInHandler
import com.auth.presentation.AuthNavController
import com.auth.usecase.IsUserLoggedUseCase
import com.belvibex.auth.AuthManager
import com.belvibex.auth.HciamActivity
import com.belvibex.auth.HciamEntryPoint
import com.belvibex.auth.viewer.Viewer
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

    private var viewer: Viewer? = null
    private val authManager = java.lang.reflect.Proxy.newProxyInstance(
        AuthManager::class.java.classLoader, arrayOf(AuthManager::class.java)
    ) { _, method, _ -> if (method.name == "getViewer") viewer else throw UnsupportedOperationException(method.name) } as AuthManager

    private val facade = LoginWallFacade(IsUserLoggedUseCase(authManager))

    @Test
    fun aSignedOutUserIsSentToSignInWithTheSource() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        assertFalse(facade.shouldExecuteFavoriteAction())
        OpenSignInHandler(HciamEntryPoint())(activity, AuthNavController.Paths.DEALER)

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HciamActivity::class.java.name, intent.component?.className)
        assertEquals("dealer", intent.getStringExtra("previous_path"))
    }

    @Test
    fun aSignedInUserPassesTheWall() {
        viewer = Viewer("1", "uuid", "a@b.example", "A", Viewer.BusinessStatus.PRIVATE, 0)

        assertTrue(facade.shouldExecuteFavoriteAction())
    }
}
