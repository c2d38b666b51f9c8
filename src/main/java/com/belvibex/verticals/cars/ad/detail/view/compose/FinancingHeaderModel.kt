/*
 * Holds a single string value for a financing header display.
 */
package com.belvibex.verticals.cars.ad.detail.view.compose

data class FinancingHeaderModel(val value: String)
