/*
 * Builds the object graph for the messaging feature. A factory checks nine caller-supplied objects
 * and hands them, together with fresh module instances, to MessagingComponentImpl. That class
 * answers each interface method by constructing the requested repository, use case, mapper or
 * service from those inputs. Only four objects sit in Provider fields, and three of them (the
 * buyer profile database, its survey vote DAO and Gson) are created once on first use and then
 * reused for the life of the component. Everything else is rebuilt on every call. The constructor
 * must store all fields and then run initialize before any accessor is used, because the cached
 * providers are wired there.
 */
package com.belvibex.messaging.wiring;

import android.app.DownloadManager;
import android.content.Context;
import android.content.res.Resources;

import com.Translator;
import com.apollographql.apollo3.ApolloClient;
import com.belvibex.domain.KeyValueStorage;
import com.belvibex.domain.account.Session;
import com.belvibex.infrastructure.db.messaging.buyerprofile.BuyerProfileDatabase;
import com.belvibex.infrastructure.db.messaging.buyerprofile.survey.BuyerProfileSurveyVoteDao;
import com.belvibex.infrastructure.db.messaging.leadqualification.LeadQualificationDao;
import com.belvibex.infrastructure.db.messaging.leadqualification.LeadQualificationDatabase;
import com.belvibex.infrastructure.media.AndroidDownloadService;
import com.belvibex.infrastructure.media.ApolloUploadResponseMapper;
import com.belvibex.messaging.contactreason.ContactReasonsRepository;
import com.belvibex.messaging.conversation.repository.ConversationsRepository;
import com.belvibex.messaging.conversation.usecase.GetConversationUseCase;
import com.belvibex.messaging.conversation.usecase.SendMessageUseCase;
import com.belvibex.messaging.conversation.usecase.SendOfferReplyUseCase;
import com.belvibex.messaging.conversation.usecase.UpdateOfferMessageBeingAnsweredToUseCase;
import com.belvibex.messaging.experimentation.MessagingExperimentation;
import com.belvibex.messaging.experimentation.MessagingExperimentationProvider;
import com.belvibex.messaging.impl.category.CategoryMapper;
import com.belvibex.messaging.impl.contactreason.ContactReasonsMapper;
import com.belvibex.messaging.impl.contactreason.ContactReasonsRepositoryImpl;
import com.belvibex.messaging.impl.contactreason.usecase.GetContactReasonsUseCaseImpl;
import com.belvibex.messaging.impl.conversation.ConversationsRepositoryImpl;
import com.belvibex.messaging.impl.conversation.DataSourceFactory;
import com.belvibex.messaging.impl.conversation.mapper.ConversationMapper;
import com.belvibex.messaging.impl.conversation.mapper.FirstMessageMapper;
import com.belvibex.messaging.impl.conversation.usecase.AddContactReasonSelectionMessageUseCaseImpl;
import com.belvibex.messaging.impl.conversation.usecase.AddLeadQualificationSurveyMessageUseCaseImpl;
import com.belvibex.messaging.impl.conversation.usecase.GetConversationUseCaseImpl;
import com.belvibex.messaging.impl.conversation.usecase.InsertMessageDateHeadersUseCaseImpl;
import com.belvibex.messaging.impl.conversation.usecase.SendMessageUseCaseImpl;
import com.belvibex.messaging.impl.conversation.usecase.SendOfferReplyUseCaseImpl;
import com.belvibex.messaging.impl.conversation.usecase.UpdateOfferMessageBeingAnsweredToUseCaseImpl;
import com.belvibex.messaging.impl.inbox.InboxDataSource;
import com.belvibex.messaging.impl.inbox.InboxRepositoryImpl;
import com.belvibex.messaging.impl.inbox.mapper.InboxCriteriaMapper;
import com.belvibex.messaging.impl.inbox.mapper.InboxResponseMapper;
import com.belvibex.messaging.impl.inbox.usecase.GetConversationResultsCountUseCaseImpl;
import com.belvibex.messaging.impl.leadqualification.mapper.LeadQualificationMapper;
import com.belvibex.messaging.impl.leadqualification.repository.LeadQualificationRepositoryImpl;
import com.belvibex.messaging.impl.leadqualification.usecase.SetLeadQualificationForConversationUseCaseImpl;
import com.belvibex.messaging.impl.message.mapper.MessageLeadQualificationMapper;
import com.belvibex.messaging.impl.message.mapper.MessageMapper;
import com.belvibex.messaging.impl.message.mapper.MessageOfferMapper;
import com.belvibex.messaging.impl.message.mapper.MessageOfferReplyMapper;
import com.belvibex.messaging.impl.message.mapper.MessagePreviewMapper;
import com.belvibex.messaging.impl.message.mapper.MessageTextMapper;
import com.belvibex.messaging.impl.message.mapper.MessageTradeInMapper;
import com.belvibex.messaging.impl.message.usecase.FormatHeaderDateUseCase;
import com.belvibex.messaging.impl.message.usecase.FormatLastMessageDateUseCase;
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase;
import com.belvibex.messaging.impl.message.usecase.MapMessageUiDataToMessageListItemUseCase;
import com.belvibex.messaging.impl.offerfeedback.mapper.OfferFeedbackBoundariesMapper;
import com.belvibex.messaging.impl.offerfeedback.repository.OfferFeedbackRepositoryImpl;
import com.belvibex.messaging.impl.offerfeedback.usecase.GetOfferFeedbackBoundariesUseCaseImpl;
import com.belvibex.messaging.impl.offerfeedback.usecase.OfferToFeedbackUseCaseImpl;
import com.belvibex.messaging.impl.onboarding.TooltipRepositoryImpl;
import com.belvibex.messaging.impl.profile.buyer.BuyersProfileRepositoryImpl;
import com.belvibex.messaging.impl.profile.buyer.mapper.BenefitMapper;
import com.belvibex.messaging.impl.profile.buyer.mapper.BuyerProfileMapperImpl;
import com.belvibex.messaging.impl.profile.buyer.mapper.BuyerProfileSurveyVoteMapper;
import com.belvibex.messaging.impl.profile.buyer.usecase.GetBuyerProfileAndSurveyUseCaseImpl;
import com.belvibex.messaging.impl.profile.buyer.usecase.IsCategorySupportedForBuyerProfileUseCaseImpl;
import com.belvibex.messaging.impl.profile.buyer.usecase.ShouldShowBuyerProfileSheetNewLabelUseCaseImpl;
import com.belvibex.messaging.impl.profile.buyer.usecase.ShouldShowBuyerProfileToolbarFreeTrialLabelUseCaseImpl;
import com.belvibex.messaging.impl.profile.buyer.usecase.StoreBuyerProfileSurveyUseCaseImpl;
import com.belvibex.messaging.impl.profile.seller.SellersProfileRepositoryImpl;
import com.belvibex.messaging.impl.tradein.mapper.TradeInFieldMapper;
import com.belvibex.messaging.impl.tradein.usecase.GetFieldValuesAsMapUseCase;
import com.belvibex.messaging.impl.tradein.usecase.GetFieldValuesFromCatalogUseCase;
import com.belvibex.messaging.impl.tradein.usecase.GetFieldValuesFromLocalUseCase;
import com.belvibex.messaging.impl.tradein.usecase.GetFieldValuesFromPostingParametersUseCase;
import com.belvibex.messaging.impl.tradein.usecase.GetFieldValuesUseCase;
import com.belvibex.messaging.impl.tradein.usecase.GetParentValueForFieldUseCase;
import com.belvibex.messaging.impl.tradein.usecase.GetTradeInFieldDefinitionsUseCaseImpl;
import com.belvibex.messaging.impl.tradein.usecase.GetVinOrPlateValuesUseCase;
import com.belvibex.messaging.impl.tradein.usecase.RemoveValueFromFieldUseCase;
import com.belvibex.messaging.impl.tradein.usecase.RemoveValueFromFieldsWithNoParentValueUseCase;
import com.belvibex.messaging.impl.tradein.usecase.SetTradeInFieldsEnabledUseCase;
import com.belvibex.messaging.impl.tradein.usecase.UpdateChildrenSelectOptionsUseCase;
import com.belvibex.messaging.impl.tradein.usecase.UpdateFieldsForPlateUseCase;
import com.belvibex.messaging.impl.tradein.usecase.UpdateSelectOptionsUseCase;
import com.belvibex.messaging.impl.tradein.usecase.UpdateTradeInFieldsUseCaseImpl;
import com.belvibex.messaging.impl.tradein.usecase.ValidateFieldUseCaseImpl;
import com.belvibex.messaging.impl.utils.media.MessagingMediaServiceTokenProvider;
import com.belvibex.messaging.inbox.InboxRepository;
import com.belvibex.messaging.inbox.usecase.GetConversationResultsCountUseCase;
import com.belvibex.messaging.leadqualification.repository.LeadQualificationRepository;
import com.belvibex.messaging.leadqualification.usecase.SetLeadQualificationForConversationUseCase;
import com.belvibex.messaging.marketdata.MessagingMarketData;
import com.belvibex.messaging.media.MessagingMediaService;
import com.belvibex.messaging.offerfeedback.repository.OfferFeedbackRepository;
import com.belvibex.messaging.offerfeedback.usecase.GetOfferFeedbackBoundariesUseCase;
import com.belvibex.messaging.offerfeedback.usecase.OfferToFeedbackUseCase;
import com.belvibex.messaging.onboarding.TooltipRepository;
import com.belvibex.messaging.profile.buyer.BuyersProfileRepository;
import com.belvibex.messaging.profile.buyer.mapper.BuyerProfileMapper;
import com.belvibex.messaging.profile.buyer.usecase.GetBuyerProfileAndSurveyUseCase;
import com.belvibex.messaging.profile.buyer.usecase.IsCategorySupportedForBuyerProfileUseCase;
import com.belvibex.messaging.profile.buyer.usecase.ShouldShowBuyerProfileSheetNewLabelUseCase;
import com.belvibex.messaging.profile.buyer.usecase.ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase;
import com.belvibex.messaging.profile.buyer.usecase.StoreBuyerProfileSurveyUseCase;
import com.belvibex.messaging.profile.seller.SellersProfileRepository;
import com.belvibex.messaging.tradein.TradeInFieldProvider;
import com.belvibex.messaging.tradein.TradeInRepository;
import com.belvibex.messaging.tradein.TradeInValidator;
import com.belvibex.messaging.tradein.usecase.GetTradeInFieldDefinitionsUseCase;
import com.belvibex.messaging.tradein.usecase.UpdateTradeInFieldsUseCase;
import com.belvibex.messaging.tradein.usecase.ValidateFieldUseCase;
import com.belvibex.messaging.wiring.experimentation.ExperimentationModule;
import com.belvibex.messaging.wiring.experimentation.ExperimentationModule_ProvideMessagingExperimentationFactory;
import com.belvibex.messaging.wiring.leadqualification.LeadQualificationDbModule;
import com.belvibex.messaging.wiring.leadqualification.LeadQualificationDbModule_ProvideBuyerProfileSurveyVoteDaoFactory;
import com.belvibex.messaging.wiring.leadqualification.LeadQualificationDbModule_ProvideLeadQualificationDatabaseFactory;
import com.belvibex.messaging.wiring.profile.buyer.BuyersProfileDbModule;
import com.belvibex.messaging.wiring.profile.buyer.BuyersProfileDbModule_ProvideBuyerProfileDatabaseFactory;
import com.belvibex.messaging.wiring.profile.buyer.BuyersProfileDbModule_ProvideBuyerProfileSurveyVoteDaoFactory;
import com.belvibex.messaging.wiring.tradein.MessagingTradeInModule;
import com.belvibex.messaging.wiring.tradein.MessagingTradeInModule_Provider_ProvideTradeInFieldProviderFactory;
import com.belvibex.messaging.wiring.utils.ContextModule;
import com.belvibex.messaging.wiring.utils.ContextModule_ProvideResourcesFactory;
import com.belvibex.messaging.wiring.utils.DispatcherModule;
import com.belvibex.messaging.wiring.utils.DispatcherModule_ProvidesIoDispatcherFactory;
import com.belvibex.messaging.wiring.utils.MediaModule;
import com.belvibex.messaging.wiring.utils.MediaModule_ProvideDownloadManagerFactory;
import com.belvibex.messaging.wiring.utils.MediaModule_ProvideMessagingMediaServiceFactory;
import com.belvibex.messaging.wiring.utils.SerializationModule;
import com.belvibex.messaging.wiring.utils.SerializationModule_ProvideGsonFactory;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds no state and cannot be instantiated; its only entry point is the static factory method.
 */
