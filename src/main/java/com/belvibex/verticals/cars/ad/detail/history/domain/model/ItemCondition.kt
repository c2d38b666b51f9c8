/*
 * Classifies a listing as new or used, with each constant answering isUsedCar through its own
 * override.
 */
package com.belvibex.verticals.cars.ad.detail.history.domain.model

enum class ItemCondition(condition: String) {
    NEW("new") {
        override fun isUsedCar() = false
    },
    USED("used") {
        override fun isUsedCar() = true
    };

    abstract fun isUsedCar(): Boolean
}
