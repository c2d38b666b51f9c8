/*
 * Dagger binding that supplies GetOtomotoBenefitCenterLinksUseCase wherever
 * GetBenefitCenterLinksUseCase is requested in a graph that includes this module.
 */
package com.belvibex.verticals.cars.myaccount.di.myaccount

import com.belvibex.verticals.cars.myaccount.listing.usecase.GetBenefitCenterLinksUseCase
import com.belvibex.verticals.cars.myaccount.listing.usecase.GetOtomotoBenefitCenterLinksUseCase

import dagger.Binds
import dagger.Module

@Module
interface BenefitCenterLinksModule {

    @Binds
    fun bindGetBenefitCenterLinksUseCase(otomotoBenefitCenterLinksUseCase: GetOtomotoBenefitCenterLinksUseCase): GetBenefitCenterLinksUseCase
}
