package com.belvibex.verticals.cars.ad.detail.financing.di

import javax.inject.Qualifier

/**
 * Marks the FinancingHandler of the home page.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class FinancingScreenHome
