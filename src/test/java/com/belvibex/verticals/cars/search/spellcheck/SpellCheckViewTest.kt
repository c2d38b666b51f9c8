/*
 * Feeds SpellCheckView.populate a result for the query "brak" with the suggestion "brake", and
 * checks from the two result totals which banner shows, or whether the whole view hides. The first
 * test also registers a click listener and checks that tapping the suggestion passes the suggested
 * query to it.
 */
package com.belvibex.verticals.cars.search.spellcheck

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.model.carparts.spellcheck.Original
import com.belvibex.domain.model.carparts.spellcheck.Spellcheck
import com.belvibex.domain.model.carparts.spellcheck.Suggested
import com.belvibex.verticals.cars.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpellCheckViewTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets a fresh view with no
     * listener.
     */
    private val view = SpellCheckView(ApplicationProvider.getApplicationContext())

    /**
     * Only correct and the two totals vary; the second flag is false in every test.
     */
    private fun spellcheck(correct: Boolean, originalTotal: Int, suggestedTotal: Int) =
        Spellcheck(correct, false, Original("brak", originalTotal), Suggested("brake", suggestedTotal))

    @Test
    fun aPartsSearchWithATypoSuggestsTheSpellingAndTheUserCanAcceptIt() {
        // Stays null unless the listener's onClick runs.
        var accepted: String? = null
        view.setOnActionResultClickListener(object : SpellCheckView.OnActionResultsClickListener {
            override fun onClick(query: String?) { accepted = query }
        })
        // 10 original results against 40 suggested show the suggestion banner, whose count is the
        // suggested total.
        view.populate(spellcheck(correct = false, originalTotal = 10, suggestedTotal = 40), 67)

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.spellcheck_suggestion_banner).visibility)
        assertEquals("40 results", view.findViewById<TextView>(R.id.spellcheck_text_number).text.toString())
        view.findViewById<View>(R.id.spellcheck_text_brand).performClick()
        assertEquals("brake", accepted)
    }

    @Test
    fun aMisspelledQueryWithNoResultsShowsTheCorrectedResultsBanner() {
        // With no original results the view shows the results banner, naming the suggestion
        // instead of asking about it.
        view.populate(spellcheck(correct = false, originalTotal = 0, suggestedTotal = 5), 161)

        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.spellcheck_results_banner).visibility)
        assertEquals("Showing results for brake", view.findViewById<TextView>(R.id.text_result).text.toString())
    }

    @Test
    fun fewMoreSuggestedResultsHideTheBanner() {
        // With 109 suggested against 100 original the whole view is hidden, while 40 against 10
        // above shows it.
        view.populate(spellcheck(correct = false, originalTotal = 100, suggestedTotal = 109), 67)

        assertEquals(View.GONE, view.visibility)
    }
}
