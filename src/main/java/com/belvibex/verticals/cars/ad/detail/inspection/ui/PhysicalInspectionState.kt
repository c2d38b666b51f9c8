/*
 * The physical inspection offer: still being decided, shown or hidden.
 */
package com.belvibex.verticals.cars.ad.detail.inspection.ui

sealed interface PhysicalInspectionState {

    object Loading : PhysicalInspectionState

    object Show : PhysicalInspectionState

    object Hide : PhysicalInspectionState
}
