/*
 * Starts the whole app against the fake backend and turns on flag CARS-51420. It seeds the rating
 * counter so that opening search results prompts, then taps two stars in the dialog, fills both
 * text fields and sends. The test polls the dialog's Compose semantics tree at each step and
 * finally reads the one feedback entry the backend recorded. tearDown undoes the shared state so a
 * later test starts without it.
 */
package com.mivinor.store

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.composeNodes
import backend.idleUntil
import backend.showing
import backend.tap
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.common.AppProvider
import com.mivinor.store.domain.StoreRatingManager
import com.prirotro.anticorruption.SearchResultsActivityRouter
import com.syletia.laquesis.main.Laquesis
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/** The store-rating prompt on the search results; a low rating's feedback reaches the backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StoreRatingPromptTest {

    @After
    fun tearDown() {
        RunningApp.backend.data.feedback.clear()
        // remove returns true only if this test added the flag, and only then are definitions
        // fetched again, with a condition that holds once the flag reads as off.
        if (RunningApp.backend.data.abFlags.remove("CARS-51420")) {
            RunningApp.fetchDefinitions(ApplicationProvider.getApplicationContext()) { !AppProvider.featureFlag.isOn("CARS-51420") }
        }
        // Clearing the static flag client keeps this test's client from being reused by a later
        // one.
        Laquesis.instance = null
    }

    /**
     * Re-read on every call because the tree changes after each tap; the !! fails the test at once
     * if no dialog is shown or it holds no Compose view.
     */
    private fun dialogNodes() = composeNodes(composeView(ShadowDialog.getLatestDialog().window!!.decorView)!!)

    /**
     * Depth-first search: returns the view itself if it is a Compose host, else the first match
     * among its children in order, or null for a leaf or a group with no match.
     */
    private fun composeView(view: View): AbstractComposeView? = view as? AbstractComposeView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    @Test
    fun afterTenResultViewsThePromptAsksForARatingAndALowOneSendsItsFeedback() {
        RunningApp.backend.data.abFlags.add("CARS-51420")
        val app = RunningApp.start() as CarsApplication
        RunningApp.fetchDefinitions(app) { AppProvider.featureFlag.isOn("CARS-51420") }
        // Ten result views were counted; the next one prompts.
        app.appComponent.provideKeyValueStorage().put(StoreRatingManager.SHARE_PREFS_RATING_TAG, "11")

        RunningApp.openStarted { SearchResultsActivityRouter.start(it, false, false) }
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // ContentDescription is a list, so contains matches a whole entry equal to "2 stars", not
        // a substring.
        dialogNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("2 stars") == true }.tap()
        // A low rating switches the dialog to a feedback form; the Send button marks that the form
        // is ready.
        idleUntil { dialogNodes().showing("Send").isNotEmpty() }
        // Destructuring takes the first two editable nodes in tree order as email and description;
        // fewer than two throws.
        val (email, feedback) = dialogNodes().filter { SemanticsActions.SetText in it.config }
        email.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ann@example.com"))
        feedback.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Filters are hard to find"))
        dialogNodes().showing("Send").first().tap()

        // Sending is asynchronous, so the test waits until the backend holds an entry; single then
        // fails on duplicates.
        idleUntil { RunningApp.backend.data.feedback.isNotEmpty() }
        val sent = RunningApp.backend.data.feedback.single()
        // The rating arrives as a string.
        assertEquals("2", sent["rating"])
        assertEquals("ann@example.com", sent["email"])
        assertEquals("Filters are hard to find", sent["description"])
    }
}
