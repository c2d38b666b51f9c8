package com.norteza.di

import com.norteza.tracking.TrackingCollectorActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injector of the QA tracking collector screen (a DaggerAppCompatActivity).
 */
@Module
abstract class TrackingCollectorModule {

    @ContributesAndroidInjector
    abstract fun contributeTrackingCollectorActivity(): TrackingCollectorActivity
}
