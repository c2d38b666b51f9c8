package nexus

import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DSTagViewTest {

    /** A tag given a text color in its layout shows it instead of the default white. */
    @Test
    fun aTagKeepsTheTextColorOfItsLayout() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.textColor, "#ff0000").build()
        val tag = DSTagView(ApplicationProvider.getApplicationContext(), attrs)
        assertEquals(Color.RED, tag.currentTextColor)
    }
}
