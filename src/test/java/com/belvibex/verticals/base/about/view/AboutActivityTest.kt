/*
 * Tests the about screen with a test Application that does the screen's dependency injection by
 * hand through Dagger's generated member injectors. The activity's injector injects AboutView, and
 * the injector for AboutView builds a startup repository manager with two useful links, an app
 * config and a view-model factory. The test then checks the rows of the list and what tapping a
 * link row and the app row opens.
 */
package com.belvibex.verticals.base.about.view

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.idleUntil
import com.belvibex.verticals.base.about.viewmodel.AboutViewModel
import com.belvibex.verticals.base.data.config.Config as AppSettings
import com.belvibex.verticals.base.fragments.dialogs.AboutAppDialogFragment
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.base.mvvm.viewmodel.ViewModelFactory
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryCache
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.CarsRetrofit
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.GoogleRetrofit
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.room.CarsRoomDatabase
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.model.repository.StartupRepositoryManager
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesStartupConfigFacade.UsefulLinksHelper
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.belvibex.verticals.cars.startup.viewmodel.viewmodels.ConfigurationViewModel
import com.belvibex.verticals.cars.webviews.MotorsWebViewActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.android.support.DaggerFragment_MembersInjector
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.otomoto.R

/** The about screen lists the configured links and the app row; a link opens its page, the app row the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AboutActivityTest.App::class)
class AboutActivityTest {

    /** Injects the screen as AboutModule does in the app's graph (the otomoto flavour). */
    class App : Application(), HasAndroidInjector {
        /**
         * Builds a DispatchingAndroidInjector that knows only the given class and runs inject on
         * each instance of it. The second map, keyed by class name, is left empty.
         */
        private fun injector(type: Class<*>, inject: (Any) -> Unit): DispatchingAndroidInjector<Any> =
            DispatchingAndroidInjector_Factory.newInstance(
                mapOf(type to Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<Any> { AndroidInjector<Any> { inject(it) } } }),
                emptyMap()
            )

        /**
         * Every object given to this injector is cast to AboutActivity, so injecting anything else
         * would throw ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { activity ->
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity as AboutActivity, injector(AboutView::class.java) { view ->
                view as AboutView
                // The dialog fragment gets an injector that does nothing, so it can be injected
                // without any dependencies.
                DaggerFragment_MembersInjector.injectAndroidInjector(view, injector(AboutAppDialogFragment::class.java) {})
                // The four data sources share one cache, so the links stored below and what the
                // config later reads come from the same cache.
                val cache = RepositoryCache()
                val api = CarsApi(HttpConfig(this), OkHttpClient())
                val manager = StartupRepositoryManager(
                    CarsSharedPreferences(this, cache), CarsRoomDatabase(this, cache), CarsRetrofit(cache, api), GoogleRetrofit(cache, api)
                )
                // The links are stored before the app config and the view model are created, so
                // both see the links.
                UsefulLinksHelper.storeUsefulLinks(manager, arrayListOf(link("Help", "https://localhost/help", "help"), link("Terms", "https://localhost/terms", "rules")))
                view.appConfig = AppConfig(ConfigurationViewModel(this, manager))
                view.buildConfig = "otomoto"
                // The provider reads view.appConfig only when the view model is created, which is
                // after appConfig has been set above.
                view.vmFactory = ViewModelFactory(mapOf(AboutViewModel::class.java to Provider { AboutViewModel(this, view.appConfig) }))
            })
        }

        private fun link(name: String, url: String, key: String) = AppSettings.UsefulLink().apply { this.name = name; this.url = url; this.key = key }
    }

    @Test
    fun theListShowsTheLinksAndTheAppRowAndTapsOpenThePageAndTheDialog() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Waits until the adapter has items and every one of them is laid out as a child, so the
        // rows below cover the whole list.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount == list.adapter!!.itemCount }

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The Terms link comes before Help even though Help was stored first, and the app row is
        // last.
        assertEquals(listOf("Terms", "Help", "About the app"), rows.map { it.findViewById<TextView>(R.id.text1).text.toString() })

        rows[1].performClick()
        // Row 1 is Help, so it opens the web view screen with the help URL in its "url" extra.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(MotorsWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://localhost/help", page.getStringExtra("url"))

        rows[2].performClick()
        // The dialog is shown through a fragment transaction, so the main looper has to run before
        // it can be found.
        shadowOf(Looper.getMainLooper()).idle()
        // AboutView is the only child fragment of the fragment in the about container, and the
        // dialog sits in AboutView's own child fragment manager under the "aboutAppDialog" tag.
        val view = activity.supportFragmentManager.findFragmentById(R.id.about_fragment_container)!!.childFragmentManager.fragments.single() as AboutView
        val dialog = view.childFragmentManager.findFragmentByTag("aboutAppDialog") as AboutAppDialogFragment
        assertTrue(dialog.dialog!!.isShowing)
    }
}
