/*
 * Assembles tracking parameter maps. Both build and buildMapFromAdList start from buildAll, which
 * fills a NinjaParamsMap from the user, the current search fields and, when an ad is known, that
 * ad. The ad from withAd is kept as instance state, so a reused builder carries the last ad into
 * later builds. build prefers the ad inside TrackerInfo over the one from withAd.
 */
package com.belvibex.verticals.base.trackers.extractors

import com.auth.usecase.IsUserLoggedUseCase
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.trackers.TrackerInfo
import com.belvibex.verticals.base.trackers.ninja.NinjaParamsMap
import com.belvibex.verticals.base.trackers.ninja.NinjaTracker
import javax.inject.Inject

/**
 * Builds the parameters of a tracking event: the user's (id, status, business status), the search's
 * (province, categories) and, after [withAd], the ad's. Given keys keep only those parameters; the
 * event's own extras are always added, last, so they win.
 */
class NinjaParamBuilder @Inject constructor(
    private val userManager: UserManager,
    private val paramFieldsController: ParamFieldsController,
    private val categoriesController: CategoriesController,
    private val isUserLoggedUseCase: IsUserLoggedUseCase
) {

    /**
     * Set only by withAd and kept until it is replaced. Null means only user and search parameters
     * are built.
     */
    private var ad: Ad? = null

    fun withAd(ad: Ad?): NinjaParamBuilder {
        this.ad = ad
        return this
    }

    fun build(trackerInfo: TrackerInfo, eventType: NinjaTracker.EventType, vararg keys: String): MutableMap<String, Any?> {
        // Copying into a HashMap gives a mutable map, so the key filtering and the extras do not
        // touch the built NinjaParamsMap.
        val params: MutableMap<String, Any?> = HashMap(buildAll(trackerInfo.ad ?: ad, eventType))
        if (keys.isNotEmpty()) {
            // retainAll on the key view removes entries from params itself. A requested key that
            // buildAll did not produce stays absent; it is not added as null.
            params.keys.retainAll(keys.toSet())
        }
        params.putAll(trackerInfo.extra)
        return params
    }

    /**
     * The parameters named in keys, without an event type.
     */
    fun buildMapFromAdList(keys: Array<String>): Map<String, Any?> {
        // Unlike build, an empty keys array here removes every entry, and no extras are added.
        val params: MutableMap<String, Any?> = HashMap(buildAll(ad, null))
        params.keys.retainAll(keys.toSet())
        return params
    }

    private fun buildAll(ad: Ad?, eventType: NinjaTracker.EventType?): NinjaParamsMap {
        val builder = NinjaParamsMap.Builder()
            .setUserStatus(NinjaParamGetters.userStatus)
            .setBusinessUser(NinjaParamGetters.getBusinessUser(userManager))
        // The user id is set only for a logged-in user. User status and business status are set
        // either way.
        if (isUserLoggedUseCase()) {
            builder.setUserId(NinjaParamGetters.getUserId(userManager))
        }
        eventType?.let { builder.setEventType(it.value) }
        NinjaParamGetters.getProvince(paramFieldsController)?.let { builder.setProvince(it) }
        // Without an ad, the categories come from the search's selected category. A missing or
        // empty category id leaves all four category fields unset.
        if (ad == null) {
            val categoryId = paramFieldsController.category?.value
            if (!categoryId.isNullOrEmpty()) {
                builder.setCatL1Id(NinjaParamGetters.getL1CategoryId(categoryId, categoriesController))
                    .setCatL1Name(NinjaParamGetters.getL1CategoryName(categoryId, categoriesController))
                    .setCatL2Id(NinjaParamGetters.getL2CategoryId(categoryId, categoriesController))
                    .setCatL2Name(NinjaParamGetters.getL2CategoryName(categoryId, categoriesController))
            }
            return builder.build()
        }
        // With an ad, the ad id and the poster id pass through safeParseLong, and the categories
        // come from the ad, not from the search fields.
        builder.setAdId(NinjaParamGetters.safeParseLong(ad.id))
            .setPosterType(NinjaParamGetters.getPosterType(ad))
            .setPosterId(NinjaParamGetters.safeParseLong(ad.numericUserId))
            .setAdCurrency(NinjaParamGetters.getAdCurrency(ad))
            .setPartnerCode(NinjaParamGetters.getAdPartnerCode(ad))
            .setBusinessModel(NinjaParamGetters.getBusinessModel(ad))
            .setBrand(NinjaParamGetters.getAdBrand(ad))
            .setModel(NinjaParamGetters.getAdModel(ad))
            .setMileage(NinjaParamGetters.getAdMileage(ad))
            .setYear(NinjaParamGetters.getAdYear(ad))
            .setCatL1Id(NinjaParamGetters.getL1CategoryId(ad, categoriesController))
            .setCatL1Name(NinjaParamGetters.getL1CategoryName(ad, categoriesController))
            .setCatL2Id(NinjaParamGetters.getL2CategoryId(ad, categoriesController))
            .setCatL2Name(NinjaParamGetters.getL2CategoryName(ad, categoriesController))
        // Price and packages are set only when their getters return non-null.
        NinjaParamGetters.getAdPrice(ad)?.let { builder.setAdPrice(it) }
        NinjaParamGetters.getAdPackages(ad)?.let { builder.setAdPackages(it) }
        return builder.build()
    }
}