@DaggerGenerated
public final class DaggerMessagingComponent {
  /**
   * Private, so the outer class serves only as a namespace for factory() and the two nested
   * classes.
   */
  private DaggerMessagingComponent() {
  }

  /**
   * Each call returns a new, stateless Factory; the int argument carries no value and only selects
   * the public constructor overload.
   */
  public static MessagingComponent.Factory factory() {
    return new Factory(0);
  }

  /**
   * Stateless creator of components: every create call yields an independent
   * MessagingComponentImpl with its own modules and its own cached database, DAO and Gson
   * instances.
   */
  public static final class Factory implements MessagingComponent.Factory {
    /**
     * The parameter is ignored; the constructor only forwards to the private no-argument one.
     */
    public Factory(int i) {
      this();
    }

    /**
     * A null for any of the nine arguments is rejected before any object is built, so a failed
     * check leaves nothing half created. The eight modules are newly constructed here, so two
     * components never share module instances.
     */
    @Override
    public MessagingComponent create(Context applicationContext,
        MessagingExperimentationProvider messagingExperimentationProvider, Session session,
        ApolloClient apolloClient, OkHttpClient okHttpClient, MessagingMarketData messagingMarketData,
        KeyValueStorage keyValueStorage, TradeInRepository tradeInRepository,
        TradeInValidator tradeInValidator) {
      // Preconditions.checkNotNull throws a NullPointerException on null; the checks run in
      // parameter order, so the exception comes from the first null argument in that order.
      Preconditions.checkNotNull(applicationContext);
      Preconditions.checkNotNull(messagingExperimentationProvider);
      Preconditions.checkNotNull(session);
      Preconditions.checkNotNull(apolloClient);
      Preconditions.checkNotNull(okHttpClient);
      Preconditions.checkNotNull(messagingMarketData);
      Preconditions.checkNotNull(keyValueStorage);
      Preconditions.checkNotNull(tradeInRepository);
      Preconditions.checkNotNull(tradeInValidator);
      // Modules and arguments are passed by position and must match the constructor's parameter
      // list; the trailing 0 only picks the public constructor overload.
      return new MessagingComponentImpl(new BuyersProfileDbModule(), new LeadQualificationDbModule(), new MessagingTradeInModule.Provider(), new ContextModule(), new DispatcherModule(), new ExperimentationModule(), new MediaModule(), new SerializationModule(), applicationContext, messagingExperimentationProvider, session, apolloClient, okHttpClient, messagingMarketData, keyValueStorage, tradeInRepository, tradeInValidator, 0);
    }

