package com.belvibex.verticals.cars.ad.detail.view.tracking

/**
 * The tracking parameters of the ad on screen, with the financing values of one event added.
 * Values not given are left out.
 */
class AdParamsProvider(
    private val adParams: Map<String, String>,
) {

    operator fun invoke(
        customDuration: String? = null,
        customAmount: String? = null,
        customInstalment: String? = null,
        financingTarget: String? = null,
        newTouchPointDetail: String? = null,
    ): Map<String, String> = adParams + listOf(
        "custom_duration" to customDuration,
        "custom_amount" to customAmount,
        "custom_instalment" to customInstalment,
        "financing_target" to financingTarget,
        "touch_point_detail" to newTouchPointDetail,
    ).mapNotNull { (key, value) -> value?.let { key to it } }
}
