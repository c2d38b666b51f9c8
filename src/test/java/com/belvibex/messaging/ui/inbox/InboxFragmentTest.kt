/*
 * Drives the inbox screen through its fragment, with the messaging Dagger component wired to a
 * local GraphQL server and view models built by the test's own factories. HostActivity injects the
 * fragment through the inject lambda that openInbox sets; openInbox then adds the fragment, waits
 * for ad titles and returns the screen's InboxViewModel. Tests act through Compose semantics
 * actions or view model intents, poll with idleUntil while laying out the Compose root, and check
 * both screen texts and the backend's records. The tooltipsShown flag and the impressions list let
 * a test start the onboarding tour and see what it recorded, and stop drains the main looper
 * before closing the client and server.
 */
package com.belvibex.messaging.ui.inbox

import backend.clickable
import backend.composeNodes
import backend.showing
import backend.tap
import backend.texts
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.CancellationException
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.account.Session
import com.belvibex.domain.account.User
import com.belvibex.domain.auth.Email
import com.belvibex.messaging.contactreason.ContactReasonUIData
import com.belvibex.messaging.experimentation.FeatureFlag
import com.belvibex.messaging.experimentation.MessagingExperimentation
import com.belvibex.messaging.experimentation.MessagingExperimentationProvider
import com.belvibex.messaging.experimentation.MessagingExperiments
import com.belvibex.messaging.experimentation.MessagingFeatureFlags
import com.belvibex.messaging.inbox.InboxCriteria
import com.belvibex.messaging.marketdata.otomoto.OtomotoMessagingMarketData
import com.belvibex.messaging.onboarding.MessagingOnboardingTooltip
import com.belvibex.messaging.onboarding.TooltipRepository
import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInFields
import com.belvibex.messaging.tradein.TradeInRepository
import com.belvibex.messaging.tradein.TradeInValidator
import com.belvibex.messaging.ui.exitpoint.InvoicesExitPoint
import com.belvibex.messaging.ui.exitpoint.PostingExitPoint
import com.belvibex.messaging.ui.exitpoint.SearchExitPoint
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersCategory
import com.belvibex.messaging.ui.inbox.filters.InboxFiltersUiModel
import com.belvibex.messaging.ui.inbox.filters.all.InboxAllFiltersEffect
import com.belvibex.messaging.ui.inbox.filters.all.InboxAllFiltersIntent
import com.belvibex.messaging.ui.inbox.filters.all.InboxAllFiltersTracker
import com.belvibex.messaging.ui.inbox.filters.all.InboxAllFiltersViewModel
import com.belvibex.messaging.ui.inbox.filters.contactreason.InboxFiltersContactReasonViewModel
import com.belvibex.messaging.ui.inbox.filters.mapper.InboxFiltersUiModelMapper
import com.belvibex.messaging.ui.inbox.mapper.InboxConversationMapper
import com.belvibex.messaging.ui.inbox.mapper.InboxListUiModelMapper
import com.belvibex.messaging.ui.inbox.onboarding.InboxOnboardingTooltip
import com.belvibex.messaging.ui.inbox.onboarding.usecase.GetInboxTooltipsUseCase
import com.belvibex.messaging.ui.inbox.paging.InboxPagingSource
import com.belvibex.messaging.ui.onboarding.usecase.StoreTooltipImpressionUseCase
import com.belvibex.messaging.wiring.DaggerMessagingComponent
import com.belvibex.tracking.implementation.EventTracker
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InboxFragmentTest {

    /**
     * Each test instance starts its own server from the same data file, so one test's changes
     * never reach another.
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()

    /**
     * The same fixed user is initialised blocking, so the component receives a session that is
     * ready.
     */
    private val session = Session(object : Session.SessionStorage {
        override suspend fun delete(user: User) = Unit
        override suspend fun fetch() = User("1001", "uuid-1001", Email.create("jan.kowalski@example.com"), "Jan", User.UserType.PRIVATE)
        override suspend fun save(user: User) = Unit
    }).also { runBlocking { it.init() } }

    /**
     * Besides the client, session and market data, the component gets a switched-off feature flag,
     * a key-value storage that stores nothing and answers null or false, trade-in sources that
     * return nothing and a validator that returns null for every field.
     */
    private val component = DaggerMessagingComponent.factory().create(
        ApplicationProvider.getApplicationContext(),
        object : MessagingExperimentationProvider {
            override fun get() = MessagingExperimentation(MessagingFeatureFlags(FeatureFlag("CARS-53056", false)), MessagingExperiments())
        },
        session, apollo, OkHttpClient(), OtomotoMessagingMarketData("pl.otomoto.provider"),
        object : KeyValueStorage {
            override fun clear() = Unit
            override fun get(key: String): String? = null
            override fun getBoolean(key: String) = false
            override fun getSecured(key: String): String? = null
            override fun put(key: String, value: String) = Unit
            override fun put(key: String, value: Boolean) = Unit
            override fun putSecured(key: String, value: String) = Unit
            override fun remove(key: String) = Unit
            override fun removeSecured(key: String) = Unit
        },
        object : TradeInRepository {
            override suspend fun getCatalogValues(field: TradeInFields, parentValues: Map<String, String>) =
                emptyList<TradeInFieldDefinition.SelectOption>()
            override suspend fun getPostingParameterValues(field: TradeInFields, parentValues: Map<String, String>) =
                emptyList<TradeInFieldDefinition.SelectOption>()
            override fun getLocalValues(field: TradeInFields) = emptyList<TradeInFieldDefinition.SelectOption>()
            override suspend fun getVinOrPlateValues(field: TradeInFields, value: String) = emptyMap<String, String>()
        },
        object : TradeInValidator {
            override fun validate(field: TradeInFieldDefinition) = null
        },
    )

    /**
     * While true, every tooltip counts as shown and no tour starts; the popover test sets it false
     * before opening the inbox, and impressions collects each stored tooltip in order.
     */
    private var tooltipsShown = true
    private val impressions = mutableListOf<MessagingOnboardingTooltip>()
    private val tooltips = object : TooltipRepository {
        override fun wasShown(tooltip: MessagingOnboardingTooltip) = tooltipsShown
        override fun storeImpression(tooltip: MessagingOnboardingTooltip) { impressions += tooltip }
    }

    /**
     * One no-op tracker feeds both screens' trackers.
     */
    private val tracker = object : EventTracker() {}

    /**
     * The fragment calls this with its filters state; paging reads the component's inbox
     * repository, and tooltips come from the repository above, so tooltipsShown decides whether a
     * tour appears.
     */
    private val inboxFactory = object : InboxViewModel.Factory {
        override fun create(filtersState: InboxFiltersUiModel) = InboxViewModel(
            filtersState, Dispatchers.Main, InboxTracker(tracker),
            object : InboxPagingSource.Factory {
                override fun create(inboxCriteria: InboxCriteria) = InboxPagingSource(component.inboxRepository(), inboxCriteria)
            },
            InboxFiltersUiModelMapper(), InboxConversationMapper(), InboxListUiModelMapper(),
            component.conversationRepository(), component.contactReasonsRepository(),
            GetInboxTooltipsUseCase(tooltips), StoreTooltipImpressionUseCase(tooltips),
        )
    }

    /**
     * The category test also calls this factory itself, building an all-filters view model from
     * the inbox's current filters.
     */
    private val allFiltersFactory = object : InboxAllFiltersViewModel.Factory {
        override fun create(initialFilters: InboxFiltersUiModel) = InboxAllFiltersViewModel(
            initialFilters, Dispatchers.Main, InboxAllFiltersTracker(tracker),
            component.getConversationResultsCountUseCase(), InboxFiltersUiModelMapper(),
        )
    }

    /** Hosts the inbox and injects it as the messaging component would. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        /**
         * openInbox sets this after setup and before adding the fragment, since the injector below
         * calls it; injecting anything other than an InboxFragment fails the cast.
         */
        lateinit var inject: (InboxFragment) -> Unit
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the fragment's views inflate with it.
            setTheme(pl.otomoto.R.style.Theme_Cars)
            super.onCreate(savedInstanceState)
        }
        override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { inject(it as InboxFragment) }
    }

    /**
     * Assigned by openInbox; root(), nodes() and row() fail before that.
     */
    private lateinit var fragment: InboxFragment
    /**
     * Only built here: setup in openInbox creates and resumes the activity, and stop destroys it.
     */
    private val host = Robolectric.buildActivity(HostActivity::class.java)

    /**
     * Compose's main-thread dispatcher outlives the test: its queued work must run before the looper
     * is reset, or it stays marked as scheduled and the next test's screen never updates.
     */
    @After
    fun stop() {
        host.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        apollo.close()
        backend.shutdown()
    }

    /**
     * The order is needed: the activity exists before inject is assigned, inject before the
     * fragment is added, and commitNow adds it at once so requireView and root() work straight
     * away.
     */
    private fun openInbox(): InboxViewModel {
        val activity = host.setup().get()
        activity.inject = {
            it.viewModelFactory = inboxFactory
            it.inboxAllFiltersViewModelFactory = allFiltersFactory
            it.inboxFiltersContactReasonViewModelFactory = object : InboxFiltersContactReasonViewModel.Factory {
                // Opening the contact reason sheet fails the test with this message.
                override fun create(
                    contactReasons: List<ContactReasonUIData>, selectedContactReasons: List<ContactReasonUIData>,
                    resultCount: Int, category: InboxFiltersCategory?,
                ) = error("the contact reason sheet is not opened here")
            }
            it.invoicesExitPoint = object : InvoicesExitPoint { override fun exit(args: com.belvibex.messaging.ui.exitpoint.InvoicesExitPointArgs) = Unit }
            it.searchExitPoint = object : SearchExitPoint { override fun exit(args: com.belvibex.messaging.ui.exitpoint.SearchExitPointArgs) = Unit }
            it.postingExitPoint = object : PostingExitPoint { override fun exit(args: com.belvibex.messaging.ui.exitpoint.PostingExitPointArgs) = Unit }
            it.singleAdExitPoint = object : com.belvibex.messaging.ui.exitpoint.SingleAdExitPoint {
                // Every exit point does nothing.
                override fun exit(args: com.belvibex.messaging.ui.exitpoint.SingleAdExitPointArgs) = Unit
            }
        }
        fragment = InboxFragment.create(shouldShowBackArrow = false)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits for at least one ad title; each test then waits for both.
        idleUntil { ADS.any { it in texts() } }
        // The fragment's store holds the screen's view model; this returns that instance.
        return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            // If the store lacks an InboxViewModel, this throws instead of creating a second one
            // that the screen does not use.
            override fun <T : ViewModel> create(modelClass: Class<T>): T = error("already created by the screen")
        })[InboxViewModel::class.java]
    }

    /**
     * Expects the fragment's view to be a group whose first child is the Compose root; anything
     * else fails the cast.
     */
    private fun root() = (fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest

    /**
     * Lets frames run (the looper's clock moves) until [done] or ten seconds pass. Compose lays out
     * changed nodes when the view draws, which Robolectric never does, so the test lays them out.
     */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline uses the wall clock; once it passes the loop returns quietly and the
        // caller's assertion fails instead.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each round moves the looper clock 20 ms, lays out, then sleeps 10 ms real time for
            // IO threads and the server.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            root().measureAndLayoutForTest()
            Thread.sleep(10)
        }
    }

    private fun nodes() = composeNodes(fragment.requireView() as ViewGroup)

    private fun texts() = nodes().texts()

    /** The nodes of the popups (popovers) open over the screen: each is a window of its own. */
    private fun popupNodes(): List<SemanticsNode> {
        // WindowManagerGlobal and its mViews field are framework internals reached by reflection;
        // the list holds the root view of each window added through the window manager, popups
        // included.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        // The activity's own decor view is left out, and only windows whose first child is a
        // Compose root count, so the result holds popup content alone.
        return views.filter { it !== host.get().window.decorView && it is ViewGroup && it.childCount > 0 && it.getChildAt(0) is ViewRootForTest }
            .flatMap { composeNodes(it as ViewGroup) }
    }

    private fun popupTexts() = popupNodes().texts()

    /** The row showing [text] (the clickable ancestor of its text, which may be clickable itself). */
    private fun row(text: String): SemanticsNode {
        // first() throws when no node shows the text, and parent!! throws when that node is the
        // root.
        return nodes().showing(text).first().parent!!.clickable()
    }

    @Test
    fun theInboxListsTheUsersChatsFromTheBackend() {
        openInbox()
        idleUntil { ADS.all { it in texts() } }
        assertTrue(texts().containsAll(ADS))
    }

    @Test
    fun archivingTwoSelectedChatsArchivesBothAndEmptiesTheInbox() {
        openInbox()
        idleUntil { ADS.all { it in texts() } }

        // A long click starts selection with BMW's chat and a plain click then adds FORD's, each
        // step waiting for the count label.
        row(BMW).config[SemanticsActions.OnLongClick].action!!.invoke()
        idleUntil { "1 selected" in texts() }
        row(FORD).config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { "2 selected" in texts() }
        // The archive action is found by content description, on whichever node carries it.
        nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Archive") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Re-read on each call, so every poll sees the backend's current records.
        val archived = { backend.data.conversations.filter { it.path("archived").asBoolean() }.map { it.path("id").asText() } }
        idleUntil { archived().size == 2 && ADS.none { it in texts() } }

        // Sorted so the comparison does not depend on record order.
        assertEquals(listOf("c-1", "c-2"), archived().sorted())
        assertTrue(ADS.none { it in texts() })
    }

    @Test
    fun applyingTheSellingCategoryLeavesOnlyTheChatsWhereTheUserSells() {
        val inbox = openInbox()
        idleUntil { ADS.all { it in texts() } }

        // The all-filters screen's choice, handed to the inbox as that screen hands it on.
        val filters = allFiltersFactory.create(inbox.state.value.filtersState)
        // The collector forwards only the Apply effect, with its chosen filters, to the inbox as
        // ApplyFilters; other effects are ignored.
        filters.viewModelScope.launch {
            filters.effect.collect { if (it is InboxAllFiltersEffect.Apply) inbox.onUserIntent(InboxIntent.ApplyFilters(it.newFilters)) }
        }
        filters.onUserIntent(InboxAllFiltersIntent.CategoryClick(InboxFiltersCategory.Selling))
        // Apply is sent only once the category is in the filters' state, so the applied filters
        // include it.
        idleUntil { filters.state.value.filters.category == InboxFiltersCategory.Selling }
        filters.onUserIntent(InboxAllFiltersIntent.Apply)
        // The wait ends once BMW's row is gone and FORD's remains.
        idleUntil { BMW !in texts() && FORD in texts() }

        assertEquals(listOf(FORD), texts().filter { it in ADS })
        assertTrue("Selling" in texts())
    }

    /**
     * A popup polls its place on screen in an endless frame loop, which never lets the looper idle here; as in
     * Compose's own tests, an endless animation ends at once.
     */
    @OptIn(InternalComposeUiApi::class)
    @Test
    fun aNewUsersTourShowsTheCategoryPopoverOnItsChipUntilNext() = WindowRecomposerPolicy.withFactory({
        // Each window recomposer created inside this block uses this policy; throwing
        // CancellationException ends an infinite operation before its block runs.
        it.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
        })
    }) {
        // Set before openInbox so the first tooltip lookup finds every tooltip unseen.
        tooltipsShown = false
        openInbox()
        val tip = "Show only the chats you buy or sell in, your favourites or the archive."
        // The popover lives in its own window, so only popupTexts sees it; "1/2" is the tour's
        // step count.
        idleUntil { tip in popupTexts() }
        assertTrue(popupTexts().containsAll(listOf(tip, "1/2")))
        // The impression is awaited on its own, and exactly one, for the categories filter, is
        // expected.
        idleUntil { impressions.isNotEmpty() }
        assertEquals(listOf(InboxOnboardingTooltip.CategoriesFilter.tooltip), impressions.map { it.name })

        // The popover's next arrow moves the tour on to the contact-reason chip's popover.
        popupNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Next") == true }.tap()
        // The category tip leaving the popups marks the tour's move to its next step.
        idleUntil { tip !in popupTexts() }
        assertTrue(tip !in popupTexts())
    }

    /**
     * Ad titles of the user's two chats in the backend data; the tests match screen texts against
     * them.
     */
    private companion object {
        const val BMW = "BMW 320d Touring"
        const val FORD = "Ford Focus 1.5 EcoBoost"
        val ADS = listOf(BMW, FORD)
    }
}
