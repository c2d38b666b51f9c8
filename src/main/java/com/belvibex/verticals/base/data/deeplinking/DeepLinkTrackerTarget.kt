/*
 * Pairs each deep-link destination with a fixed tracker string, with None for no destination.
 */
package com.belvibex.verticals.base.data.deeplinking

enum class DeepLinkTrackerTarget(val tracker: String) {
    Homepage("from_deeplink_homepage"),
    Search("from_deeplink_search"),
    Publish("from_deeplink_publish"),
    Ad("from_deeplink_advert_page"),
    None("")
}
