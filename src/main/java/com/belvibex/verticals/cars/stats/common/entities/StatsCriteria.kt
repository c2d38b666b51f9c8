/*
 * Carries a start and end date, optional ad, number and dealer identifiers, and two call-tracking
 * flags. Builder gathers these through chainable setters that each return the same builder, and
 * create() passes the current values to a new StatsCriteria. Both dates must be set before
 * create(); the rest fall back to null or false.
 */
package com.belvibex.verticals.cars.stats.common.entities

class StatsCriteria(
    val startDate: String,
    val endDate: String,
    val adId: String?,
    val realNumber: String?,
    val dealerId: String?,
    val isCallTracking: Boolean,
    val userHasCallTracking: Boolean
) {

    class Builder {

        /**
         * Both dates are lateinit: calling create() before setting either throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var startDate: String
        private lateinit var endDate: String
        /**
         * Stays null unless its setter runs; setters take only non-null values, so none can be
         * reset to null.
         */
        private var adId: String? = null
        private var realNumber: String? = null
        private var dealerId: String? = null
        private var isCallTracking: Boolean = false
        private var userHasCallTracking: Boolean = false

        fun setStartDate(startDate: String): Builder {
            this.startDate = startDate
            return this
        }

        fun setEndDate(endDate: String): Builder {
            this.endDate = endDate
            return this
        }

        fun setAdId(adId: String): Builder {
            this.adId = adId
            return this
        }

        fun setRealNumber(realNumber: String): Builder {
            this.realNumber = realNumber
            return this
        }

        fun setDealerId(dealerId: String): Builder {
            this.dealerId = dealerId
            return this
        }

        fun setIsCallTracking(isCallTracking: Boolean): Builder {
            this.isCallTracking = isCallTracking
            return this
        }

        fun setUserHasCallTracking(userHasCallTracking: Boolean): Builder {
            this.userHasCallTracking = userHasCallTracking
            return this
        }

        /**
         * Reads the builder's current values, so one builder can create several criteria, and
         * later setter calls leave earlier results unchanged.
         */
        fun create(): StatsCriteria {
            return StatsCriteria(
                startDate,
                endDate,
                adId,
                realNumber,
                dealerId,
                isCallTracking,
                userHasCallTracking
            )
        }
    }
}
