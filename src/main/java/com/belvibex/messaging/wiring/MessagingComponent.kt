/*
 * Declares the Dagger graph for the messaging feature: the listed modules and the values handed to
 * the factory supply the dependencies, and the accessor methods are how outside code pulls
 * repositories, use cases and helpers out of it. A caller first builds one component through the
 * nested Factory, passing the app context, clients, session, storage, market data, experimentation
 * provider and the trade-in repository and validator; each accessor then resolves its type from
 * that graph. Bindings marked with the messaging scope are kept once per component instance, while
 * unscoped ones are built anew on each accessor call. A caller that needs scoped objects to be
 * shared should therefore hold one component rather than create it again.
 */
package com.belvibex.messaging.wiring

import android.content.Context
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.account.Session
import com.belvibex.messaging.contactreason.ContactReasonsRepository
import com.belvibex.messaging.conversation.repository.ConversationsRepository
import com.belvibex.messaging.conversation.usecase.GetConversationUseCase
import com.belvibex.messaging.conversation.usecase.SendMessageUseCase
import com.belvibex.messaging.conversation.usecase.SendOfferReplyUseCase
import com.belvibex.messaging.conversation.usecase.UpdateOfferMessageBeingAnsweredToUseCase
import com.belvibex.messaging.experimentation.MessagingExperimentationProvider
import com.belvibex.messaging.inbox.InboxRepository
import com.belvibex.messaging.inbox.usecase.GetConversationResultsCountUseCase
import com.belvibex.messaging.leadqualification.repository.LeadQualificationRepository
import com.belvibex.messaging.leadqualification.usecase.SetLeadQualificationForConversationUseCase
import com.belvibex.messaging.marketdata.MessagingMarketData
import com.belvibex.messaging.media.MessagingMediaService
import com.belvibex.messaging.offerfeedback.repository.OfferFeedbackRepository
import com.belvibex.messaging.offerfeedback.usecase.GetOfferFeedbackBoundariesUseCase
import com.belvibex.messaging.offerfeedback.usecase.OfferToFeedbackUseCase
import com.belvibex.messaging.onboarding.TooltipRepository
import com.belvibex.messaging.profile.buyer.BuyersProfileRepository
import com.belvibex.messaging.profile.buyer.mapper.BuyerProfileMapper
import com.belvibex.messaging.profile.buyer.usecase.GetBuyerProfileAndSurveyUseCase
import com.belvibex.messaging.profile.buyer.usecase.IsCategorySupportedForBuyerProfileUseCase
import com.belvibex.messaging.profile.buyer.usecase.ShouldShowBuyerProfileSheetNewLabelUseCase
import com.belvibex.messaging.profile.buyer.usecase.ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase
import com.belvibex.messaging.profile.buyer.usecase.StoreBuyerProfileSurveyUseCase
import com.belvibex.messaging.profile.seller.SellersProfileRepository
import com.belvibex.messaging.tradein.TradeInFieldProvider
import com.belvibex.messaging.tradein.TradeInRepository
import com.belvibex.messaging.tradein.TradeInValidator
import com.belvibex.messaging.tradein.usecase.GetTradeInFieldDefinitionsUseCase
import com.belvibex.messaging.tradein.usecase.UpdateTradeInFieldsUseCase
import com.belvibex.messaging.tradein.usecase.ValidateFieldUseCase
import com.belvibex.messaging.wiring.contactreason.ContactReasonsModule
import com.belvibex.messaging.wiring.conversation.ConversationModule
import com.belvibex.messaging.wiring.experimentation.ExperimentationModule
import com.belvibex.messaging.wiring.inbox.InboxModule
import com.belvibex.messaging.wiring.leadqualification.LeadQualificationModule
import com.belvibex.messaging.wiring.offerfeedback.OfferFeedbackModule
import com.belvibex.messaging.wiring.profile.buyer.BuyersProfileDbModule
import com.belvibex.messaging.wiring.profile.buyer.BuyersProfileMapperModule
import com.belvibex.messaging.wiring.profile.buyer.BuyersProfileRepositoryModule
import com.belvibex.messaging.wiring.profile.buyer.BuyersProfileUseCaseModule
import com.belvibex.messaging.wiring.profile.seller.SellersProfileRepositoryModule
import com.belvibex.messaging.wiring.tradein.MessagingTradeInModule
import com.belvibex.messaging.wiring.utils.ContextModule
import com.belvibex.messaging.wiring.utils.DispatcherModule
import com.belvibex.messaging.wiring.utils.MediaModule
import com.belvibex.messaging.wiring.utils.SerializationModule
import dagger.BindsInstance
import dagger.Component
import okhttp3.OkHttpClient

