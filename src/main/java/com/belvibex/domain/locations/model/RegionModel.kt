/*
 * Pairs the recently used regions with the full region list, both held as RegionItemModel entries.
 */
package com.belvibex.domain.locations.model

data class RegionModel(
    val lastUsed: List<RegionItemModel>,
    val regions: List<RegionItemModel>
)
