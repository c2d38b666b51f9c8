/*
 * Declares one Dagger subcomponent per target: the launcher, deep-link and web-view activities,
 * and three services. AndroidInjection finds these through the injector map of whichever graph
 * includes this module. Including LocationActivitiesModule brings its contributors into that same
 * graph.
 */
package com.belvibex.verticals.cars.startup.di.modules.activities

import com.belvibex.verticals.base.services.ObserveSearchService
import com.belvibex.verticals.base.services.UserDetailsSyncIntentService
import com.belvibex.verticals.cars.deeplinks.di.modules.DeepLinkingModelModule
import com.belvibex.verticals.cars.deeplinks.di.modules.DeepLinkingUseCasesModule
import com.belvibex.verticals.cars.deeplinks.di.modules.DeepLinkingViewModelModule
import com.belvibex.verticals.cars.deeplinks.view.activities.DeepLinkingActivity
import com.belvibex.verticals.cars.firebase.view.CarsFcmListenerService
import com.belvibex.verticals.cars.startup.di.modules.GlobalViewModelModule
import com.belvibex.verticals.cars.startup.di.modules.SearchModule
import com.belvibex.verticals.cars.startup.di.scopes.SearchScope
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import com.belvibex.verticals.cars.webviews.CarsWebView
import com.belvibex.verticals.cars.mvvm.di.scopes.LegacyScope
import com.dalvivia.di.LocationActivitiesModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the launcher, the deep-link entry, the push service and the user-details sync,
 * which call AndroidInjection.inject but had no contributor.
 */
@Module(includes = [LocationActivitiesModule::class])
abstract class StartupActivitiesModule {

    /**
     * The launcher gets the search view models (SearchModule) and the ViewModel factory that
     * creates StartupViewModel.
     */
    @SearchScope
    @ContributesAndroidInjector(modules = [SearchModule::class, GlobalViewModelModule::class])
    abstract fun contributeSplashActivity(): SplashActivity

    /**
     * LegacyScope on the generated subcomponent makes LegacyScope bindings from the three
     * deep-linking modules live once per injected activity.
     */
    @LegacyScope
    @ContributesAndroidInjector(
        modules = [
            DeepLinkingModelModule::class,
            DeepLinkingViewModelModule::class,
            DeepLinkingUseCasesModule::class
        ]
    )
    abstract fun contributeDeepLinkingActivity(): DeepLinkingActivity

    /**
     * No modules are added, so the web view receives only bindings of the enclosing graph, and any
     * LegacyScope-annotated class it injects exists once per web view.
     */
    @LegacyScope
    @ContributesAndroidInjector
    abstract fun contributeCarsWebView(): CarsWebView

    /**
     * The three service injectors are unscoped and add no modules, so each service gets only
     * unscoped bindings or bindings scoped in the parent graph.
     */
    @ContributesAndroidInjector
    abstract fun contributeCarsFcmListenerService(): CarsFcmListenerService

    @ContributesAndroidInjector
    abstract fun contributeUserDetailsSyncIntentService(): UserDetailsSyncIntentService

    @ContributesAndroidInjector
    abstract fun contributeObserveSearchService(): ObserveSearchService
}