/**
 * Dagger checks at compile time that every type reached from the accessors can be built from these
 * modules and the factory's bound instances; a missing binding or a duplicate unqualified binding
 * fails the build rather than the app at run time.
 */
@MessagingScope
@Component(
    modules = [
        ConversationModule::class,
        BuyersProfileUseCaseModule::class,
        BuyersProfileRepositoryModule::class,
        BuyersProfileDbModule::class,
        BuyersProfileMapperModule::class,
        SellersProfileRepositoryModule::class,
        ContactReasonsModule::class,
        OfferFeedbackModule::class,
        LeadQualificationModule::class,
        MessagingTradeInModule::class,
        InboxModule::class,
        ContextModule::class,
        DispatcherModule::class,
        ExperimentationModule::class,
        MediaModule::class,
        SerializationModule::class
    ]
)
/**
 * Dagger matches each accessor by its return type and qualifier only, so the method names have no
 * effect on what is returned.
 */
interface MessagingComponent {
    fun buyerProfileTooltipRepository(): TooltipRepository
    fun buyersProfileMapper(): BuyerProfileMapper
    fun buyersProfileRepository(): BuyersProfileRepository
    fun contactReasonsRepository(): ContactReasonsRepository
    fun conversationRepository(): ConversationsRepository
    fun getBuyerProfileAndSurveyUseCase(): GetBuyerProfileAndSurveyUseCase
    fun getConversationResultsCountUseCase(): GetConversationResultsCountUseCase
    fun getConversationUseCase(): GetConversationUseCase
    fun getOfferFeedbackBoundariesUseCase(): GetOfferFeedbackBoundariesUseCase
    fun getTradeInFieldDefinitionsUseCase(): GetTradeInFieldDefinitionsUseCase
    fun inboxRepository(): InboxRepository
    fun isCategorySupportedForBuyerProfileUseCase(): IsCategorySupportedForBuyerProfileUseCase
    fun leadQualificationRepository(): LeadQualificationRepository
    fun messagingMediaService(): MessagingMediaService
    fun offerFeedbackRepository(): OfferFeedbackRepository
    fun offerToFeedbackUseCase(): OfferToFeedbackUseCase
    fun sellersProfileRepository(): SellersProfileRepository
    fun sendMessageUseCase(): SendMessageUseCase
    fun sendOfferReplyUseCase(): SendOfferReplyUseCase
    fun setLeadQualificationForConversationUseCase(): SetLeadQualificationForConversationUseCase
    fun shouldShowBuyerProfileSheetNewLabelUseCase(): ShouldShowBuyerProfileSheetNewLabelUseCase
    /**
     * Despite its name, this accessor yields the
     * ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase binding, since the return type picks the
     * binding.
     */
    fun shouldShowBuyerProfileToolbarNewLabelUseCase(): ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase
    fun storeBuyerProfileSurveyUseCase(): StoreBuyerProfileSurveyUseCase
    fun tradeInFieldProvider(): TradeInFieldProvider
    /**
     * TradeInRepository and TradeInValidator are bound as instances in the factory, so this
     * accessor and the next return exactly the objects that were passed to create.
     */
    fun tradeInRepository(): TradeInRepository
    fun tradeInValidator(): TradeInValidator
    fun updateOfferMessageBeingAnsweredToUseCase(): UpdateOfferMessageBeingAnsweredToUseCase
    fun updateTradeInFieldsUseCase(): UpdateTradeInFieldsUseCase
    fun validateFieldUseCase(): ValidateFieldUseCase

    /**
     * Dagger generates the implementation of this factory and builds the component through it;
     * each create call yields a new component with its own set of scoped instances.
     */
    @Component.Factory
    interface Factory {

        fun create(
            @BindsInstance applicationContext: Context,
            @BindsInstance messagingExperimentationProvider: MessagingExperimentationProvider,
            @BindsInstance session: Session,
            @BindsInstance apolloClient: ApolloClient,
            @BindsInstance okHttpClient: OkHttpClient,
            @BindsInstance messagingMarketData: MessagingMarketData,
            @BindsInstance keyValueStorage: KeyValueStorage,
            @BindsInstance tradeInRepository: TradeInRepository,
            @BindsInstance tradeInValidator: TradeInValidator
        ): MessagingComponent
    }
}
