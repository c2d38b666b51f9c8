package com.belvibex.tracking.implementation

import com.belvibex.tracking.annotation.EventTrackerInterface
import dagger.Binds
import dagger.Module

/**
 * Code that only sends events asks for EventTrackerInterface; the app's EventTracker serves it.
 */
@Module
interface EventTrackerModule {
    @Binds
    fun bindEventTrackerInterface(eventTracker: EventTracker): EventTrackerInterface
}
