package com.daltatix.legacy

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import backend.idleUntil
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.favourites.view.activities.FavouritesActivity
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/** J159: the drawer of the home screen the app start ends on, in the running app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomepageDrawerTest {

    @Test
    fun drawerOfTheStartedAppOpensPostAdAndFavourites() {
        RunningApp.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var home: android.content.Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
        assertEquals(HomepageActivity::class.java.name, home!!.component!!.className)

        val activity = Robolectric.buildActivity(HomepageActivity::class.java, home).setup().get()
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        val menu = activity.findViewById<NavigationView>(R.id.navigation_view).menu
        for ((item, screen) in listOf(R.id.nav_post_ad to CarsPostAdActivity::class.java, R.id.nav_favourites to FavouritesActivity::class.java)) {
            menu.performIdentifierAction(item, 0)
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