    /**
     * Reached only through the int constructor.
     */
    private Factory() {
    }
  }

  /**
   * Answers every MessagingComponent accessor. Apart from the cached providers, each accessor call
   * returns a brand new object graph, so a caller that needs one shared instance must keep the one
   * it receives.
   */
  public static final class MessagingComponentImpl implements MessagingComponent {
    /**
     * Module and argument fields are final and set once in the constructor; the modules are kept
     * because several accessors call their provide methods on every request instead of caching the
     * result.
     */
    private final MediaModule mediaModule;

    private final MessagingMarketData messagingMarketData;

    private final OkHttpClient okHttpClient;

    private final TradeInRepository tradeInRepository;

    private final TradeInValidator tradeInValidator;

    /**
     * Module used to obtain the TradeInFieldProvider; tradeInFieldProvider() asks it again on each
     * call, including the calls made while building trade-in mappers.
     */
    private final MessagingTradeInModule.Provider provider;

    /**
     * Shared by every TooltipRepositoryImpl built by tooltipRepositoryImpl().
     */
    private final KeyValueStorage keyValueStorage;

    private final MessagingComponentImpl messagingComponentImpl = this;

    /**
     * Wraps the application context so the buyer profile database factory can take it as a
     * Provider; set in initialize, not in the constructor body.
     */
    private Provider<Context> applicationContextProvider;

    /**
     * Creates the buyer profile database on its first get() and returns that same instance
     * afterwards, so all BuyersProfileRepositoryImpl instances from this component share one
     * database.
     */
    private Provider<BuyerProfileDatabase> provideBuyerProfileDatabaseProvider;

    /**
     * Also cached; it reads the database through provideBuyerProfileDatabaseProvider, so the first
     * request for the DAO creates the database as a side effect.
     */
    private Provider<BuyerProfileSurveyVoteDao> provideBuyerProfileSurveyVoteDaoProvider;

    /**
     * Single Gson instance, created on first use by apolloUploadResponseMapper() and shared by
     * every media service built afterwards.
     */
    private Provider<Gson> provideGsonProvider;

    private final ApolloClient apolloClient;

    private final Session session;

    private final ContextModule contextModule;

    private final Context applicationContext;

    private final ExperimentationModule experimentationModule;

    private final MessagingExperimentationProvider messagingExperimentationProvider;

    private final LeadQualificationDbModule leadQualificationDbModule;

    private final DispatcherModule dispatcherModule;

    /**
     * Public entry used by the factory; the trailing int is ignored and only keeps this overload
     * distinct from the private constructor with the same leading parameters.
     */
    public MessagingComponentImpl(BuyersProfileDbModule buyersProfileDbModule,
        LeadQualificationDbModule leadQualificationDbModule, MessagingTradeInModule.Provider provider,
        ContextModule contextModule, DispatcherModule dispatcherModule,
        ExperimentationModule experimentationModule, MediaModule mediaModule,
        SerializationModule serializationModule, Context applicationContextParam,
        MessagingExperimentationProvider messagingExperimentationProviderParam,
        Session sessionParam, ApolloClient apolloClientParam, OkHttpClient okHttpClientParam,
        MessagingMarketData messagingMarketDataParam, KeyValueStorage keyValueStorageParam,
        TradeInRepository tradeInRepositoryParam, TradeInValidator tradeInValidatorParam, int i) {
      this(buyersProfileDbModule, leadQualificationDbModule, provider, contextModule, dispatcherModule, experimentationModule, mediaModule, serializationModule, applicationContextParam, messagingExperimentationProviderParam, sessionParam, apolloClientParam, okHttpClientParam, messagingMarketDataParam, keyValueStorageParam, tradeInRepositoryParam, tradeInValidatorParam);
    }

