package com.belvibex.messaging.impl.utils.di

import javax.inject.Qualifier

/**
 * The dispatcher the data layer runs its network and database work on.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
