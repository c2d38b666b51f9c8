/*
 * Runs the compare-with-market fragment in Robolectric under a test application that injects it by
 * hand. A dynamic proxy stands in for the cars service: it answers only
 * `calculatePriceRegression`, returns one fixed regression and records each ad id it is asked for.
 * The IO scheduler is swapped for trampoline so the request runs on the calling thread, and the
 * main looper is idled so the result reaches the views. RxJavaPlugins is reset after each test.
 * One test checks the title built from the ad's year range, and the other checks that a fragment
 * restored from saved state in a new activity asks for its prices again.
 */
package com.belvibex.verticals.cars.myaccount.compareMarket

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belvibex.verticals.base.logic.contracts.CarsRx2Services
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.myaccount.compareMarket.api.MyAd
import com.belvibex.verticals.cars.myaccount.compareMarket.api.PriceRegressionData
import com.belvibex.verticals.cars.myaccount.compareMarket.api.PriceRegressionPoint
import com.belvibex.verticals.cars.myaccount.compareMarket.api.Response
import com.belvibex.verticals.cars.myaccount.compareMarket.repos.CompareMarketRepo
import com.belvibex.verticals.cars.myaccount.compareMarket.vm.CompareMarketViewModel
import com.belvibex.verticals.base.logic.CarsApi
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryCache
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.CarsRetrofit
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.retrofit.GoogleRetrofit
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.room.CarsRoomDatabase
import com.belvibex.verticals.cars.mvvm.model.repository.datasources.sharedpreferences.CarsSharedPreferences
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.model.repository.StartupRepositoryManager
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.belvibex.verticals.cars.startup.viewmodel.viewmodels.ConfigurationViewModel
import okhttp3.OkHttpClient
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Injects the compare-with-market screen with a view model whose service answers ad "7". */
class CompareMarketTestApplication : Application(), HasAndroidInjector {
    /**
     * Ad ids in the order they were requested: one entry for each view model that loads, so a
     * restored screen adds a second.
     */
    val askedAds = mutableListOf<String>()

    /**
     * Any other interface method fails the `require` with an IllegalArgumentException whose
     * message is the method name, so an unexpected call from the fragment shows up by name.
     */
    private val services = Proxy.newProxyInstance(
        CarsRx2Services::class.java.classLoader, arrayOf(CarsRx2Services::class.java)
    ) { _, method, args ->
        require(method.name == "calculatePriceRegression") { method.name }
        // The first argument is taken as the ad id; a non-String first argument would throw
        // ClassCastException here.
        askedAds += args[0] as String
        // The MyAd years 2015 and 2018 are the values the title "from 2015 to 2018" is checked
        // against.
        Observable.just(
            Response(
                PriceRegressionData(
                    listOf(PriceRegressionPoint(20000, 40000, true, 3), PriceRegressionPoint(90000, 30000, false, 2)),
                    MyAd(50000, 36000, 2015, 2018)
                ),
                "ok",
                200
            )
        )
    } as CarsRx2Services

    /**
     * Each injection builds a fresh cache, API client and AppConfig. The cast means only a
     * CompareMarketFragment can be injected; any other target throws ClassCastException.
     */
    override fun androidInjector() = AndroidInjector<Any> { target ->
        val cache = RepositoryCache()
        val api = CarsApi(HttpConfig(this), OkHttpClient())
        (target as CompareMarketFragment).appConfig = AppConfig(ConfigurationViewModel(this, StartupRepositoryManager(
            CarsSharedPreferences(this, cache), CarsRoomDatabase(this, cache), CarsRetrofit(cache, api), GoogleRetrofit(cache, api))))
        // The factory ignores `modelClass` and always returns a CompareMarketViewModel over the
        // proxy, so the unchecked cast holds only while the fragment asks for that class.
        target.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                CompareMarketViewModel(CompareMarketRepo(services)) as T
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = CompareMarketTestApplication::class)
class CompareMarketFragmentTest {

    /**
     * Clears the trampoline handler so it does not carry over to later tests in the same JVM.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun showsTheMarketPricesOfMyAd() {
        // Trampoline runs IO work on the calling thread, so the proxy is called synchronously
        // while the fragment starts.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CompareMarketFragment.newInstance("7"))
            .commitNow()
        // Runs the main-thread posts that deliver the response to the views before the assertions
        // read them.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one request, for the id passed to `newInstance`.
        assertEquals(listOf("7"), (activity.application as CompareMarketTestApplication).askedAds)
        assertEquals(
            "Prices of similar cars from 2015 to 2018",
            activity.findViewById<TextView>(R.id.title).text.toString()
        )
    }

    @Test
    fun aScreenRestoredInANewProcessLoadsItsPricesAgain() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        first.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, CompareMarketFragment.newInstance("7"))
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Captures the fragment and its arguments as a new process would receive them.
        val state = Bundle().also { first.saveInstanceState(it) }

        // A new activity from the saved state: its fragment comes back with a new view model.
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).setup(state).get()
        // Lets the restored fragment's fresh view model deliver its response before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The second "7" comes from the restored fragment's new view model, so the ad id must
        // survive in the saved state.
        assertEquals(listOf("7", "7"), (restored.application as CompareMarketTestApplication).askedAds)
        assertEquals(
            "Prices of similar cars from 2015 to 2018",
            restored.findViewById<TextView>(R.id.title).text.toString()
        )
    }
}
