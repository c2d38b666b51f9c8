package com.belvibex.verticals.base.services

import android.app.Application
import android.content.Context
import android.content.Intent
import backend.MarketplaceBackend
import com.belvibex.auth.AuthManager
import com.belvibex.auth.AuthManagerCallback
import com.belvibex.auth.viewer.Viewer
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.rx.RxBus
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.common.featureflag.FeatureFlag
import com.common.featureflag.providers.FlagsProvider
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = UserDetailsSyncIntentServiceTest.SyncApp::class)
class UserDetailsSyncIntentServiceTest {

    /** Injects the service's collaborators the way the app graph would. */
    class SyncApp : Application(), HasAndroidInjector {
        lateinit var facade: CarsNetworkFacade
        val userManager: UserManager by lazy {
            UserManager(this, FeatureFlag(object : FlagsProvider {
                override fun find(flagName: String): Boolean? = null
            }), object : AuthManager {
                override fun init(callback: AuthManagerCallback<Viewer?>?) = Unit
                override fun login(context: Context, callback: AuthManagerCallback<Viewer?>) = Unit
                override fun refresh(callback: AuthManagerCallback<Viewer?>) = Unit
                override fun logout(context: Context, callback: AuthManagerCallback<Unit>) = Unit
                override fun clearSession() = Unit
                override fun getViewer(): Viewer? = null
                override fun fetchViewer(callback: AuthManagerCallback<Viewer?>) = Unit
            })
        }

        override fun androidInjector() = AndroidInjector<Any> { target ->
            (target as? UserDetailsSyncIntentService)?.let {
                it.carsNetworkFacade = facade
                it.userManager = userManager
                it.rxBus = RxBus()
            }
        }
    }

    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())

    @After
    fun stopBackend() {
        System.clearProperty(HttpConfig.DOMAIN_PROPERTY)
        backend.shutdown()
    }

    @Test
    fun signedInUsersAccountDetailsAreCopiedIntoTheUserManager() {
        System.setProperty(HttpConfig.DOMAIN_PROPERTY, backend.start().toString())
        val app = RuntimeEnvironment.getApplication() as SyncApp
        app.facade = CarsNetworkFacade(CarsApi(HttpConfig(app), OkHttpClient()).carsServices)
        val service = Robolectric.buildService(UserDetailsSyncIntentService::class.java).create().get()

        UserDetailsSyncIntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(service, null)

        val user = app.userManager.loggedInUserManager
        assertEquals("jan.kowalski", user.username)
        assertEquals("1001", user.numericUserId)
        assertEquals(false, user.isDealer)
        assertEquals("jan.kowalski@example.com", user.email)
        assertEquals(true, user.canUserPost)
        assertEquals("autologin", user.loggedWith)
    }
}
