/*
 * Shared string constants for ad targeting keys and device values, plus the production endpoint
 * and the config file path.
 */
package com.dorvabex

object BaxterConstants {
    const val CATEGORY_LEVEL_1_ID = "cat_l1_id"
    const val CATEGORY_LEVEL_2_ID = "cat_l2_id"
    const val DEVICE_KEY = "device"
    const val DEVICE_PHONE = "phone"
    const val DEVICE_TABLET = "tablet"
    const val ENDPOINT_PROD = "https://cdn.slots.example/android/release/"
    const val LIST_VIEW_TYPE = "listViewType"
    const val URL_PATH = "config.json"
}
