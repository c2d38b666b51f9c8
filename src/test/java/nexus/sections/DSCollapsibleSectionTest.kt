/*
 * Checks that clicking a DSCollapsibleSection's header toggles its content and reports the
 * collapsed state each time.
 */
package nexus.sections

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norravia.cars.ds.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DSCollapsibleSectionTest {

    @Test
    fun tappingTheHeaderExpandsAndCollapsesTheContent() {
        val section = DSCollapsibleSection(ApplicationProvider.getApplicationContext())
        // The section is given a parent before any content is added.
        android.widget.FrameLayout(section.context).addView(section)
        section.addView(TextView(section.context).apply { text = "Engine" })
        val states = mutableListOf<Boolean>()
        // This listener receives a Boolean, the collapsed state after the tap.
        section.setOnClickListener { collapsed -> states.add(collapsed) }
        val header = section.findViewById<View>(R.id.section_header)

        header.performClick()
        assertEquals(View.VISIBLE, section.sectionContent.visibility)
        header.performClick()

        // The first tap expands (false) and the second collapses (true), so the section starts
        // collapsed.
        assertEquals(listOf(false, true), states)
    }
}
