/*
 * Checks that a minimal BaseBackActivity subclass is injected once through the application's
 * injector, shows its fragment in the container under a toolbar titled from its title resource,
 * and finishes when Up is selected.
 */
package com.belvibex.verticals.base.activities

import android.app.Application
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import pl.otomoto.R

/** The dagger base injects the screen through the application's injector, as the app component does. */
class InjectingApplication : Application(), HasAndroidInjector {
    /**
     * Records every object the injector is given, in order, so the test can check that exactly one
     * injection took place.
     */
    val injected = mutableListOf<Any>()
    override fun androidInjector() = AndroidInjector<Any> { injected.add(it) }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingApplication::class)
class BaseBackActivityTest {

    class ContentFragment : Fragment()

    class ScreenActivity : BaseBackActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it is in effect when the base
            // activity builds its views.
            setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
        override fun setFragment(): Fragment = ContentFragment()
        override fun setActionbarTitle() = R.string.app_name
    }

    @Test
    fun injectsShowsFragmentUnderTitledToolbarAndUpFinishes() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()

        val app = activity.application as InjectingApplication
        // Only the activity itself was injected, and only once.
        assertEquals(listOf<Any>(activity), app.injected)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container_about) is ContentFragment)
        assertEquals(activity.getString(R.string.app_name), activity.findViewById<Toolbar>(R.id.cars_toolbar).title)

        // A menu item with the home id stands in for the toolbar's Up button.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
    }
}
