/*
 * Financing variants, where only the Otomoto case carries an AdDetailUiModel.
 */
package com.belvibex.verticals.cars.ad.detail.view

sealed interface FinancingStateType {

    data object AdDetailsAutovit : FinancingStateType

    data class AdDetailsOtomoto(val data: AdDetailUiModel) : FinancingStateType
}
