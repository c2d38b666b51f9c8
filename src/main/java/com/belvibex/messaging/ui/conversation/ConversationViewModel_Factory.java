/*
 * Builds ConversationViewModel instances from thirteen injected dependencies plus one runtime
 * flag, externalNavigation, which the caller supplies on each get. It does not implement Factory,
 * because Factory's get takes no arguments and could not receive the flag. The constructor and
 * create only store the providers. get resolves each provider and passes the values, followed by
 * the flag, to newInstance, which calls the view model constructor in the same positional order.
 */
package com.belvibex.messaging.ui.conversation;

import com.belvibex.messaging.conversation.repository.ConversationsRepository;
import com.belvibex.messaging.conversation.usecase.GetConversationUseCase;
import com.belvibex.messaging.conversation.usecase.SendMessageUseCase;
import com.belvibex.messaging.conversation.usecase.SendOfferReplyUseCase;
import com.belvibex.messaging.conversation.usecase.UpdateOfferMessageBeingAnsweredToUseCase;
import com.belvibex.messaging.leadqualification.usecase.SetLeadQualificationForConversationUseCase;
import com.belvibex.messaging.media.MessagingMediaService;
import com.belvibex.messaging.profile.buyer.usecase.ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase;
import com.belvibex.messaging.ui.conversation.onboarding.usecase.ShouldShowBuyerProfileTooltipUseCase;
import com.belvibex.messaging.ui.onboarding.usecase.StoreTooltipImpressionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The two qualifiers listed here tell apart the pair of CoroutineDispatcher dependencies. Both
 * have the same type, so Dagger could not distinguish them by type alone.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.belvibex.messaging.ui.di.IoDispatcher",
    "com.belvibex.messaging.ui.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConversationViewModel_Factory {
  private final Provider<ConversationTracker> trackerProvider;

  private final Provider<ConversationsRepository> repoProvider;

  private final Provider<MessagingMediaService> mediaServiceProvider;

  private final Provider<GetConversationUseCase> getConversationUseCaseProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<UpdateOfferMessageBeingAnsweredToUseCase> updateOfferMessageBeingAnsweredToUseCaseProvider;

  private final Provider<SendOfferReplyUseCase> sendOfferReplyUseCaseProvider;

  // This field and mainDispatcherProvider have the same Provider type, so the compiler cannot
  // catch them being swapped in the constructor or in a create call. If they were swapped, the
  // view model would receive the two dispatchers in opposite roles.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase> shouldShowBuyerProfileToolbarFreeTrialLabelUseCaseProvider;

  private final Provider<ShouldShowBuyerProfileTooltipUseCase> shouldShowBuyerProfileTooltipUseCaseProvider;

  private final Provider<StoreTooltipImpressionUseCase> storeTooltipImpressionUseCaseProvider;

  // This is the last injected provider; its value is passed just before externalNavigation in
  // newInstance.
  private final Provider<SetLeadQualificationForConversationUseCase> setLeadQualificationForConversationUseCaseProvider;

  // All thirteen providers are stored as passed and none is resolved here. Constructing the
  // factory therefore builds no dependency, and a failing provider only fails later, when get
  // runs.
  public ConversationViewModel_Factory(Provider<ConversationTracker> trackerProvider,
      Provider<ConversationsRepository> repoProvider,
      Provider<MessagingMediaService> mediaServiceProvider,
      Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<UpdateOfferMessageBeingAnsweredToUseCase> updateOfferMessageBeingAnsweredToUseCaseProvider,
      Provider<SendOfferReplyUseCase> sendOfferReplyUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase> shouldShowBuyerProfileToolbarFreeTrialLabelUseCaseProvider,
      Provider<ShouldShowBuyerProfileTooltipUseCase> shouldShowBuyerProfileTooltipUseCaseProvider,
      Provider<StoreTooltipImpressionUseCase> storeTooltipImpressionUseCaseProvider,
      Provider<SetLeadQualificationForConversationUseCase> setLeadQualificationForConversationUseCaseProvider) {
    this.trackerProvider = trackerProvider;
    this.repoProvider = repoProvider;
    this.mediaServiceProvider = mediaServiceProvider;
    this.getConversationUseCaseProvider = getConversationUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.updateOfferMessageBeingAnsweredToUseCaseProvider = updateOfferMessageBeingAnsweredToUseCaseProvider;
    this.sendOfferReplyUseCaseProvider = sendOfferReplyUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.shouldShowBuyerProfileToolbarFreeTrialLabelUseCaseProvider = shouldShowBuyerProfileToolbarFreeTrialLabelUseCaseProvider;
    this.shouldShowBuyerProfileTooltipUseCaseProvider = shouldShowBuyerProfileTooltipUseCaseProvider;
    this.storeTooltipImpressionUseCaseProvider = storeTooltipImpressionUseCaseProvider;
    this.setLeadQualificationForConversationUseCaseProvider = setLeadQualificationForConversationUseCaseProvider;
  }

  // Static entry point that takes the same thirteen providers in the same order as the
  // constructor. The parameters are positional and several share a type, so callers must keep this
  // order.
  public static ConversationViewModel_Factory create(Provider<ConversationTracker> trackerProvider,
      Provider<ConversationsRepository> repoProvider,
      Provider<MessagingMediaService> mediaServiceProvider,
      Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<UpdateOfferMessageBeingAnsweredToUseCase> updateOfferMessageBeingAnsweredToUseCaseProvider,
      Provider<SendOfferReplyUseCase> sendOfferReplyUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase> shouldShowBuyerProfileToolbarFreeTrialLabelUseCaseProvider,
      Provider<ShouldShowBuyerProfileTooltipUseCase> shouldShowBuyerProfileTooltipUseCaseProvider,
      Provider<StoreTooltipImpressionUseCase> storeTooltipImpressionUseCaseProvider,
      Provider<SetLeadQualificationForConversationUseCase> setLeadQualificationForConversationUseCaseProvider) {
    return new ConversationViewModel_Factory(trackerProvider, repoProvider, mediaServiceProvider, getConversationUseCaseProvider, sendMessageUseCaseProvider, updateOfferMessageBeingAnsweredToUseCaseProvider, sendOfferReplyUseCaseProvider, dispatcherProvider, mainDispatcherProvider, shouldShowBuyerProfileToolbarFreeTrialLabelUseCaseProvider, shouldShowBuyerProfileTooltipUseCaseProvider, storeTooltipImpressionUseCaseProvider, setLeadQualificationForConversationUseCaseProvider);
  }

  // Builds the view model directly from ready values, bypassing the providers. externalNavigation
  // comes last both here and in the ConversationViewModel constructor, after the thirteen injected
  // values.
  public static ConversationViewModel newInstance(ConversationTracker tracker,
      ConversationsRepository repo, MessagingMediaService mediaService,
      GetConversationUseCase getConversationUseCase, SendMessageUseCase sendMessageUseCase,
      UpdateOfferMessageBeingAnsweredToUseCase updateOfferMessageBeingAnsweredToUseCase,
      SendOfferReplyUseCase sendOfferReplyUseCase, CoroutineDispatcher dispatcher,
      CoroutineDispatcher mainDispatcher,
      ShouldShowBuyerProfileToolbarFreeTrialLabelUseCase shouldShowBuyerProfileToolbarFreeTrialLabelUseCase,
      ShouldShowBuyerProfileTooltipUseCase shouldShowBuyerProfileTooltipUseCase,
      StoreTooltipImpressionUseCase storeTooltipImpressionUseCase,
      SetLeadQualificationForConversationUseCase setLeadQualificationForConversationUseCase,
      boolean externalNavigation) {
    return new ConversationViewModel(tracker, repo, mediaService, getConversationUseCase, sendMessageUseCase, updateOfferMessageBeingAnsweredToUseCase, sendOfferReplyUseCase, dispatcher, mainDispatcher, shouldShowBuyerProfileToolbarFreeTrialLabelUseCase, shouldShowBuyerProfileTooltipUseCase, storeTooltipImpressionUseCase, setLeadQualificationForConversationUseCase, externalNavigation);
  }

  // Nothing is cached, so each call resolves all thirteen providers afresh and returns a new
  // ConversationViewModel. For example, get(true) and then get(false) produce two separate view
  // models that differ in their flag. Their dependencies are shared or separate according to how
  // those dependencies are bound.
  public ConversationViewModel get(boolean externalNavigation) {
    // Java evaluates the arguments left to right, so the providers are read in constructor order.
    // If one throws, the later ones are not queried and no view model is created.
    return newInstance(trackerProvider.get(), repoProvider.get(), mediaServiceProvider.get(), getConversationUseCaseProvider.get(), sendMessageUseCaseProvider.get(), updateOfferMessageBeingAnsweredToUseCaseProvider.get(), sendOfferReplyUseCaseProvider.get(), dispatcherProvider.get(), mainDispatcherProvider.get(), shouldShowBuyerProfileToolbarFreeTrialLabelUseCaseProvider.get(), shouldShowBuyerProfileTooltipUseCaseProvider.get(), storeTooltipImpressionUseCaseProvider.get(), setLeadQualificationForConversationUseCaseProvider.get(), externalNavigation);
  }
}
