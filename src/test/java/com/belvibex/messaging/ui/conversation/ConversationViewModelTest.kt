/*
 * Runs ConversationViewModel end to end against a local GraphQL server filled from
 * backend/data.json, with real mappers, repository and use cases, and small object expressions
 * with fixed answers for leads, tooltips, buyer profiles and contact reasons. Each test sends
 * ConversationIntent values to onUserIntent, polls with awaitUntil until the loaded Conversation
 * in currentState matches, then checks both that state and the records the backend holds in
 * backend.data. JUnit builds a new instance per test, so every test gets its own server and view
 * model from the property initialisers, and stop closes the client and the server afterwards.
 */
package com.belvibex.messaging.ui.conversation

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.Translator
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.account.Session
import com.belvibex.domain.account.User
import com.belvibex.domain.auth.Email
import com.belvibex.graphql.fragment.Benefits
import com.belvibex.graphql.fragment.MessagingAdCategory
import com.belvibex.graphql.fragment.Participant
import com.belvibex.graphql.type.ContactReason
import com.belvibex.infrastructure.media.AndroidDownloadService
import com.belvibex.infrastructure.media.ApolloUploadResponseMapper
import com.belvibex.infrastructure.media.MediaService
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.contactreason.ContactReasonsRepository
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.conversation.usecase.AddLeadQualificationSurveyMessageUseCase
import com.belvibex.messaging.experimentation.FeatureFlag
import com.belvibex.messaging.experimentation.MessagingExperimentation
import com.belvibex.messaging.experimentation.MessagingExperiments
import com.belvibex.messaging.experimentation.MessagingFeatureFlags
import com.belvibex.messaging.impl.category.CategoryMapper
import com.belvibex.messaging.impl.contactreason.ContactReasonsMapper
import com.belvibex.messaging.impl.contactreason.usecase.GetContactReasonsUseCaseImpl
import com.belvibex.messaging.impl.conversation.ConversationsRepositoryImpl
import com.belvibex.messaging.impl.conversation.DataSourceFactory
import com.belvibex.messaging.impl.conversation.mapper.ConversationMapper
import com.belvibex.messaging.impl.conversation.mapper.FirstMessageMapper
import com.belvibex.messaging.impl.conversation.usecase.AddContactReasonSelectionMessageUseCaseImpl
import com.belvibex.messaging.impl.conversation.usecase.GetConversationUseCaseImpl
import com.belvibex.messaging.impl.conversation.usecase.SendMessageUseCaseImpl
import com.belvibex.messaging.impl.conversation.usecase.SendOfferReplyUseCaseImpl
import com.belvibex.messaging.impl.conversation.usecase.UpdateOfferMessageBeingAnsweredToUseCaseImpl
import com.belvibex.messaging.impl.message.mapper.MessageLeadQualificationMapper
import com.belvibex.messaging.impl.message.mapper.MessageMapper
import com.belvibex.messaging.impl.message.mapper.MessageOfferMapper
import com.belvibex.messaging.impl.message.mapper.MessageOfferReplyMapper
import com.belvibex.messaging.impl.message.mapper.MessagePreviewMapper
import com.belvibex.messaging.impl.message.mapper.MessageTextMapper
import com.belvibex.messaging.impl.message.mapper.MessageTradeInMapper
import com.belvibex.messaging.impl.message.usecase.FormatLastMessageDateUseCase
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import com.belvibex.messaging.impl.message.usecase.MapMessageUiDataToMessageListItemUseCase
import com.belvibex.messaging.leadqualification.Lead
import com.belvibex.messaging.leadqualification.repository.LeadQualificationRepository
import com.belvibex.messaging.leadqualification.usecase.SetLeadQualificationForConversationUseCase
import com.belvibex.messaging.marketdata.otomoto.OtomotoMessagingMarketData
import com.belvibex.messaging.media.MessagingMediaService
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.message.OfferReplyMessageUiData
import com.belvibex.messaging.onboarding.MessagingOnboardingTooltip
import com.belvibex.messaging.onboarding.TooltipRepository
import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.profile.buyer.mapper.BuyerProfileMapper
import com.belvibex.messaging.profile.buyer.usecase.ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase
import com.belvibex.messaging.tradein.TradeInFieldProvider
import com.belvibex.messaging.ui.conversation.onboarding.usecase.ShouldShowBuyerProfileTooltipUseCase
import com.belvibex.messaging.ui.onboarding.usecase.StoreTooltipImpressionUseCase
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.tracking.implementation.EventTracker
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Robolectric supplies the application context, resources and main looper, and the application
 * class is the plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The backend reads its records from the test resource, and the !! fails construction when
     * that resource is missing.
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * start gives the address the server listens on; the client talks to its graphql path, so
     * every repository call below goes over HTTP to this process.
     */
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()

    /**
     * The storage always yields the same private user, and init runs blocking so it has finished
     * before any mapper or data source built below uses the session.
     */
    private val session = Session(object : Session.SessionStorage {
        override suspend fun delete(user: User) = Unit
        override suspend fun fetch() = User("1001", "uuid-1001", Email.create("jan.kowalski@example.com"), "Jan", User.UserType.PRIVATE)
        override suspend fun save(user: User) = Unit
    }).also { runBlocking { it.init() } }
    /**
     * No conversation has a stored lead, and saving a lead always succeeds.
     */
    private val leads = object : LeadQualificationRepository {
        override suspend fun getLeadForConversation(conversationId: String): Lead.Conversation? = null
        override suspend fun setLeadForConversation(lead: Lead.Conversation) = AsyncValue.Success(Unit)
    }
    /**
     * Every tooltip reports as already shown, and impressions are dropped.
     */
    private val tooltips = object : TooltipRepository {
        override fun wasShown(tooltip: MessagingOnboardingTooltip) = true
        override fun storeImpression(tooltip: MessagingOnboardingTooltip) = Unit
    }
    /**
     * Shared by the view model and the tooltip use case; it answers false for every conversation.
     */
    private val noFreeTrial = object : ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase {
        override fun invoke(conversation: Conversation) = false
    }
    private val format = FormatMessageDateUseCase()
    /**
     * The one feature flag is switched off, and offer mapping and conversation loading both read
     * this same instance.
     */
    private val experimentation =
        MessagingExperimentation(MessagingFeatureFlags(FeatureFlag("CARS-53056", false)), MessagingExperiments())
    private val contactReasonsMapper = ContactReasonsMapper(Translator(context.resources))
    /**
     * offerReplyMapper and messageMapper take this same instance, so offers and replies are mapped
     * by one object.
     */
    private val offerMapper = MessageOfferMapper(context, format, experimentation)
    private val offerReplyMapper = MessageOfferReplyMapper(context, format, offerMapper, MessageTextMapper(format))
    /**
     * Trade-in messages get a field provider with no fields, and lead qualification messages read
     * the leads repository above.
     */
    private val messageMapper = MessageMapper(
        MessageTextMapper(format), offerMapper, offerReplyMapper,
        MessageTradeInMapper(context, object : TradeInFieldProvider { override fun getFields() = emptyList<Nothing>() }, format),
        MessageLeadQualificationMapper(leads, format),
    )
    /**
     * The buyer profile mapper returns null for every call.
     */
    private val conversationMapper = ConversationMapper(
        session, contactReasonsMapper, messageMapper, MessagePreviewMapper(messageMapper, FormatLastMessageDateUseCase()),
        object : BuyerProfileMapper {
            override fun toBuyersProfile(
                participant: Participant, contactReason: ContactReason?, advertId: String,
                messagingAdCategory: MessagingAdCategory?, benefits: Benefits?,
                activities: BuyersProfile.Activities?, favouriteAds: List<BuyersProfile.Advert>?,
            ): BuyersProfile? = null
        },
        CategoryMapper(), MapMessageUiDataToMessageListItemUseCase(),
    )
    private val firstMessageMapper = FirstMessageMapper(contactReasonsMapper)
    /**
     * The repository reaches the backend through apollo on Dispatchers.IO, which is why awaitUntil
     * also sleeps real time rather than only idling the main looper.
     */
    private val repository = ConversationsRepositoryImpl(
        DataSourceFactory(apollo, session, conversationMapper, firstMessageMapper, contactReasonsMapper, offerReplyMapper, format),
        Dispatchers.IO, conversationMapper, firstMessageMapper,
    )
    /**
     * Both methods return the same one-entry list, whatever the id.
     */
    private val reasons = object : ContactReasonsRepository {
        override fun getContactReasonFilters() = listOf(ContactReasonUIData("ARRANGE_VIEWING", "Arrange a viewing"))
        override suspend fun getContactReasons(id: String) = AsyncValue.Success(getContactReasonFilters())
    }
    /**
     * The lead survey step and the date header step return their input unchanged, so the list
     * holds only backend messages and the contact reason selection item; texts() and the size
     * checks rely on that.
     */
    private val getConversation = GetConversationUseCaseImpl(
        repository,
        AddContactReasonSelectionMessageUseCaseImpl(GetContactReasonsUseCaseImpl(reasons), format, OtomotoMessagingMarketData("pl.otomoto.provider")),
        object : AddLeadQualificationSurveyMessageUseCase {
            override suspend fun invoke(conversation: AsyncValue<Conversation>) = conversation
        },
        object : com.belvibex.messaging.conversation.usecase.InsertMessageDateHeadersUseCase {
            override fun invoke(messages: List<MessageListItem>) = messages
        },
        experimentation,
    )
    /**
     * Work runs on Dispatchers.IO and state updates are posted to Dispatchers.Main, which run when
     * the test idles the Robolectric main looper.
     */
    private val viewModel = ConversationViewModel(
        ConversationTracker(object : EventTracker() {}),
        repository,
        MessagingMediaService(context, AndroidDownloadService(
            context.getSystemService(android.app.DownloadManager::class.java), okhttp3.OkHttpClient(), context,
        ), ApolloUploadResponseMapper(Gson()), object : MediaService.TokenProvider {
            override suspend fun token() = MediaService.TokenProvider.UploadToken("")
        }),
        getConversation,
        SendMessageUseCaseImpl(repository, getConversation),
        UpdateOfferMessageBeingAnsweredToUseCaseImpl(),
        SendOfferReplyUseCaseImpl(getConversation, repository),
        Dispatchers.IO,
        Dispatchers.Main,
        noFreeTrial,
        ShouldShowBuyerProfileTooltipUseCase(tooltips, noFreeTrial),
        StoreTooltipImpressionUseCase(tooltips),
        object : SetLeadQualificationForConversationUseCase {
            override suspend fun invoke(lead: Lead.Conversation) = AsyncValue.Success(Unit)
        },
        false,
    )

    /**
     * The client and the server started by this instance are closed after each test.
     */
    @After
    fun stop() {
        apollo.close()
        backend.shutdown()
    }

    /**
     * Null before the first load and while the conversation is loading or has failed; only a
     * Success value yields data.
     */
    private fun loaded(): Conversation? = (viewModel.currentState.conversation as? AsyncValue.Success)?.data

    /**
     * Up to 100 rounds: each runs main-looper work due within 50 ms of Robolectric clock, checks
     * the condition, then sleeps 50 ms real time so IO threads and the server can answer; after
     * about five seconds it returns without failing and leaves the assertions to report.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /**
     * Only Text items count, so offer, offer reply and contact reason items never appear here;
     * with nothing loaded the list is empty.
     */
    private fun texts() = loaded()?.messages.orEmpty()
        .filterIsInstance<MessageListItem.Text>().map { it.message.text }

    @Test
    fun openingAChatByIdShowsItsMessagesAndAd() {
        // Loading by conversation id with no ad id; the ad id checked below comes from the loaded
        // conversation, not from the intent.
        viewModel.onUserIntent(ConversationIntent.LoadConversation("c-1", null))
        awaitUntil { loaded() != null }

        assertEquals(listOf("Is the car still available?", "Yes, you can see it on Saturday."), texts())
        assertEquals("6100000003", loaded()?.advertData?.id)
    }

    @Test
    fun aSentMessageIsStoredAndShownInTheReloadedChat() {
        viewModel.onUserIntent(ConversationIntent.LoadConversation("c-2", null))
        awaitUntil { loaded() != null }

        // A third text means the sent message joined the two loaded ones; the backend check reads
        // index 1 of its conversations as the record for c-2, so the message was stored there, not
        // only shown.
        viewModel.onUserIntent(ConversationIntent.SendMessage("Deal, see you tomorrow."))
        awaitUntil { texts().size == 3 }

        assertEquals("Deal, see you tomorrow.", texts().last())
        assertEquals("Deal, see you tomorrow.", backend.data.conversations[1].path("messages").last().path("body").asText())
    }

    @Test
    fun aNewChatFromAnAdAsksForAContactReasonAndItsFirstMessageStartsIt() {
        // A null conversation id with an ad id opens a chat that does not exist yet: its only item
        // is the contact reason selection, and the first sent message creates the conversation,
        // seen as the backend's last record carrying this ad id.
        viewModel.onUserIntent(ConversationIntent.LoadConversation(null, "6100000001"))
        awaitUntil { loaded() != null }
        assertTrue(loaded()?.messages?.single() is MessageListItem.ContactReasonSelection)

        viewModel.onUserIntent(ConversationIntent.SendMessage("Hello, can I see the car?"))
        awaitUntil { texts().isNotEmpty() }

        assertEquals(listOf("Hello, can I see the car?"), texts())
        assertEquals("6100000001", backend.data.conversations.last().path("ad_id").asText())
    }

    @Test
    fun archivingTheOpenChatArchivesItOnTheServer() {
        viewModel.onUserIntent(ConversationIntent.LoadConversation("c-2", null))
        awaitUntil { loaded() != null }

        // The wait ends when the state's isArchive turns true, and the backend record must agree.
        viewModel.onUserIntent(ConversationIntent.ArchiveClicked)
        awaitUntil { loaded()?.isArchive == true }

        assertTrue(backend.data.conversations[1].path("archived").asBoolean())
    }

    /**
     * Before loading, the first message of c-2 gets an offer of 55000 PLN in the backend data, so
     * the loaded chat has exactly one Offer item; single() fails otherwise.
     */
    @Test
    fun aCounterOfferSendsTheSellersPriceAndShowsItAsTheReply() {
        (backend.data.conversations[1].path("messages")[0] as com.fasterxml.jackson.databind.node.ObjectNode)
            .putObject("offer").put("amount", 55000).put("currency", "PLN")
        viewModel.onUserIntent(ConversationIntent.LoadConversation("c-2", null))
        awaitUntil { loaded() != null }
        val offer = loaded()!!.messages.filterIsInstance<MessageListItem.Offer>().single().message

        // OfferButtonClicked with COUNTER_OFFER marks which offer is being answered; the reply
        // sent next is linked to it, as the offerMessageId check shows, and the backend stores the
        // decision as COUNTER_OFFER.
        viewModel.onUserIntent(ConversationIntent.OfferButtonClicked(offer, OfferReplyMessageUiData.ReplyOption.COUNTER_OFFER))
        viewModel.onUserIntent(ConversationIntent.SendOfferReply(OfferReplyMessageUiData.OfferReply.CounterOffer("58000 PLN")))
        awaitUntil { loaded()?.messages.orEmpty().any { it is MessageListItem.OfferReply } }

        val reply = loaded()!!.messages.filterIsInstance<MessageListItem.OfferReply>().single().message
        assertEquals("58000 PLN", reply.body)
        assertEquals(offer.id, reply.offerMessageId)
        assertEquals("COUNTER_OFFER", backend.data.conversations[1].path("messages").last().path("offer_decision").asText())
        // Once answered, the same offer no longer asks for a reply.
        assertFalse(loaded()!!.messages.filterIsInstance<MessageListItem.Offer>().single().message.shouldShowOfferReply)
    }

    @Test
    fun blockingTheOtherUserBlocksThemOnTheServerAndASecondTapUnblocks() {
        viewModel.onUserIntent(ConversationIntent.LoadConversation("c-2", null))
        awaitUntil { loaded() != null }

        // Blocking toggles: the first click blocks and the second unblocks, each waiting for
        // hasBlockedParticipant before reading the backend's blocked field.
        viewModel.onUserIntent(ConversationIntent.BlockUserClicked)
        awaitUntil { loaded()?.hasBlockedParticipant == true }
        assertTrue(backend.data.conversations[1].path("blocked").asBoolean())

        viewModel.onUserIntent(ConversationIntent.BlockUserClicked)
        awaitUntil { loaded()?.hasBlockedParticipant == false }
        assertFalse(backend.data.conversations[1].path("blocked").asBoolean())
    }
}