    /**
     * Stores references to the modules and instance arguments; buyersProfileDbModule and
     * serializationModule are not kept in fields and are used only inside initialize to build the
     * cached providers.
     */
    private MessagingComponentImpl(BuyersProfileDbModule buyersProfileDbModule,
        LeadQualificationDbModule leadQualificationDbModule, MessagingTradeInModule.Provider provider,
        ContextModule contextModule, DispatcherModule dispatcherModule,
        ExperimentationModule experimentationModule, MediaModule mediaModule,
        SerializationModule serializationModule, Context applicationContextParam,
        MessagingExperimentationProvider messagingExperimentationProviderParam,
        Session sessionParam, ApolloClient apolloClientParam, OkHttpClient okHttpClientParam,
        MessagingMarketData messagingMarketDataParam, KeyValueStorage keyValueStorageParam,
        TradeInRepository tradeInRepositoryParam, TradeInValidator tradeInValidatorParam) {
      this.apolloClient = apolloClientParam;
      this.session = sessionParam;
      this.contextModule = contextModule;
      this.applicationContext = applicationContextParam;
      this.experimentationModule = experimentationModule;
      this.messagingExperimentationProvider = messagingExperimentationProviderParam;
      this.leadQualificationDbModule = leadQualificationDbModule;
      this.dispatcherModule = dispatcherModule;
      this.messagingMarketData = messagingMarketDataParam;
      this.keyValueStorage = keyValueStorageParam;
      this.provider = provider;
      this.tradeInRepository = tradeInRepositoryParam;
      this.tradeInValidator = tradeInValidatorParam;
      this.mediaModule = mediaModule;
      this.okHttpClient = okHttpClientParam;
      // Must run last: until it returns, the four Provider fields are null and any accessor that
      // touches them would throw a NullPointerException.
      initialize(buyersProfileDbModule, leadQualificationDbModule, provider, contextModule, dispatcherModule, experimentationModule, mediaModule, serializationModule, applicationContextParam, messagingExperimentationProviderParam, sessionParam, apolloClientParam, okHttpClientParam, messagingMarketDataParam, keyValueStorageParam, tradeInRepositoryParam, tradeInValidatorParam);
    }

    /**
     * Builds the Provider chain in dependency order. Each factory captures the Provider reference
     * held at the moment it is created, so reordering these lines would hand a null Provider to a
     * later factory.
     */
    private void initialize(final BuyersProfileDbModule buyersProfileDbModule,
        final LeadQualificationDbModule leadQualificationDbModule, final MessagingTradeInModule.Provider provider,
        final ContextModule contextModule, final DispatcherModule dispatcherModule,
        final ExperimentationModule experimentationModule, final MediaModule mediaModule,
        final SerializationModule serializationModule, final Context applicationContextParam,
        final MessagingExperimentationProvider messagingExperimentationProviderParam,
        final Session sessionParam, final ApolloClient apolloClientParam,
        final OkHttpClient okHttpClientParam, final MessagingMarketData messagingMarketDataParam,
        final KeyValueStorage keyValueStorageParam, final TradeInRepository tradeInRepositoryParam,
        final TradeInValidator tradeInValidatorParam) {
      // InstanceFactory.create returns a Provider that always yields this exact context object.
      this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
      // DoubleCheck.provider memoizes the wrapped factory with double-checked locking, so
      // concurrent first calls still create exactly one database per component.
      this.provideBuyerProfileDatabaseProvider = DoubleCheck.provider(BuyersProfileDbModule_ProvideBuyerProfileDatabaseFactory.create(buyersProfileDbModule, applicationContextProvider));
      // Depends on the line above having run; the DAO factory keeps a reference to the cached
      // database provider, not to a database instance.
      this.provideBuyerProfileSurveyVoteDaoProvider = DoubleCheck.provider(BuyersProfileDbModule_ProvideBuyerProfileSurveyVoteDaoFactory.create(buyersProfileDbModule, provideBuyerProfileDatabaseProvider));
      // Independent of the database chain, so its position within initialize does not matter; it
      // is cached the same way.
      this.provideGsonProvider = DoubleCheck.provider(SerializationModule_ProvideGsonFactory.create(serializationModule));
    }

    /**
     * Each call builds a new TooltipRepositoryImpl backed by the session and key-value storage
     * passed to create.
     */
    @Override
    public TooltipRepository buyerProfileTooltipRepository() {
      return tooltipRepositoryImpl();
    }

    /**
     * Returns a new BuyerProfileMapperImpl each time, with its own ContactReasonsMapper,
     * Translator and Resources lookup.
     */
    @Override
    public BuyerProfileMapper buyersProfileMapper() {
      return buyerProfileMapperImpl();
    }

    /**
     * A new repository per call, but all of them share the single cached BuyerProfileSurveyVoteDao
     * and therefore the single buyer profile database.
     */
    @Override
    public BuyersProfileRepository buyersProfileRepository() {
      return buyersProfileRepositoryImpl();
    }

    /**
     * A new repository per call, built from the Apollo client, a fresh ContactReasonsMapper and
     * the I/O dispatcher from the dispatcher module.
     */
    @Override
    public ContactReasonsRepository contactReasonsRepository() {
      return contactReasonsRepositoryImpl();
    }

    /**
     * Builds a full conversation stack each time. The DataSourceFactory and the repository each
     * get their own ConversationMapper, so one call creates two ConversationMapper instances. Each
     * ConversationMapper builds a MessageMapper directly and another inside its
     * MessagePreviewMapper, which makes four MessageMapper instances in total.
     */
    @Override
    public ConversationsRepository conversationRepository() {
      return conversationsRepositoryImpl();
    }

    /**
     * Wraps a newly built BuyersProfileRepositoryImpl, which reads through the shared cached
     * survey vote DAO.
     */
    @Override
    public GetBuyerProfileAndSurveyUseCase getBuyerProfileAndSurveyUseCase() {
      return getBuyerProfileAndSurveyUseCaseImpl();
    }

