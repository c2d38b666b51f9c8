/*
 * The kind of promoted row passed along with a clicked ad.
 */
package com.daltatix.promotedAds

enum class PromotedAdsType {
    FEATURED,
    PROMOTED
}
