/*
 * Gives CategoriesGroup a list of its four icons and exposes the group as NexusIcons.Categories.
 * The first read of AllIcons builds the list into a cache that only this file can see, and every
 * later read returns that same list.
 */
package com.norravia.nexus.icons.nexusicons

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.categories.Bathroom
import com.norravia.nexus.icons.nexusicons.categories.Bedroom
import com.norravia.nexus.icons.nexusicons.categories.Goods
import com.norravia.nexus.icons.nexusicons.categories.Jobs

public val CategoriesGroup.AllIcons: List<ImageVector>
    get() {
        // `!!` is needed because Kotlin cannot smart-cast a mutable top-level property after a
        // null check.
        if (__AllIcons != null) {
            return __AllIcons!!
        }
        __AllIcons = listOf(
            CategoriesGroup.Bathroom,
            CategoriesGroup.Bedroom,
            CategoriesGroup.Goods,
            CategoriesGroup.Jobs,
        )
        return __AllIcons!!
    }

@Suppress("ObjectPropertyName")
private var __AllIcons: List<ImageVector>? = null

public val NexusIcons.Categories: CategoriesGroup
    get() = CategoriesGroup
