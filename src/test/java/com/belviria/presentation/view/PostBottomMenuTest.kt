/*
 * Checks that PostBottomMenu passes draft and next clicks to their listeners in click order. It
 * also checks that loading shows the progress indicator and hides the next button, and that edit
 * mode hides the draft container.
 */
package com.belviria.presentation.view

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.belvibex.verticals.cars.databinding.PostBottomMenuBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PostBottomMenuTest {

    @Test
    fun nextAndDraftReachTheFormWhileEditingOffersNoDraft() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A Material theme is set before the menu inflates its layout.
        context.setTheme(android.R.style.Theme_Material_Light)
        val menu = PostBottomMenu(context)
        val views = PostBottomMenuBinding.bind(menu)
        val clicks = mutableListOf<String>()
        menu.setNextClickListener { clicks += "next" }
        menu.setDraftClickListener { clicks += "draft" }

        views.draftBtn.performClick()
        views.nextBtn.performClick()
        // Loading and edit mode are switched on only after the clicks, so the click assertions do
        // not depend on them.
        menu.setPostLoading(true)
        menu.setEditMode(true)

        // The order matches the clicks: draft first, then next.
        assertEquals(listOf("draft", "next"), clicks)
        assertEquals(View.VISIBLE, views.postProgressLoading.visibility)
        assertEquals(View.GONE, views.nextBtn.visibility)
        assertEquals(View.GONE, views.draftContainer.visibility)
    }
}
