/*
 * Checks the icon catalogue: the navigation group lists 22 distinct names, the close icon's
 * capitalised and lower-case accessors give one object named "Close", and the first content icon's
 * viewport is 24 wide.
 */
package com.norravia.nexus.icons

import com.norravia.nexus.icons.nexusicons.AllIcons
import com.norravia.nexus.icons.nexusicons.Content
import com.norravia.nexus.icons.nexusicons.Navigation
import com.norravia.nexus.icons.nexusicons.navigation
import com.norravia.nexus.icons.nexusicons.navigation.Close
import com.norravia.nexus.icons.nexusicons.navigation.close
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NexusIconsTest {

    @Test
    fun namedIconsAreBuiltOnceAsTheirGroupLists() {
        val icons = NexusIcons.Navigation.AllIcons
        assertEquals(22, icons.map { it.name }.toSet().size)
        // assertSame checks identity, so both accessors share one built icon instead of building
        // it twice.
        assertSame(NexusIcons.Navigation.Close, NexusIcons.navigation.close)
        assertEquals("Close", NexusIcons.navigation.close.name)
        assertEquals(24f, NexusIcons.Content.AllIcons.first().viewportWidth)
    }
}