    /**
     * Builds its own InboxRepositoryImpl instead of reusing one returned by inboxRepository().
     */
    @Override
    public GetConversationResultsCountUseCase getConversationResultsCountUseCase() {
      return getConversationResultsCountUseCaseImpl();
    }

    /**
     * Combines a new conversations repository, the contact-reason and lead-qualification message
     * builders, the date-header inserter and the experimentation object.
     */
    @Override
    public GetConversationUseCase getConversationUseCase() {
      return getConversationUseCaseImpl();
    }

    /**
     * Backed by a new OfferFeedbackRepositoryImpl on each call.
     */
    @Override
    public GetOfferFeedbackBoundariesUseCase getOfferFeedbackBoundariesUseCase() {
      return getOfferFeedbackBoundariesUseCaseImpl();
    }

    /**
     * Every trade-in value source in this graph reads from the one TradeInRepository passed to
     * create.
     */
    @Override
    public GetTradeInFieldDefinitionsUseCase getTradeInFieldDefinitionsUseCase() {
      return getTradeInFieldDefinitionsUseCaseImpl();
    }

    /**
     * A new repository per call. Its response mapper carries a complete ConversationMapper, so
     * inbox results are mapped by the same kinds of message mappers that conversations use.
     */
    @Override
    public InboxRepository inboxRepository() {
      return inboxRepositoryImpl();
    }

    /**
     * Has no dependencies, so a plain constructor call is enough; the same class is also built
     * inside every BuyerProfileMapperImpl.
     */
    @Override
    public IsCategorySupportedForBuyerProfileUseCase isCategorySupportedForBuyerProfileUseCase(
        ) {
      return new IsCategorySupportedForBuyerProfileUseCaseImpl();
    }

    /**
     * Each call creates a repository whose DAO comes from the lead qualification module, and that
     * module is asked for its database again on every call; this class caches neither.
     */
    @Override
    public LeadQualificationRepository leadQualificationRepository() {
      return leadQualificationRepositoryImpl();
    }

    /**
     * Assembled by the media module from the application context, a new download service
     * (DownloadManager, OkHttp client and context), an upload response mapper over the shared Gson
     * and a token provider over the Apollo client.
     */
    @Override
    public MessagingMediaService messagingMediaService() {
      return MediaModule_ProvideMessagingMediaServiceFactory.provideMessagingMediaService(mediaModule, applicationContext, androidDownloadService(), apolloUploadResponseMapper(), messagingMediaServiceTokenProvider());
    }

    /**
     * A new repository per call, with a fresh OfferFeedbackBoundariesMapper.
     */
    @Override
    public OfferFeedbackRepository offerFeedbackRepository() {
      return offerFeedbackRepositoryImpl();
    }

    /**
     * Dependency-free and constructed directly on each call.
     */
    @Override
    public OfferToFeedbackUseCase offerToFeedbackUseCase() {
      return new OfferToFeedbackUseCaseImpl();
    }

    /**
     * A new repository per call, over the Apollo client and the I/O dispatcher.
     */
    @Override
    public SellersProfileRepository sellersProfileRepository() {
      return sellersProfileRepositoryImpl();
    }

    /**
     * Creates two separate conversations repositories, one passed directly and one inside the
     * nested GetConversationUseCaseImpl, so the two parts of this use case do not share a
     * repository instance.
     */
    @Override
    public SendMessageUseCase sendMessageUseCase() {
      return sendMessageUseCaseImpl();
    }

    /**
     * Same layout as sendMessageUseCase, with the arguments in the opposite order: the
     * conversation use case first, then the repository.
     */
    @Override
    public SendOfferReplyUseCase sendOfferReplyUseCase() {
      return sendOfferReplyUseCaseImpl();
    }

    /**
     * Wraps a new LeadQualificationRepositoryImpl.
     */
    @Override
    public SetLeadQualificationForConversationUseCase setLeadQualificationForConversationUseCase(
        ) {
      return setLeadQualificationForConversationUseCaseImpl();
    }

    /**
     * Dependency-free and constructed directly.
     */
    @Override
    public ShouldShowBuyerProfileSheetNewLabelUseCase shouldShowBuyerProfileSheetNewLabelUseCase(
        ) {
      return new ShouldShowBuyerProfileSheetNewLabelUseCaseImpl();
    }

    /**
     * Has no dependencies; the object built is the free-trial label implementation of the declared
     * interface.
     */
    @Override
    public ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase shouldShowBuyerProfileToolbarNewLabelUseCase(
        ) {
      return new ShouldShowBuyerProfileToolbarFreeTrialLabelUseCaseImpl();
    }

    /**
     * Writes through a new BuyersProfileRepositoryImpl, which shares the cached survey vote DAO
     * with every other buyer profile repository from this component.
     */
    @Override
    public StoreBuyerProfileSurveyUseCase storeBuyerProfileSurveyUseCase() {
      return storeBuyerProfileSurveyUseCaseImpl();
    }

    /**
     * Not cached: the module is asked again on each call. messageTradeInMapper and
     * tradeInFieldMapper also call this accessor whenever they are built.
     */
    @Override
    public TradeInFieldProvider tradeInFieldProvider() {
      return MessagingTradeInModule_Provider_ProvideTradeInFieldProviderFactory.provideTradeInFieldProvider(provider, messagingMarketData);
    }

    /**
     * Dependency-free and constructed directly.
     */
    @Override
    public UpdateOfferMessageBeingAnsweredToUseCase updateOfferMessageBeingAnsweredToUseCase(
        ) {
      return new UpdateOfferMessageBeingAnsweredToUseCaseImpl();
    }

    /**
     * Builds the whole trade-in update pipeline: plate handling, refreshing child select options,
     * clearing values whose parent has no value, and enabling fields. Each step gets its own
     * helper instances.
     */
    @Override
    public UpdateTradeInFieldsUseCase updateTradeInFieldsUseCase() {
      return updateTradeInFieldsUseCaseImpl();
    }

    /**
     * Backed directly by the TradeInValidator passed to create; updateFieldsForPlateUseCase builds
     * a separate instance of the same class.
     */
    @Override
    public ValidateFieldUseCase validateFieldUseCase() {
      return validateFieldUseCaseImpl();
    }

