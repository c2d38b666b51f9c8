/*
 * Groups nine GeneralData values, one per metric: ad views, ad visits, phone views, messages, map
 * shows, and total, answered, missed and busy calls.
 */
package com.belvibex.verticals.cars.stats.common

/**
 * Each field defaults to its own new GeneralData instance, so a field is null only when a caller
 * passes null explicitly.
 */
data class GeneralStatisticsData(
        val totalAdViews: GeneralData? = GeneralData(),
        val totalAdVisits: GeneralData? = GeneralData(),
        val phoneViews: GeneralData? = GeneralData(),
        val msgStats: GeneralData? = GeneralData(),
        val showMap: GeneralData? = GeneralData(),
        val phoneCalls: GeneralData? = GeneralData(),
        val answeredPhoneCalls: GeneralData? = GeneralData(),
        val missedPhoneCalls: GeneralData? = GeneralData(),
        val busyPhoneCalls: GeneralData? = GeneralData()
)
