/*
 * Groups two enums, one naming where a selected country came from and one naming how country
 * detection ended.
 */
package com.belvibex.verticals.cars.crashlytics.answers

object AnswersCountrySelection {

    private enum class CountrySelectedOrigin {
        IP,
        Location,
        List
    }

    enum class CountryDetectionResult {
        Success,
        Error,
        Undetermined,
        StradiaNonCountry
    }

}
