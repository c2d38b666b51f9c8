/*
 * Dagger module that binds the lead-qualification repository, and the use case that sets lead
 * qualification for a conversation, to their Impl classes. Including LeadQualificationDbModule
 * pulls the database and DAO providers into any component that installs this module, so those need
 * no separate listing.
 */
package com.belvibex.messaging.wiring.leadqualification

import com.belvibex.messaging.impl.leadqualification.repository.LeadQualificationRepositoryImpl
import com.belvibex.messaging.impl.leadqualification.usecase.SetLeadQualificationForConversationUseCaseImpl
import com.belvibex.messaging.leadqualification.repository.LeadQualificationRepository
import com.belvibex.messaging.leadqualification.usecase.SetLeadQualificationForConversationUseCase
import dagger.Binds
import dagger.Module

@Module(includes = [LeadQualificationDbModule::class])
interface LeadQualificationModule {
    @Binds
    fun bindLeadQualificationRepository(impl: LeadQualificationRepositoryImpl): LeadQualificationRepository

    @Binds
    fun bindSetLeadQualificationForConversationUseCase(
        impl: SetLeadQualificationForConversationUseCaseImpl,
    ): SetLeadQualificationForConversationUseCase
}
