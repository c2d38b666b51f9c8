/*
 * Holds one mutable collapsed flag for an expandable row's state.
 */
package com.belvibex.verticals.cars.ad.detail.view.widgets.seller_settings

data class ExpandableRowUiState(var isCollapsed: Boolean)
