/*
 * Drives the conversation screen end to end under Robolectric. A local marketplace backend loaded
 * from a JSON resource serves GraphQL and uploads. The real Dagger messaging component is built
 * over it, with a session for a fixed user. HostApp supplies the fragment injectors the activity
 * asks for, and open() fills them just before the activity is built, so each ConversationFragment
 * and offer sheet gets view models made from that component. Tests click through views and wait
 * with idleUntil, then check both the screen and the backend's in-memory data; stop() destroys the
 * activity before closing the client and the backend.
 */
package com.belvibex.messaging.ui.conversation

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.account.Session
import com.belvibex.domain.account.User
import com.belvibex.domain.auth.Email
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.experimentation.FeatureFlag
import com.belvibex.messaging.experimentation.MessagingExperimentation
import com.belvibex.messaging.experimentation.MessagingExperimentationProvider
import com.belvibex.messaging.experimentation.MessagingExperiments
import com.belvibex.messaging.experimentation.MessagingFeatureFlags
import com.belvibex.messaging.marketdata.otomoto.OtomotoMessagingMarketData
import com.belvibex.messaging.onboarding.MessagingOnboardingTooltip
import com.belvibex.messaging.onboarding.TooltipRepository
import com.belvibex.messaging.tradein.TradeInRepository
import com.belvibex.messaging.tradein.TradeInValidator
import com.belvibex.messaging.ui.conversation.onboarding.usecase.ShouldShowBuyerProfileTooltipUseCase
import com.belvibex.messaging.ui.conversation.offer.MakeOfferBottomSheet
import com.belvibex.messaging.ui.conversation.offer.MakeOfferTracker
import com.belvibex.messaging.ui.conversation.offer.MakeOfferViewModel
import com.belvibex.messaging.ui.conversation.views.ConversationOptionsBottomMenu
import com.belvibex.messaging.ui.conversation.views.OfferReplyConfirmationDialog
import com.belvibex.messaging.ui.exitpoint.SingleAdExitPoint
import com.belvibex.messaging.ui.onboarding.usecase.StoreTooltipImpressionUseCase
import com.belvibex.messaging.wiring.DaggerMessagingComponent
import com.belvibex.tracking.implementation.EventTracker
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ConversationActivityTest.HostApp::class)
class ConversationActivityTest {

