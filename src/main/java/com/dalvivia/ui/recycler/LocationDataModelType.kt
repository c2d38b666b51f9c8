/*
 * The kind of location a row stands for; the item holder reads it to decide the row's arrow.
 */
package com.dalvivia.ui.recycler

enum class LocationDataModelType(val value: Int) {
    REGION(1), CITY(2), DISTRICT(3), AUTOSUGGESTION(4)
}
