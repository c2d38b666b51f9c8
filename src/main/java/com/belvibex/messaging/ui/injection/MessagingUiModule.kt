/*
 * A Dagger module that makes Android injectors for the messaging activities, fragments and bottom
 * sheets. It binds the conversation and inbox entry-point interfaces to their implementations, and
 * supplies IO and Main coroutine dispatchers under qualifiers. A screen listed here still has to
 * inject itself, as BuyersProfileFragment does in onAttach, before any of its @Inject fields are
 * set.
 */
package com.belvibex.messaging.ui.injection

import com.belvibex.messaging.ui.conversation.ConversationActivity
import com.belvibex.messaging.ui.conversation.ConversationEntryPointImpl
import com.belvibex.messaging.ui.conversation.ConversationFragment
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPoint
import com.belvibex.messaging.ui.di.IoDispatcher
import com.belvibex.messaging.ui.di.MainDispatcher
import com.belvibex.messaging.ui.inbox.InboxActivity
import com.belvibex.messaging.ui.inbox.InboxFragment
import com.belvibex.messaging.ui.inbox.entrypoint.InboxEntryPoint
import com.belvibex.messaging.ui.inbox.entrypoint.InboxEntryPointImpl
import com.belvibex.messaging.ui.profile.UserProfileActivity
import com.belvibex.messaging.ui.profile.buyer.BuyersProfileFragment
import com.belvibex.messaging.ui.profile.seller.SellersProfileFragment
import com.belvibex.messaging.ui.tradein.TradeInBottomSheet
import com.belvibex.messaging.ui.conversation.offer.MakeOfferBottomSheet
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The messaging screens the host's injector builds, and the dispatchers their view models run on.
 */
@Module
abstract class MessagingUiModule {

    /**
     * Dagger builds a subcomponent and injector factory from each such abstract method; no body is
     * written.
     */
    @ContributesAndroidInjector
    abstract fun conversationActivity(): ConversationActivity

    @ContributesAndroidInjector
    abstract fun conversationFragment(): ConversationFragment

    /**
     * With Binds, requests for ConversationEntryPoint get ConversationEntryPointImpl. Dagger must
     * be able to construct that class itself.
     */
    @Binds
    abstract fun bindConversationEntryPoint(impl: ConversationEntryPointImpl): ConversationEntryPoint

    @ContributesAndroidInjector
    abstract fun inboxActivity(): InboxActivity

    @ContributesAndroidInjector
    abstract fun inboxFragment(): InboxFragment

    @Binds
    abstract fun bindInboxEntryPoint(impl: InboxEntryPointImpl): InboxEntryPoint

    @ContributesAndroidInjector
    abstract fun userProfileActivity(): UserProfileActivity

    @ContributesAndroidInjector
    abstract fun buyersProfileFragment(): BuyersProfileFragment

    @ContributesAndroidInjector
    abstract fun sellersProfileFragment(): SellersProfileFragment

    @ContributesAndroidInjector
    abstract fun tradeInBottomSheet(): TradeInBottomSheet

    @ContributesAndroidInjector
    abstract fun makeOfferBottomSheet(): MakeOfferBottomSheet

    /**
     * The Provides methods sit in the companion because the module class is abstract, and Dagger
     * calls them without an instance.
     */
    companion object {
        @Provides
        @IoDispatcher
        fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

        /**
         * Dispatchers.Main runs on the Android main thread, so code using it may touch views.
         */
        @Provides
        @MainDispatcher
        fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    }
}
