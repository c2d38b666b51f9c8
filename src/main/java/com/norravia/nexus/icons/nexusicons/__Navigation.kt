/*
 * Collects NavigationGroup's 22 icons into one list and exposes the group as
 * NexusIcons.Navigation. The getter checks the file-private __AllIcons first and builds it only
 * when it is null, so each icon property is read once across all calls. Entries are alphabetical,
 * from Action at index 0 to StackView at 21.
 */
package com.norravia.nexus.icons.nexusicons

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.navigation.Action
import com.norravia.nexus.icons.nexusicons.navigation.ChevronDown
import com.norravia.nexus.icons.nexusicons.navigation.ChevronLeft
import com.norravia.nexus.icons.nexusicons.navigation.ChevronRight
import com.norravia.nexus.icons.nexusicons.navigation.ChevronUp
import com.norravia.nexus.icons.nexusicons.navigation.Close
import com.norravia.nexus.icons.nexusicons.navigation.DoubleChevronDown
import com.norravia.nexus.icons.nexusicons.navigation.DoubleChevronUp
import com.norravia.nexus.icons.nexusicons.navigation.ExternalLink
import com.norravia.nexus.icons.nexusicons.navigation.Filter
import com.norravia.nexus.icons.nexusicons.navigation.FullscreenView
import com.norravia.nexus.icons.nexusicons.navigation.GridView
import com.norravia.nexus.icons.nexusicons.navigation.HomeDefault
import com.norravia.nexus.icons.nexusicons.navigation.HomeFilled
import com.norravia.nexus.icons.nexusicons.navigation.ListView
import com.norravia.nexus.icons.nexusicons.navigation.Logout
import com.norravia.nexus.icons.nexusicons.navigation.Menu
import com.norravia.nexus.icons.nexusicons.navigation.ResetSize
import com.norravia.nexus.icons.nexusicons.navigation.ResizeToWidth
import com.norravia.nexus.icons.nexusicons.navigation.Scroller1
import com.norravia.nexus.icons.nexusicons.navigation.Scroller2
import com.norravia.nexus.icons.nexusicons.navigation.StackView

public val NavigationGroup.AllIcons: List<ImageVector>
    get() {
        // A non-null cache means the list was already built, so it is returned as is. `!!` is
        // needed because Kotlin cannot smart-cast this mutable top-level property.
        if (__AllIcons != null) {
            return __AllIcons!!
        }
        // The alphabetical order keeps paired variants next to each other: HomeDefault is at 12
        // and HomeFilled at 13, and Scroller1 is at 19 and Scroller2 at 20.
        __AllIcons = listOf(
            NavigationGroup.Action,
            NavigationGroup.ChevronDown,
            NavigationGroup.ChevronLeft,
            NavigationGroup.ChevronRight,
            NavigationGroup.ChevronUp,
            NavigationGroup.Close,
            NavigationGroup.DoubleChevronDown,
            NavigationGroup.DoubleChevronUp,
            NavigationGroup.ExternalLink,
            NavigationGroup.Filter,
            NavigationGroup.FullscreenView,
            NavigationGroup.GridView,
            NavigationGroup.HomeDefault,
            NavigationGroup.HomeFilled,
            NavigationGroup.ListView,
            NavigationGroup.Logout,
            NavigationGroup.Menu,
            NavigationGroup.ResetSize,
            NavigationGroup.ResizeToWidth,
            NavigationGroup.Scroller1,
            NavigationGroup.Scroller2,
            NavigationGroup.StackView,
        )
        // Returns the same instance that is now stored, so later reads and this first read agree.
        return __AllIcons!!
    }

/**
 * This cache is private to this file, so it is separate from the __AllIcons of the same name in
 * the other group files.
 */
@Suppress("ObjectPropertyName")
private var __AllIcons: List<ImageVector>? = null

/**
 * Returns NavigationGroup itself, so NexusIcons.Navigation.AllIcons reaches the cached list.
 */
public val NexusIcons.Navigation: NavigationGroup
    get() = NavigationGroup