    /**
     * Returns the exact instance passed to create, never a new object.
     */
    @Override
    public TradeInRepository tradeInRepository() {
      return tradeInRepository;
    }

    /**
     * The same instance that every ValidateFieldUseCaseImpl from this component wraps.
     */
    @Override
    public TradeInValidator tradeInValidator() {
      return tradeInValidator;
    }

    /**
     * A helper used by several mappers and repositories; every call makes a new Translator over a
     * fresh Resources lookup.
     */
    private ContactReasonsMapper contactReasonsMapper() {
      return new ContactReasonsMapper(translator());
    }

    /**
     * Combines the DownloadManager from the media module with the OkHttp client and application
     * context passed to create.
     */
    private AndroidDownloadService androidDownloadService() {
      return new AndroidDownloadService(downloadManager(), okHttpClient, applicationContext);
    }

    /**
     * The only user of the cached Gson provider, so Gson is first created when a media service is
     * first requested.
     */
    private ApolloUploadResponseMapper apolloUploadResponseMapper() {
      return new ApolloUploadResponseMapper(provideGsonProvider.get());
    }

    /**
     * Built over the Apollo client passed to create; a new instance goes into each media service.
     */
    private MessagingMediaServiceTokenProvider messagingMediaServiceTokenProvider() {
      return new MessagingMediaServiceTokenProvider(apolloClient);
    }

    /**
     * Wraps Resources resolved from the application context through the context module.
     */
    private Translator translator() {
      return new Translator(resources());
    }

    /**
     * Delegates to the context module on every call; nothing is cached here.
     */
    private Resources resources() {
      return ContextModule_ProvideResourcesFactory.provideResources(contextModule, applicationContext);
    }

    /**
     * Resolved through the media module on each call; only androidDownloadService() uses it.
     */
    private DownloadManager downloadManager() {
      return MediaModule_ProvideDownloadManagerFactory.provideDownloadManager(mediaModule, applicationContext);
    }

    /**
     * Both dependencies are objects the caller supplied to create.
     */
    private TooltipRepositoryImpl tooltipRepositoryImpl() {
      return new TooltipRepositoryImpl(session, keyValueStorage);
    }

    /**
     * All four collaborators are fresh instances; only the ContactReasonsMapper brings a further
     * dependency chain (Translator and Resources).
     */
    private BuyerProfileMapperImpl buyerProfileMapperImpl() {
      return new BuyerProfileMapperImpl(contactReasonsMapper(), new IsCategorySupportedForBuyerProfileUseCaseImpl(), new BenefitMapper(), new CategoryMapper());
    }

    /**
     * The survey vote DAO is the only shared piece among these arguments, and fetching it may
     * create the database. Every other argument is either a fresh object or one of the caller's
     * instances.
     */
    private BuyersProfileRepositoryImpl buyersProfileRepositoryImpl() {
      return new BuyersProfileRepositoryImpl(DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule), apolloClient, buyerProfileMapperImpl(), provideBuyerProfileSurveyVoteDaoProvider.get(), session, new BuyerProfileSurveyVoteMapper());
    }

