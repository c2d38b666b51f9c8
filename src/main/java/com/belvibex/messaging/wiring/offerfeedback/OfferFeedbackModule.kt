/*
 * Dagger module that binds the offer-feedback repository and two offer-feedback use cases to their
 * Impl classes: one use case gives the feedback boundaries and one turns an offer into feedback.
 * @Binds only aliases types, so each Impl must itself be injectable, for instance through an
 * @Inject constructor, and carries its own scope, if any.
 */
package com.belvibex.messaging.wiring.offerfeedback

import com.belvibex.messaging.impl.offerfeedback.repository.OfferFeedbackRepositoryImpl
import com.belvibex.messaging.impl.offerfeedback.usecase.GetOfferFeedbackBoundariesUseCaseImpl
import com.belvibex.messaging.impl.offerfeedback.usecase.OfferToFeedbackUseCaseImpl
import com.belvibex.messaging.offerfeedback.repository.OfferFeedbackRepository
import com.belvibex.messaging.offerfeedback.usecase.GetOfferFeedbackBoundariesUseCase
import com.belvibex.messaging.offerfeedback.usecase.OfferToFeedbackUseCase
import dagger.Binds
import dagger.Module

@Module
interface OfferFeedbackModule {
    @Binds
    fun bindOfferFeedbackRepository(impl: OfferFeedbackRepositoryImpl): OfferFeedbackRepository

    @Binds
    fun bindGetOfferFeedbackBoundariesUseCase(impl: GetOfferFeedbackBoundariesUseCaseImpl): GetOfferFeedbackBoundariesUseCase

    @Binds
    fun bindOfferToFeedbackUseCase(impl: OfferToFeedbackUseCaseImpl): OfferToFeedbackUseCase
}
