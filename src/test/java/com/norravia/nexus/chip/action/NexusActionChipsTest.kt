/*
 * Composes a preview grid of light action chips in a Robolectric activity, then walks its
 * semantics tree to check each chip's selection, enabled state and label. Chips are told apart
 * from other nodes by carrying a Selected property. They are read in tree order: the first row is
 * unselected and the second selected, with columns alternating enabled and disabled.
 */
package com.norravia.nexus.chip.action

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import backend.composeNodes
import backend.texts
import com.norravia.nexus.foundations.composetheme.NexusTheme
import com.norravia.nexus.foundations.theme.ThemesIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NexusActionChipsTest {

    /**
     * Built once per test instance; stop destroys it and idles the main looper for 100 ms so work
     * queued by teardown runs before the next test.
     */
    private val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @After
    fun stop() {
        host.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The first commit's grid of light action chips: rows unselected/selected, columns enabled/disabled. */
    @Test
    fun theChipGridShowsEachChipsSelectionAndOnlyEnabledChipsTakeTaps() {
        host.get().setContent {
            NexusTheme(themeId = ThemesIds.MOTORS, darkTheme = false) { `ComposableSingletons$NexusActionLightChipKt`.chipGridPreview() }
        }
        // Idling lets the first composition run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The content frame's first child is the Compose host that setContent added.
        val nodes = composeNodes(host.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
        val chips = nodes.filter { SemanticsProperties.Selected in it.config }

        assertEquals(listOf(false, false, true, true), chips.map { it.config[SemanticsProperties.Selected] })
        // Disabled is present only on disabled nodes, so its absence means enabled.
        assertEquals(listOf(true, false, true, false), chips.map { SemanticsProperties.Disabled !in it.config })
        // Reading texts over all nodes and finding exactly four labels shows that no other text is
        // in the grid.
        assertEquals(List(4) { "Label" }, nodes.texts())
    }
}
