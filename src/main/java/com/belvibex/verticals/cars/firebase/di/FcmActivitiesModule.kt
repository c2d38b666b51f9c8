package com.belvibex.verticals.cars.firebase.di

import com.belvibex.verticals.cars.firebase.view.activities.NotificationEntryPointActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injector of the screen a tapped legacy push opens, which calls AndroidInjection.inject but had
 * no contributor.
 */
@Module
abstract class FcmActivitiesModule {

    @ContributesAndroidInjector
    abstract fun contributeNotificationEntryPointActivity(): NotificationEntryPointActivity
}
