package com.norteza.di

import com.norteza.DeveloperPanelActivity
import com.norteza.tracking.TrackingCollectorActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the QA screens: the tracking collector and the developer panel.
 */
@Module
abstract class TrackingCollectorModule {

    @ContributesAndroidInjector
    abstract fun contributeTrackingCollectorActivity(): TrackingCollectorActivity

    @ContributesAndroidInjector
    abstract fun contributeDeveloperPanelActivity(): DeveloperPanelActivity
}
