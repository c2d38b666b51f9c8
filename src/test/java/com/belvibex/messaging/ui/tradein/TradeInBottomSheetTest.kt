/*
 * Runs the trade-in flow in the full running app: the splash screen first, then a conversation
 * opened for an ad, then the trade-in bottom sheet inside the conversation fragment.
 * RunningApp.backend is shared by every test in the JVM. start records how many conversations
 * exist, and stop removes any appended after that. openSheet drives the UI until the sheet's plate
 * field exists and keeps the sheet fragment. state() reads the field definitions from that
 * fragment's TradeInViewModel, so it can only be called after openSheet. Views inside the sheet
 * are found by class simple name, not by id.
 */
package com.belvibex.messaging.ui.tradein

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import backend.idleUntil
import com.belvibex.messaging.ui.conversation.ConversationActivity
import com.belvibex.messaging.ui.conversation.ConversationFragment
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import com.belvibex.messaging.tradein.TradeInFields
import com.belvibex.messaging.tradein.TradeInVehicleInformation
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The trade-in proposal in the running app: a buyer starting a chat picks the trade-in
 * reason, the sheet's plate look-up fills the car, and the proposal goes with the first message.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TradeInBottomSheetTest {

    /**
     * A getter, so it always returns the backend of the app that is currently started.
     */
    private val backend get() = RunningApp.backend
    private var screen: ActivityController<ConversationActivity>? = null
    private var sheetFragment: TradeInBottomSheet? = null
    private var splash: ActivityController<SplashActivity>? = null
    /**
     * The conversation count at the start of the test, which stop trims back to.
     */
    private var chats = 0

    @Before
    fun start() {
        RunningApp.start()
        backend.data.signedIn = true
        chats = backend.data.conversations.size
    }

    @After
    fun stop() {
        // Screens are torn down before the splash. The looper is then drained so their callbacks
        // finish before the conversation list is trimmed.
        screen?.pause()?.stop()?.destroy()
        splash?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // The chat a test started goes, as later tests in this JVM read the same conversations.
        while (backend.data.conversations.size > chats) backend.data.conversations.removeAt(chats)
    }

    /**
     * Returns the view itself followed by all its descendants, depth first, hidden ones included.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun openSheet(adId: String): View {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The app starts as usual: the splash loads the startup data (the cars' parameters).
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().also { this.splash = it }.get()
        // The splash is finished once it has started its next activity. That intent is only read
        // here, never launched.
        idleUntil { shadowOf(splash).nextStartedActivity != null }
        // Passes no conversation id and the given ad id, matching a buyer starting a chat about
        // that ad.
        val activity = Robolectric.buildActivity(ConversationActivity::class.java, ConversationActivity.getIntent(app, null, adId))
            .setup().also { screen = it }.get()
        // The lookup is repeated on every call because the reason buttons appear only after the
        // screen loads.
        val reason = { views(activity.window.decorView).firstOrNull { it is RadioButton && it.text == "Trade-in" } }
        idleUntil { reason() != null }
        reason()!!.performClick()
        val conversation = activity.supportFragmentManager.fragments.first { it is ConversationFragment }
        // The sheet lives under this tag in the conversation fragment's child manager. The safe
        // cast yields null until it has been added.
        val sheet = { conversation.childFragmentManager.findFragmentByTag("trade_in_bottom_sheet") as? TradeInBottomSheet }
        // Waits until the sheet's view contains the plate field, meaning its field list has been
        // rendered.
        idleUntil { sheet()?.view?.let { views(it).any { v -> v.javaClass.simpleName == "TradeInPlateField" } } == true }
        sheetFragment = sheet()
        return sheet()!!.requireView()
    }

    /**
     * Finds the first view of the named class, then the first EditText inside it.
     */
    private fun input(sheet: View, field: String): EditText =
        views(views(sheet).first { it.javaClass.simpleName == field }).filterIsInstance<EditText>().first()

    /**
     * Any state other than Success gives an empty list. Each item is cast to FieldDefinition,
     * which throws for any other item type.
     */
    private fun state() = ((ViewModelProvider(sheetFragment!!)[TradeInViewModel::class.java].currentState.fieldItems as? AsyncValue.Success)
        ?.data.orEmpty()).map { (it as TradeInFieldItem.FieldDefinition).fieldDefinition }

    @Test
    fun aPlateLookupFillsTheCarAndTheProposalGoesWithTheFirstMessage() {
        val sheet = openSheet("6100000001")
        // The plate is typed in lower case, and the done action starts the look-up.
        input(sheet, "TradeInPlateField").apply { setText("wx4821k"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        val filled = { state().filter { it.hasValue }.map { it.valueString } }
        // Polls until the decoded year appears among the filled values.
        idleUntil { "2009" in filled() }
        // The decoder's year of the ad with that plate (make, model and fuel need the cars' parameters as options).
        assertEquals(listOf("WX4821K", "2009"), filled().take(2))

        // The sheet's result (as its send button publishes it) goes out with the first message.
        val car = TradeInVehicleInformation("WX4821K", null, "audi", "a4", 2009, null, null, "petrol", 210000, null)
        // The parent manager is the conversation fragment's child manager found in openSheet, so
        // the result is set where the sheet itself would publish it.
        sheetFragment!!.parentFragmentManager.setFragmentResult(TradeInBottomSheet.FRAGMENT_RESULT_KEY,
            bundleOf(TradeInBottomSheetResult.BUNDLE_KEY to TradeInBottomSheetResult(car)))
        val last = { backend.data.conversations.last() }
        // The new chat is the last conversation in the backend. The message carrying trade_in may
        // arrive after the chat itself is created, so this polls for it.
        idleUntil { last().path("messages").lastOrNull()?.has("trade_in") == true }

        assertEquals("6100000001", last().path("ad_id").asText())
        assertEquals("TRADE_IN", last().path("contact_reason").asText())
        val proposal = last().path("messages").last().path("trade_in")
        // asText turns numbers into strings, so the year 2009 and the mileage 210000 are compared
        // as text.
        assertEquals(listOf("WX4821K", "audi", "a4", "petrol", "2009", "210000"),
            listOf("plate", "make", "model", "fuelType", "year", "mileage").map { proposal.path(it).asText() })
    }

    @Test
    fun aMileageTypedWhileThePlateLookupRunsIsKept() {
        val sheet = openSheet("6100000001")
        input(sheet, "TradeInPlateField").apply { setText("wx4821k"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        // The buyer goes on to the mileage before the look-up answers.
        input(sheet, "TradeInNumberField").setText("150000")
        // The look-up's answer has to merge into the fields without overwriting the mileage typed
        // in the meantime.
        idleUntil { state().any { it.valueString == "2009" } }

        // Mileage is the KILOMETERS field, and its value must still be what the buyer typed.
        assertEquals("150000", state().first { it.field == TradeInFields.KILOMETERS }.valueString)
    }

    @Test
    fun sendingWithoutTheRequiredFieldsMarksThemAndSendsNothing() {
        val sheet = openSheet("6100000001")
        val before = backend.data.conversations.size
        // Pressed with only the sheet's initial values in place.
        sheet.findViewById<View>(com.belvibex.messaging.ui.R.id.sendBtn).performClick()
        // Validation marks fields invalid in the view-model state, which this polls for.
        idleUntil { state().any { !it.isValid } }

        // Lists the invalid fields in the order state() returns them.
        assertEquals(listOf(TradeInFields.KILOMETERS, TradeInFields.BRAND, TradeInFields.MODEL, TradeInFields.FUEL_TYPE),
            state().filter { !it.isValid }.map { it.field })
        // An unchanged conversation count shows that nothing was sent.
        assertEquals(before, backend.data.conversations.size)
    }
}
