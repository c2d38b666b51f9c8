/*
 * One-off effects for the filters view: closing, or applying a carried filter state.
 */
package com.belvibex.messaging.ui.inbox.filters.legacy

import com.belvibex.messaging.utils.udf.BaseEffect

sealed class FiltersEffects : BaseEffect.Effect() {
	object Close : FiltersEffects()
	data class Filter(val filtersState: FiltersState) : FiltersEffects()
}
