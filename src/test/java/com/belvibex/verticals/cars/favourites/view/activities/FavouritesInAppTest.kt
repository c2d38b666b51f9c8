package com.belvibex.verticals.cars.favourites.view.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.idleUntil
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.daltatix.legacy.HomepageActivity
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** J149: the signed-in user's favourite ads, opened from the home screen's drawer, each with its ad's title, price and city. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FavouritesInAppTest {

    @Test
    fun theDrawersFavouritesListTheUsersAds() {
        val app = RunningApp.start()
        RunningApp.backend.data.signedIn = true
        if (runCatching { Picasso.get() }.isFailure) Picasso.setSingletonInstance(Picasso.Builder(app).build())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var home: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
        val homepage = Robolectric.buildActivity(HomepageActivity::class.java, home).setup().get()
        homepage.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.nav_favourites, 0)

        val screen = Robolectric.buildActivity(FavouritesActivity::class.java, shadowOf(homepage).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.favouritesList)
        idleUntil { list.childCount == 3 }
        fun text(row: Int, id: Int) = list.getChildAt(row).findViewById<TextView>(id).text.toString()

        assertEquals(listOf("BMW 320d Touring", "Toyota Yaris electric city car", "Set of winter tyres 205/55 R16"),
            (0 until 3).map { text(it, R.id.favouriteTitle) })
        assertEquals(listOf("52000 PLN", "89000 PLN", "900 PLN"), (0 until 3).map { text(it, R.id.favouritePrice) })
        assertEquals("Gdynia", text(1, R.id.favouriteCity))
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.favouritePhoto).visibility)
    }
}
