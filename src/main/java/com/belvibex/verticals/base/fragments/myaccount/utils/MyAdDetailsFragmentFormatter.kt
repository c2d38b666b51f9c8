/*
 * Formats a label followed by a count in parentheses, rendering digits with the device's default
 * locale.
 */
package com.belvibex.verticals.base.fragments.myaccount.utils

import java.util.Locale

class MyAdDetailsFragmentFormatter {

    fun formatCounter(adDetailsRepliesTranslation: String, totalAdsCount: Int): String = String.format(
        Locale.getDefault(),
        "%s (%d)",
        adDetailsRepliesTranslation,
        totalAdsCount
    )
}