    /**
     * Unlike most repositories here, the dispatcher is the last argument, after the Apollo client
     * and the mapper.
     */
    private ContactReasonsRepositoryImpl contactReasonsRepositoryImpl() {
      return new ContactReasonsRepositoryImpl(apolloClient, contactReasonsMapper(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
    }

    /**
     * Each text mapper gets its own FormatMessageDateUseCase; every use of that class in this
     * graph is a separate new instance.
     */
    private MessageTextMapper messageTextMapper() {
      return new MessageTextMapper(new FormatMessageDateUseCase());
    }

    /**
     * Asks the experimentation module each time, passing the provider from create; the offer
     * mapper and the conversation use case both use it.
     */
    private MessagingExperimentation messagingExperimentation() {
      return ExperimentationModule_ProvideMessagingExperimentationFactory.provideMessagingExperimentation(experimentationModule, messagingExperimentationProvider);
    }

    /**
     * Needs the application context, its own date formatter and the experimentation object; the
     * offer-reply mapper builds another one of these for its own use.
     */
    private MessageOfferMapper messageOfferMapper() {
      return new MessageOfferMapper(applicationContext, new FormatMessageDateUseCase(), messagingExperimentation());
    }

    /**
     * Composes an offer mapper and a text mapper, each built fresh, alongside its own date
     * formatter.
     */
    private MessageOfferReplyMapper messageOfferReplyMapper() {
      return new MessageOfferReplyMapper(applicationContext, new FormatMessageDateUseCase(), messageOfferMapper(), messageTextMapper());
    }

    /**
     * Calls tradeInFieldProvider(), so building each trade-in mapper triggers a new request to the
     * trade-in module.
     */
    private MessageTradeInMapper messageTradeInMapper() {
      return new MessageTradeInMapper(applicationContext, tradeInFieldProvider(), new FormatMessageDateUseCase());
    }

    /**
     * Obtains the DAO from the lead qualification module, passing a database fetched anew from
     * leadQualificationDatabase() on each call.
     */
    private LeadQualificationDao leadQualificationDao() {
      return LeadQualificationDbModule_ProvideBuyerProfileSurveyVoteDaoFactory.provideBuyerProfileSurveyVoteDao(leadQualificationDbModule, leadQualificationDatabase());
    }

    /**
     * Asks the lead qualification module with the application context every time; whether repeated
     * calls return the same database depends on the module.
     */
    private LeadQualificationDatabase leadQualificationDatabase() {
      return LeadQualificationDbModule_ProvideLeadQualificationDatabaseFactory.provideLeadQualificationDatabase(leadQualificationDbModule, applicationContext);
    }

    /**
     * Combines a new DAO chain, a new mapper, the I/O dispatcher and the caller's session.
     */
    private LeadQualificationRepositoryImpl leadQualificationRepositoryImpl() {
      return new LeadQualificationRepositoryImpl(leadQualificationDao(), new LeadQualificationMapper(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule), session);
    }

    /**
     * Each of these mappers holds its own lead qualification repository, so building a
     * MessageMapper also walks the DAO and database chain.
     */
    private MessageLeadQualificationMapper messageLeadQualificationMapper() {
      return new MessageLeadQualificationMapper(leadQualificationRepositoryImpl(), new FormatMessageDateUseCase());
    }

    /**
     * Gathers the five per-type mappers and rebuilds all of them on every call. That includes a
     * second offer mapper and a second text mapper inside the offer-reply mapper.
     */
    private MessageMapper messageMapper() {
      return new MessageMapper(messageTextMapper(), messageOfferMapper(), messageOfferReplyMapper(), messageTradeInMapper(), messageLeadQualificationMapper());
    }

    /**
     * Builds another MessageMapper, separate from any other in the same graph, plus the
     * last-message date formatter.
     */
    private MessagePreviewMapper messagePreviewMapper() {
      return new MessagePreviewMapper(messageMapper(), new FormatLastMessageDateUseCase());
    }

    /**
     * Needs only the contact-reason mapper.
     */
    private FirstMessageMapper firstMessageMapper() {
      return new FirstMessageMapper(contactReasonsMapper());
    }

    /**
     * Besides the session, it carries a MessageMapper and a MessagePreviewMapper that wraps
     * another MessageMapper, so each ConversationMapper holds two complete sets of message
     * mappers.
     */
    private ConversationMapper conversationMapper() {
      return new ConversationMapper(session, contactReasonsMapper(), messageMapper(), messagePreviewMapper(), buyerProfileMapperImpl(), new CategoryMapper(), new MapMessageUiDataToMessageListItemUseCase());
    }

    /**
     * Queries go through the Apollo client given to create.
     */
    private InboxDataSource inboxDataSource() {
      return new InboxDataSource(apolloClient);
    }

    /**
     * Receives a full ConversationMapper, so each inbox response mapper builds the whole message
     * mapper graph.
     */
    private InboxResponseMapper inboxResponseMapper() {
      return new InboxResponseMapper(conversationMapper());
    }

    /**
     * The criteria mapper and response mapper are built per call, and the dispatcher comes from
     * the dispatcher module each time.
     */
    private InboxRepositoryImpl inboxRepositoryImpl() {
      return new InboxRepositoryImpl(inboxDataSource(), inboxCriteriaMapper(), inboxResponseMapper(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
    }

    /**
     * Counts come from a repository built just for this use case.
     */
    private GetConversationResultsCountUseCaseImpl getConversationResultsCountUseCaseImpl() {
      return new GetConversationResultsCountUseCaseImpl(inboxRepositoryImpl());
    }

    /**
     * Maps inbox criteria with a new ContactReasonsMapper, so it depends on the Translator and
     * Resources chain.
     */
    private InboxCriteriaMapper inboxCriteriaMapper() {
      return new InboxCriteriaMapper(contactReasonsMapper());
    }

    /**
     * The data source factory holds its own ConversationMapper and FirstMessageMapper, so the
     * repository and its data sources never share mapper instances.
     */
    private ConversationsRepositoryImpl conversationsRepositoryImpl() {
      return new ConversationsRepositoryImpl(dataSourceFactory(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule), conversationMapper(), firstMessageMapper());
    }

    /**
     * Feeds the contact-reason selection message use case with a fresh
     * ContactReasonsRepositoryImpl.
     */
    private GetContactReasonsUseCaseImpl getContactReasonsUseCaseImpl() {
      return new GetContactReasonsUseCaseImpl(contactReasonsRepositoryImpl());
    }

    private GetBuyerProfileAndSurveyUseCaseImpl getBuyerProfileAndSurveyUseCaseImpl() {
      return new GetBuyerProfileAndSurveyUseCaseImpl(buyersProfileRepositoryImpl());
    }

    /**
     * Receives the market data from create, together with the contact reasons use case and its own
     * date formatter.
     */
    private AddContactReasonSelectionMessageUseCaseImpl addContactReasonSelectionMessageUseCaseImpl(
        ) {
      return new AddContactReasonSelectionMessageUseCaseImpl(getContactReasonsUseCaseImpl(), new FormatMessageDateUseCase(), messagingMarketData);
    }

    /**
     * Builds its own lead qualification repository, separate from the ones inside the message
     * mappers of the same conversation graph.
     */
    private AddLeadQualificationSurveyMessageUseCaseImpl addLeadQualificationSurveyMessageUseCaseImpl(
        ) {
      return new AddLeadQualificationSurveyMessageUseCaseImpl(leadQualificationRepositoryImpl(), new FormatMessageDateUseCase(), session);
    }

    /**
     * Header dates are formatted through a Translator, so header text is resolved from application
     * resources.
     */
    private InsertMessageDateHeadersUseCaseImpl insertMessageDateHeadersUseCaseImpl() {
      return new InsertMessageDateHeadersUseCaseImpl(formatHeaderDateUseCase());
    }

    /**
     * Gets a new Translator for each formatter.
     */
    private FormatHeaderDateUseCase formatHeaderDateUseCase() {
      return new FormatHeaderDateUseCase(translator());
    }

    /**
     * A GetConversationUseCaseImpl built here shares nothing with another one except the objects
     * passed to create and whatever the modules hand back.
     */
    private GetConversationUseCaseImpl getConversationUseCaseImpl() {
      return new GetConversationUseCaseImpl(conversationsRepositoryImpl(), addContactReasonSelectionMessageUseCaseImpl(), addLeadQualificationSurveyMessageUseCaseImpl(), insertMessageDateHeadersUseCaseImpl(), messagingExperimentation());
    }

    /**
     * Holds its own repository plus a nested GetConversationUseCaseImpl that holds a second one.
     */
    private SendMessageUseCaseImpl sendMessageUseCaseImpl() {
      return new SendMessageUseCaseImpl(conversationsRepositoryImpl(), getConversationUseCaseImpl());
    }

    private SendOfferReplyUseCaseImpl sendOfferReplyUseCaseImpl() {
      return new SendOfferReplyUseCaseImpl(getConversationUseCaseImpl(), conversationsRepositoryImpl());
    }

    /**
     * Wraps a new OfferFeedbackRepositoryImpl built over the Apollo client, the I/O dispatcher and
     * a new boundaries mapper.
     */
    private GetOfferFeedbackBoundariesUseCaseImpl getOfferFeedbackBoundariesUseCaseImpl() {
      return new GetOfferFeedbackBoundariesUseCaseImpl(offerFeedbackRepositoryImpl());
    }

    private OfferFeedbackRepositoryImpl offerFeedbackRepositoryImpl() {
      return new OfferFeedbackRepositoryImpl(apolloClient, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule), new OfferFeedbackBoundariesMapper());
    }

    private SellersProfileRepositoryImpl sellersProfileRepositoryImpl() {
      return new SellersProfileRepositoryImpl(apolloClient, DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(dispatcherModule));
    }

    private SetLeadQualificationForConversationUseCaseImpl setLeadQualificationForConversationUseCaseImpl(
        ) {
      return new SetLeadQualificationForConversationUseCaseImpl(leadQualificationRepositoryImpl());
    }

    private StoreBuyerProfileSurveyUseCaseImpl storeBuyerProfileSurveyUseCaseImpl() {
      return new StoreBuyerProfileSurveyUseCaseImpl(buyersProfileRepositoryImpl());
    }

    /**
     * Reads the caller's TradeInRepository and maps fields with a mapper that requests a new
     * TradeInFieldProvider. Values are gathered through three source use cases that all read the
     * same repository.
     */
    private GetTradeInFieldDefinitionsUseCaseImpl getTradeInFieldDefinitionsUseCaseImpl() {
      return new GetTradeInFieldDefinitionsUseCaseImpl(tradeInRepository, tradeInFieldMapper(), getFieldValuesUseCase(), new GetParentValueForFieldUseCase(), new GetFieldValuesAsMapUseCase());
    }

    /**
     * Calls tradeInFieldProvider(), which asks the trade-in module again for this mapper.
     */
    private TradeInFieldMapper tradeInFieldMapper() {
      return new TradeInFieldMapper(applicationContext, tradeInFieldProvider());
    }

    /**
     * Combines the posting-parameter, catalog and local value sources in that order; all three
     * wrap the one repository from create.
     */
    private GetFieldValuesUseCase getFieldValuesUseCase() {
      return new GetFieldValuesUseCase(getFieldValuesFromPostingParametersUseCase(), getFieldValuesFromCatalogUseCase(), getFieldValuesFromLocalUseCase());
    }

    /**
     * Each of the three source use cases takes only the shared TradeInRepository, so they differ
     * only by class.
     */
    private GetFieldValuesFromPostingParametersUseCase getFieldValuesFromPostingParametersUseCase() {
      return new GetFieldValuesFromPostingParametersUseCase(tradeInRepository);
    }

    private GetFieldValuesFromCatalogUseCase getFieldValuesFromCatalogUseCase() {
      return new GetFieldValuesFromCatalogUseCase(tradeInRepository);
    }

    private GetFieldValuesFromLocalUseCase getFieldValuesFromLocalUseCase() {
      return new GetFieldValuesFromLocalUseCase(tradeInRepository);
    }

    /**
     * Depends on the VIN or plate value lookup, select option updates and field validation; its
     * validation use case is separate from the one validateFieldUseCase() returns.
     */
    private UpdateFieldsForPlateUseCase updateFieldsForPlateUseCase() {
      return new UpdateFieldsForPlateUseCase(getVinOrPlateValuesUseCase(), updateSelectOptionsUseCase(), validateFieldUseCaseImpl());
    }

    /**
     * Reads from the same caller-supplied TradeInRepository.
     */
    private GetVinOrPlateValuesUseCase getVinOrPlateValuesUseCase() {
      return new GetVinOrPlateValuesUseCase(tradeInRepository);
    }

    /**
     * Builds its own GetFieldValuesUseCase, so each select option updater has three fresh source
     * use cases.
     */
    private UpdateSelectOptionsUseCase updateSelectOptionsUseCase() {
      return new UpdateSelectOptionsUseCase(getFieldValuesUseCase(), new GetParentValueForFieldUseCase(), new GetFieldValuesAsMapUseCase());
    }

    /**
     * Gets an UpdateSelectOptionsUseCase separate from the one inside updateFieldsForPlateUseCase.
     * As a result, one updateTradeInFieldsUseCase call builds two GetFieldValuesUseCase instances
     * and six source use cases.
     */
    private UpdateChildrenSelectOptionsUseCase updateChildrenSelectOptionsUseCase() {
      return new UpdateChildrenSelectOptionsUseCase(updateSelectOptionsUseCase());
    }

    /**
     * Validation is delegated to the TradeInValidator passed to create.
     */
    private ValidateFieldUseCaseImpl validateFieldUseCaseImpl() {
      return new ValidateFieldUseCaseImpl(tradeInValidator);
    }

    /**
     * Gets its own parent value lookup and value remover, both without dependencies.
     */
    private RemoveValueFromFieldsWithNoParentValueUseCase removeValueFromFieldsWithNoParentValueUseCase(
        ) {
      return new RemoveValueFromFieldsWithNoParentValueUseCase(new GetParentValueForFieldUseCase(), new RemoveValueFromFieldUseCase());
    }

    /**
     * Uses its own parent value lookup; GetParentValueForFieldUseCase is newly built for each user
     * in this graph.
     */
    private SetTradeInFieldsEnabledUseCase setTradeInFieldsEnabledUseCase() {
      return new SetTradeInFieldsEnabledUseCase(new GetParentValueForFieldUseCase());
    }

    /**
     * One call builds four GetParentValueForFieldUseCase instances: two inside the two select
     * option updaters, one in the value remover and one in the enabler.
     */
    private UpdateTradeInFieldsUseCaseImpl updateTradeInFieldsUseCaseImpl() {
      return new UpdateTradeInFieldsUseCaseImpl(updateFieldsForPlateUseCase(), updateChildrenSelectOptionsUseCase(), removeValueFromFieldsWithNoParentValueUseCase(), setTradeInFieldsEnabledUseCase());
    }

    /**
     * Carries its own ConversationMapper, FirstMessageMapper, ContactReasonsMapper, offer-reply
     * mapper and date formatter, plus the Apollo client and session from create. These mappers are
     * separate from the ones the conversations repository holds.
     */
    private DataSourceFactory dataSourceFactory() {
      return new DataSourceFactory(apolloClient, session, conversationMapper(), firstMessageMapper(), contactReasonsMapper(), messageOfferReplyMapper(), new FormatMessageDateUseCase());
    }
  }
}
