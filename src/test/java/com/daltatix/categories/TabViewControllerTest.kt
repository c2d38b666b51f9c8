/*
 * Checks that TabViewController inflates a tab for a Category. The tab shows the category's third
 * field as its label and exposes the id as category. It sets an icon drawable only for a name it
 * knows, so an unknown name leaves the icon view empty.
 */
package com.daltatix.categories

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.belvibex.domain.model.categories.Category
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.otomoto.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TabViewControllerTest {

    /**
     * Wrapped in Theme_Cars so that the tab layout and the TabLayout inflate with the app's theme
     * attributes.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Cars)

    private fun tab(name: String) =
        TabViewController(LayoutInflater.from(context), context, TabLayout(context), Category("29", name, "Osobowe"))

    @Test
    fun aKnownCategoryGetsItsIconAndAnUnknownOneNone() {
        val cars = tab("Cars")
        assertEquals("29", cars.category)
        assertEquals("Osobowe", cars.view.findViewById<TextView>(R.id.tab_category_text_view).text.toString())
        assertNotNull(cars.view.findViewById<ImageView>(R.id.tab_category_icon).drawable)
        // A name with no icon mapping leaves the ImageView with no drawable at all, rather than a
        // default one.
        assertNull(tab("Spaceships").view.findViewById<ImageView>(R.id.tab_category_icon).drawable)
    }
}
