package com.dalvivia.di

import com.belvibex.verticals.base.activities.LocationChooserActivity
import com.dalvivia.ui.activity.LocationActivity
import dagger.Binds
import dagger.Module

/**
 * The graph of the older picker entry, LocationChooserActivity: the picker's graph, with the
 * activity standing for the LocationActivity it is.
 */
@Module(includes = [LocationActivityModule::class])
abstract class LocationChooserActivityModule {

    @Binds
    abstract fun bindLocationActivity(activity: LocationChooserActivity): LocationActivity
}
