/*
 * Robolectric test of the price evaluation card built by its factory with a view manager attached:
 * a Success status puts the price range and the description into one text, and an Error status
 * disables the card and dims it to half alpha.
 */
package belvibex.ds.widgets.price_evaluation

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.belviria.presentation.view.priceevaluation.PriceEvaluationViewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriceEvaluationWidgetTest {

    @Test
    fun theCardShowsTheVerdictAndIsDisabledAfterAnError() {
        val widget = PriceEvaluationWidgetFactory.build(ApplicationProvider.getApplicationContext(), "price_evaluation")
        widget.set(PriceEvaluationViewManager(widget))

        widget.setValue(PriceEvaluationStatus.Success(PriceEvaluationData("40 000 - 45 000 PLN", "Cars", description = "Good price")))
        // The verdict is read from the last visible TextView among the widget's direct children;
        // the expected text joins range and description with a newline, and the category is not
        // part of it.
        val text = (0 until widget.childCount).map { widget.getChildAt(it) }.filterIsInstance<TextView>().last { it.visibility == View.VISIBLE }
        assertEquals("40 000 - 45 000 PLN\nGood price", text.text.toString())
        assertTrue(widget.isEnabled)

        widget.setValue(PriceEvaluationStatus.Error)
        assertFalse(widget.isEnabled)
        assertEquals(0.5f, widget.alpha)
    }
}
