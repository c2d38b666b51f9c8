/*
 * Shows DeactivateAdFragment in a plain activity while its network facade cannot reach any server,
 * then checks the loading and error views after the reasons request fails. The nested App answers
 * Dagger's injection with an OkHttp client whose interceptor throws IOException on every request,
 * and gives the fragment a facade built on it. The test adds the fragment, waits for the load
 * indicator to hide, and reads the error view.
 */
package com.belvibex.verticals.base.fragments

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.idleUntil
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.logic.CarsNetworkFacade
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DeactivateAdFragmentTest.App::class)
class DeactivateAdFragmentTest {

    /** Gives the fragment a REST facade whose client has no connection, so every call fails. */
    class App : Application(), HasAndroidInjector {
        /**
         * Every target is cast to DeactivateAdFragment, so this application can inject only that
         * fragment.
         */
        override fun androidInjector() = AndroidInjector<Any> { fragment ->
            val offline = OkHttpClient.Builder().addInterceptor(Interceptor { throw IOException("offline") }).build()
            (fragment as DeactivateAdFragment).carsNetworkFacade = CarsNetworkFacade(CarsApi(HttpConfig(this), offline).carsServices)
        }
    }

    /** When the reasons cannot be downloaded, the progress goes and the error view with its retry shows. */
    @Test
    fun aFailedDownloadOfTheReasonsShowsTheErrorView() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set on the built activity before setup, so the views inflated in onCreate
        // get an AppCompat theme.
        controller.get().setTheme(pl.otomoto.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = DeactivateAdFragment.newInstance("6100000005", null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val progress = fragment.requireView().findViewById<View>(pl.otomoto.R.id.loadIndicator)
        // The assertion below repeats this condition, so the test still fails if the wait ends
        // without it.
        idleUntil { progress.visibility == View.GONE }

        assertEquals(View.GONE, progress.visibility)
        assertEquals(View.VISIBLE, fragment.errorView.visibility)
    }
}
