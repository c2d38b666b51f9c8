/*
 * Pairs a list of filter groups with a set of UI effects.
 */
package domain

import data.FilterGroup
import data.UIEffect

data class GroupsAndUIEffects(
    val groups: List<FilterGroup>,
    val effects: Set<UIEffect>
)