    /** The host app's injector, reduced to what the conversation screen injects. */
    class HostApp : Application(), HasAndroidInjector {
        /**
         * Both hooks are set by open() before each activity is built; injecting before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var injectFragment: (ConversationFragment) -> Unit
        lateinit var injectOfferSheet: (MakeOfferBottomSheet) -> Unit
        /**
         * Every object handed in is cast to DaggerAppCompatActivity. The dispatching injector it
         * receives maps only the two fragment classes to factories. Those factories call the hooks
         * above at injection time, so the latest assignment from open() is the one used.
         */
        override fun androidInjector() = AndroidInjector<Any> { activity ->
            val fragments = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                ConversationFragment::class.java to Provider {
                    AndroidInjector.Factory<ConversationFragment> { AndroidInjector<ConversationFragment> { injectFragment(it) } }
                },
                MakeOfferBottomSheet::class.java to Provider {
                    AndroidInjector.Factory<MakeOfferBottomSheet> { AndroidInjector<MakeOfferBottomSheet> { injectOfferSheet(it) } }
                },
            )
            // Only the activity's androidInjector member is set through the generated members
            // injector.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                activity as DaggerAppCompatActivity, DispatchingAndroidInjector_Factory.newInstance(fragments, emptyMap()),
            )
        }
    }

    /** Host parts the screen never calls here: every call answers null or false. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as T

    private val app = ApplicationProvider.getApplicationContext<HostApp>()
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    /**
     * Started at construction; GraphQL is served under its graphql path, and the upload test also
     * sets this URL as the HTTP domain property.
     */
    private val backendUrl = backend.start()
    private val apollo = ApolloClient.Builder().serverUrl(backendUrl.resolve("graphql").toString()).build()
    /**
     * A var because the dealer test switches it to PROFESSIONAL and re-runs init(); fetch() reads
     * it on every call.
     */
    private var userType = User.UserType.PRIVATE
    /**
     * The session is initialised before the component below is built, so a user is present from
     * the start.
     */
    private val session = Session(object : Session.SessionStorage {
        override suspend fun delete(user: User) = Unit
        override suspend fun fetch() = User("1001", "uuid-1001", Email.create("jan.kowalski@example.com"), "Jan", userType)
        override suspend fun save(user: User) = Unit
    }).also { runBlocking { it.init() } }
    /**
     * Built once per test instance from the generated component; the three proxies answer null or
     * false if any flow reaches them.
     */
    private val component = DaggerMessagingComponent.factory().create(
        app,
        object : MessagingExperimentationProvider {
            override fun get() = MessagingExperimentation(MessagingFeatureFlags(FeatureFlag("CARS-53056", false)), MessagingExperiments())
        },
        session, apollo, OkHttpClient(), OtomotoMessagingMarketData("pl.otomoto.provider"),
        unused<KeyValueStorage>(), unused<TradeInRepository>(), unused<TradeInValidator>(),
    )
    /**
     * Every tooltip counts as already shown and impressions are dropped, keeping onboarding
     * tooltips out of these flows.
     */
    private val tooltips = object : TooltipRepository {
        override fun wasShown(tooltip: MessagingOnboardingTooltip) = true
        override fun storeImpression(tooltip: MessagingOnboardingTooltip) = Unit
    }
    /**
     * Builds the screen's view model from the component's use cases and an empty EventTracker
     * subclass. IO and Main are real dispatchers, which is why the tests wait with idleUntil
     * instead of expecting results at once.
     */
    private val viewModels = object : ConversationViewModel.Factory {
        override fun create(externalNavigation: Boolean) = ConversationViewModel(
            ConversationTracker(object : EventTracker() {}), component.conversationRepository(), component.messagingMediaService(),
            component.getConversationUseCase(), component.sendMessageUseCase(), component.updateOfferMessageBeingAnsweredToUseCase(),
            component.sendOfferReplyUseCase(), Dispatchers.IO, Dispatchers.Main, component.shouldShowBuyerProfileToolbarNewLabelUseCase(),
            ShouldShowBuyerProfileTooltipUseCase(tooltips, component.shouldShowBuyerProfileToolbarNewLabelUseCase()),
            StoreTooltipImpressionUseCase(tooltips), component.setLeadQualificationForConversationUseCase(), externalNavigation,
        )
    }

    /**
     * Captured by the fragment hook in open(), giving tests the view model and the child fragment
     * manager.
     */
    private lateinit var fragment: ConversationFragment
    /**
     * Kept so stop() can destroy the activity; it stays null if a test fails before open().
     */
    private var host: org.robolectric.android.controller.ActivityController<ConversationActivity>? = null

    /**
     * The hooks must be set first, because setup() drives the activity through create, start and
     * resume, and the fragments are injected during that call.
     */
    private fun open(id: String?, adId: String?): DaggerAppCompatActivity {
        app.injectFragment = {
            fragment = it
            it.viewModelFactory = viewModels
            it.singleAdExitPoint = unused<SingleAdExitPoint>()
        }
        app.injectOfferSheet = {
            it.vmFactory = MakeOfferViewModel.Factory(
                MakeOfferTracker(object : EventTracker() {}), component.offerToFeedbackUseCase(), component.getOfferFeedbackBoundariesUseCase(),
            )
        }
        // getIntent takes a conversation id for an existing chat or an advert id to start a new
        // one; each test passes one of them and null for the other.
        host = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.getIntent(app, id, adId)).setup()
        return host!!.get()
    }

    @After
    fun stop() {
        // The activity is destroyed first, and queued main-thread work gets a short run, so
        // pending callbacks finish before the client and backend close.
        host?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        apollo.close()
        backend.shutdown()
        // Clears the domain property that the upload test sets, so it cannot leak into a later
        // test in the same JVM.
        System.clearProperty(com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig.DOMAIN_PROPERTY)
    }

    /**
     * Waits up to 10 seconds of wall time. Each round advances the paused main looper by 20 ms and
     * sleeps 10 ms so work on IO threads can post back. On timeout it simply returns, and the
     * assertion that follows then fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first list of the view and all its descendants, each parent before its children; a
     * plain view yields only itself.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Buttons and EditTexts extend TextView, so their texts are included too, in the same tree
     * order.
     */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * The loaded conversation, or null while the state is still loading or has failed.
     */
    private fun loaded(): Conversation? =
        (fragment.viewModel.currentState.conversation as? com.belvibex.messaging.utils.udf.AsyncValue.Success)?.data

    /** Opens the toolbar's options and gives the sheet's rows. */
    private fun optionRows(activity: DaggerAppCompatActivity): List<TextView> {
        // Fires the toolbar menu item directly instead of clicking a view, then waits until the
        // options sheet's view exists.
        activity.findViewById<androidx.appcompat.widget.Toolbar>(com.belvibex.messaging.ui.R.id.toolbar)
            .menu.performIdentifierAction(com.belvibex.messaging.ui.R.id.conversation_action_menu, 0)
        idleUntil { fragment.childFragmentManager.findFragmentByTag(ConversationOptionsBottomMenu.TAG)?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag(ConversationOptionsBottomMenu.TAG)!!
        // The close button is left out, so the list holds only the option rows in screen order.
        return views(sheet.requireView()).filterIsInstance<TextView>().filter { it.id != com.belvibex.messaging.ui.R.id.closeBtn }
    }

    /** A document app holding one small PDF (its bytes are registered with the resolver). */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        /**
         * Every query answers one row: a display name and a size of 4, matching the four bytes
         * registered for the content's stream in the upload test.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("invoice.pdf", 4L)) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun aPickedFileIsUploadedShownAsDoneAndSentWithTheMessage() {
        // Points the domain property at the local backend for this test only; stop() clears it.
        System.setProperty(com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig.DOMAIN_PROPERTY, backendUrl.toString())
        val invoice = Uri.parse("content://documents.test/1")
        // The provider under this authority answers the resolver's type and metadata queries for
        // the content URI, while the bytes come from the stream supplier registered next.
        Robolectric.buildContentProvider(Documents::class.java).create("documents.test")
        shadowOf(app.contentResolver).registerInputStreamSupplier(invoice) { java.io.ByteArrayInputStream("%PDF".toByteArray()) }
        val activity = open("c-1", null)
        // Waits for the conversation to load before touching the input bar.
        idleUntil { loaded() != null }

        activity.findViewById<View>(com.belvibex.messaging.ui.R.id.attachBtn).performClick()
        // The attach button is expected to start a GET_CONTENT picker, and its result is fed back
        // as if the invoice had been chosen.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(invoice))
        val uploads = activity.findViewById<ViewGroup>(com.belvibex.messaging.ui.R.id.mediaList)
        // Waits for exactly one upload row whose document container is visible, that is, the
        // upload has finished.
        idleUntil { uploads.childCount == 1 && uploads.findViewById<View>(com.belvibex.messaging.ui.R.id.documentContainer).isShown }
        activity.findViewById<EditText>(com.belvibex.messaging.ui.R.id.messageInput).setText("The invoice")
        activity.findViewById<View>(com.belvibex.messaging.ui.R.id.sendBtn).performClick()
        // The file name appears in the chat once the send has gone through.
        idleUntil { "invoice.pdf" in texts(activity.window.decorView) }

        // The backend appends the message to the first conversation and keeps the uploaded bytes
        // under the attachment's id.
        val sent = backend.data.conversations[0].path("messages").last()
        assertEquals("The invoice", sent.path("body").asText())
        assertEquals("%PDF", backend.tempFiles.getValue(sent.path("attachments")[0].path("id").asText()).decodeToString())
        // The pending-uploads list is empty again after sending.
        assertEquals(0, uploads.childCount)
    }

    @Test
    fun aDocumentInAReceivedMessageIsDownloadedThroughTheSystemDownloads() {
        (backend.data.conversations[0].path("messages")[1] as com.fasterxml.jackson.databind.node.ObjectNode).putArray("attachments").addObject()
            .put("id", "a-1").put("name", "report.pdf").put("url", "https://example.com/files/report.pdf")
        // The attachment was added to the second message of the first conversation before open(),
        // so the screen loads it with that message.
        val activity = open("c-1", null)
        idleUntil { "report.pdf" in texts(activity.window.decorView) }

        // Clicking the file name hands the URL to the system DownloadManager, whose Robolectric
        // shadow keeps the enqueued request for inspection.
        views(activity.window.decorView).first { it is TextView && it.text == "report.pdf" }.performClick()

        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(0))
        assertEquals(Uri.parse("https://example.com/files/report.pdf"), request.uri)
        assertEquals("report.pdf", request.title)
    }

    @Test
    fun theOptionsMenuFavouritesTheChatOnTheServerAndThenOffersToRemoveIt() {
        val activity = open("c-1", null)
        idleUntil { "Is the car still available?" in texts(activity.window.decorView) }

        val rows = optionRows(activity)
        // The rows appear in this order; the second is the favourite toggle clicked below.
        assertEquals(listOf("Mark as unread", "Add to favourites", "Archive", "Block user", "Delete"), rows.map { it.text.toString() })
        rows[1].performClick()
        // Waits for the reloaded state to show the favourite flag, then checks that the backend
        // stored it.
        idleUntil { loaded()?.isFavorite == true }

        assertTrue(backend.data.conversations[0].path("favorite").asBoolean())
        // The sheet closes after the action, and reopening it shows the toggle's opposite label.
        idleUntil { fragment.childFragmentManager.findFragmentByTag(ConversationOptionsBottomMenu.TAG) == null }
        assertEquals("Remove from favourites", optionRows(activity)[1].text.toString())
    }

    @Test
    fun aBuyerStartingAChatPicksAContactReasonThatGoesWithTheFirstMessage() {
        // Only an advert id, so the screen starts a new chat and asks the buyer for a contact
        // reason.
        val activity = open(null, "6100000001")
        idleUntil { views(activity.window.decorView).any { it is RadioButton && it.text == "Make an offer" } }
        val reasons = views(activity.window.decorView).filterIsInstance<RadioButton>()
        // The five reasons in display order; the second is picked below.
        assertEquals(listOf("Arrange a viewing", "More information", "Make an offer", "Trade-in", "A different question"), reasons.map { it.text.toString() })

        reasons[1].performClick()
        // The selection and the typed text each update state asynchronously, so the test waits for
        // each in turn before pressing send.
        idleUntil { fragment.viewModel.currentState.selectedContactReason?.id == "MORE_INFORMATION" }
        activity.findViewById<EditText>(com.belvibex.messaging.ui.R.id.messageInput).setText("Would you take less?")
        idleUntil { fragment.viewModel.currentState.isSendButtonEnabled }
        activity.findViewById<View>(com.belvibex.messaging.ui.R.id.sendBtn).performClick()
        idleUntil { "Would you take less?" in texts(activity.window.decorView) }

        // The new chat is the backend's last conversation, holding the advert id, the chosen
        // reason and the first message.
        val started = backend.data.conversations.last()
        assertEquals("6100000001", started.path("ad_id").asText())
        assertEquals("MORE_INFORMATION", started.path("contact_reason").asText())
        assertEquals("Would you take less?", started.path("messages").last().path("body").asText())
    }

    @Test
    fun theMakeAnOfferReasonOpensTheOfferSheetThatRatesTheAmountAndSendsItWithTheFirstMessage() {
        // Picasso's provider (which gives Picasso.get() its context) is not in the test manifest.
        runCatching { com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(app).build()) }
        // Picking the offer reason opens the make-offer sheet as a child fragment of the
        // conversation fragment.
        val activity = open(null, "6100000003")
        idleUntil { views(activity.window.decorView).any { it is RadioButton && it.text == "Make an offer" } }
        views(activity.window.decorView).first { it is RadioButton && it.text == "Make an offer" }.performClick()
        // Looked up on each call because the sheet and its view only exist some time after the
        // click.
        val sheet = { fragment.childFragmentManager.fragments.filterIsInstance<MakeOfferBottomSheet>().firstOrNull()?.view }
        idleUntil { sheet() != null }

        sheet()!!.findViewById<EditText>(com.belvibex.messaging.ui.R.id.makeOfferEditText).setText("51000")
        // The rating label updates as the amount is typed, before anything is sent.
        idleUntil { "Very good offer" in texts(sheet()!!) }
        sheet()!!.findViewById<View>(com.belvibex.messaging.ui.R.id.sendBtn).performClick()
        // The stand-in adds a first message about an ad to the user's chat about it (c-1 here).
        val chat = backend.data.conversations.first { it.path("ad_id").asText() == "6100000003" }
        // Waits on the backend data itself until the last message carries an offer amount, since
        // the send completes off the main thread.
        idleUntil { chat.path("messages").last().path("offer").has("amount") }

        assertEquals("MAKE_OFFER", chat.path("contact_reason").asText())
        assertEquals("51000", chat.path("messages").last().path("offer").path("amount").asText())
    }

    @Test
    fun theSellerAcceptsAnOfferAndTheReplyTakesThePlaceOfTheButtons() {
        (backend.data.conversations[1].path("messages")[0] as com.fasterxml.jackson.databind.node.ObjectNode)
            .putObject("offer").put("amount", 55000).put("currency", "PLN")
        // The offer put on the first message of c-2 above makes the screen show an Accept button
        // to this user.
        val activity = open("c-2", null)
        idleUntil { "Accept" in texts(activity.window.decorView) }

        views(activity.window.decorView).first { it is TextView && it.text == "Accept" }.performClick()
        // Accept first opens a confirmation dialog whose title repeats the amount and currency.
        idleUntil { fragment.childFragmentManager.findFragmentByTag(OfferReplyConfirmationDialog.TAG)?.view != null }
        val dialog = fragment.childFragmentManager.findFragmentByTag(OfferReplyConfirmationDialog.TAG)!!.requireView()
        assertEquals("Accept the offer of 55000 PLN?", dialog.findViewById<TextView>(com.belvibex.messaging.ui.R.id.title).text.toString())
        dialog.findViewById<View>(com.belvibex.messaging.ui.R.id.primaryBtn).performClick()
        idleUntil { "Offer of 55000 PLN accepted" in texts(activity.window.decorView) }

        val messages = backend.data.conversations[1].path("messages")
        assertEquals("ACCEPT_OFFER", messages.last().path("offer_decision").asText())
        // The offer message points to the reply by its id, linking the two on the server.
        assertEquals(messages.last().path("id").asText(), messages[0].path("offer_reply_message_id").asText())
        // No visible Accept remains, since the reply row has taken the buttons' place.
        assertTrue(views(activity.window.decorView).none { it is TextView && it.text == "Accept" && it.isShown })
    }

    @Test
    fun aDealerMarksTheBuyerAsAHotLeadAndTheRatingIsKeptOnTheDevice() {
        // The user becomes a professional before opening, and init() re-runs so the session
        // reloads the user with the new type.
        userType = User.UserType.PROFESSIONAL
        runBlocking { session.init() }
        val activity = open("c-2", null)
        // The survey follows the last message, below the rows the list shows at first.
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.belvibex.messaging.ui.R.id.messages)
        // Each round scrolls to the current last item again, because the item count can grow while
        // the conversation and survey load.
        idleUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); "Hot" in texts(activity.window.decorView) }
        (views(activity.window.decorView).first { it is TextView && it.text == "Hot" }.parent as View).performClick()
        // The click goes to the parent of the Hot label; the confirmation text appears once the
        // rating is saved.
        idleUntil { "Your rating: hot lead" in texts(activity.window.decorView) }
        // The rating is read back through the component's own repository, keyed by conversation
        // for the session's user.
        val lead = runBlocking { component.leadQualificationRepository().getLeadForConversation("c-2") }
        // Choosing Hot stores USEFUL.
        assertEquals(com.belvibex.messaging.leadqualification.LeadQualification.USEFUL, lead?.qualification)
    }
}
