/*
 * Dagger module that binds five buyer-profile use case interfaces to their Impl classes. They
 * cover reading a buyer profile with its survey, checking whether a category supports buyer
 * profiles, deciding on the sheet's new label and on the toolbar's free-trial label, and storing
 * the survey. Each method is abstract and only aliases a type, so Dagger creates no module
 * instance and adds no code of its own for any binding.
 */
package com.belvibex.messaging.wiring.profile.buyer

import com.belvibex.messaging.impl.profile.buyer.usecase.GetBuyerProfileAndSurveyUseCaseImpl
import com.belvibex.messaging.impl.profile.buyer.usecase.IsCategorySupportedForBuyerProfileUseCaseImpl
import com.belvibex.messaging.impl.profile.buyer.usecase.ShouldShowBuyerProfileSheetNewLabelUseCaseImpl
import com.belvibex.messaging.impl.profile.buyer.usecase.ShouldShowBuyerProfileToolbarFreeTrialLabelUseCaseImpl
import com.belvibex.messaging.impl.profile.buyer.usecase.StoreBuyerProfileSurveyUseCaseImpl
import com.belvibex.messaging.profile.buyer.usecase.GetBuyerProfileAndSurveyUseCase
import com.belvibex.messaging.profile.buyer.usecase.IsCategorySupportedForBuyerProfileUseCase
import com.belvibex.messaging.profile.buyer.usecase.ShouldShowBuyerProfileSheetNewLabelUseCase
import com.belvibex.messaging.profile.buyer.usecase.ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase
import com.belvibex.messaging.profile.buyer.usecase.StoreBuyerProfileSurveyUseCase
import dagger.Binds
import dagger.Module

@Module
interface BuyersProfileUseCaseModule {
    /**
     * Reading and storing the survey are separate bindings, so a consumer that only reads needs
     * nothing bound for writing.
     */
    @Binds
    fun bindGetBuyerProfileAndSurveyUseCase(impl: GetBuyerProfileAndSurveyUseCaseImpl): GetBuyerProfileAndSurveyUseCase

    @Binds
    fun bindIsCategorySupportedForBuyerProfileUseCase(
        impl: IsCategorySupportedForBuyerProfileUseCaseImpl,
    ): IsCategorySupportedForBuyerProfileUseCase

    @Binds
    fun bindShouldShowBuyerProfileSheetNewLabelUseCase(
        impl: ShouldShowBuyerProfileSheetNewLabelUseCaseImpl,
    ): ShouldShowBuyerProfileSheetNewLabelUseCase

    @Binds
    fun bindShouldShowBuyerProfileToolbarFreeTrialLabelUseCase(
        impl: ShouldShowBuyerProfileToolbarFreeTrialLabelUseCaseImpl,
    ): ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase

    @Binds
    fun bindStoreBuyerProfileSurveyUseCase(impl: StoreBuyerProfileSurveyUseCaseImpl): StoreBuyerProfileSurveyUseCase
}
