/*
 * Ad container slots, whose value loadAdToContainer passes to the manager.
 */
package com.dorvabex

enum class BaxterContainerTypes(val value: String) {
    AD_PAGE_BOTTOM("ad_page_bottom"),
    AD_PAGE_LINK("ad-page-link"),
    HOMEPAGE_TOP("homepage_top"),
    LISTING("ads_")
}
