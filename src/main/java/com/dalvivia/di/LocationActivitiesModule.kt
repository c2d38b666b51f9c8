package com.dalvivia.di

import com.dalvivia.ui.activity.LocationActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The injector of the location picker, for the component that holds the activity injectors.
 */
@Module
abstract class LocationActivitiesModule {

    @ContributesAndroidInjector(modules = [LocationActivityModule::class])
    abstract fun contributeLocationActivity(): LocationActivity
}
