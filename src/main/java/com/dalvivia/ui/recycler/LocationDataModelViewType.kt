/*
 * Row layout kind, which the adapter translates into its own view type codes.
 */
package com.dalvivia.ui.recycler

enum class LocationDataModelViewType(val value: Int) {
    HEADER(1), ITEM(2), MY_LOCATION(3)
}
