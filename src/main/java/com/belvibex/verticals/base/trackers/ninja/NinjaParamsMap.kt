/*
 * Builds the key/value parameter map for one tracking event. `NinjaParamsMap` is a plain `HashMap`
 * from key to value. Its nested `Builder` collects optional values through chained setters.
 * `build()` copies each value that was set into a new map under its `NinjaFields` key and leaves
 * unset values out entirely, so no null entries appear. The raw map given to `setAll` is merged
 * last, so its entries replace any typed value that has the same key.
 */
package com.belvibex.verticals.base.trackers.ninja

class NinjaParamsMap : HashMap<String, @JvmSuppressWildcards Any>() {

    /**
     * Overload chosen at compile time for String values. It behaves the same as the `Any` overload
     * below. The method is private, but the nested `Builder` can still call it, so only `build()`
     * fills the map this way.
     */
    private fun addParam(key: String, value: String) {
        put(key, value)
    }

    private fun addParam(key: String, value: Any) {
        put(key, value)
    }

    class Builder {
        /**
         * Extra entries copied in as-is at the end of `build()`. They take priority over every
         * typed field below.
         */
        private var fields: Map<String, Any>? = null
        /**
         * Nullable so that "not set" can be told apart from false. An explicit false is still
         * sent.
         */
        private var observed: Boolean? = null
        private var actionType: String? = null
        /**
         * Sent under `PROVINCES`. `city` below is sent under `CITY_NAME`.
         */
        private var province: String? = null
        private var city: String? = null
        private var eventType: String? = null
        private var features: List<String>? = null
        private var pageNo: Int? = null
        private var posterType: String? = null
        private var userStatus: String? = null
        /**
         * Emitted under `SELLER_ID`, not under a poster key.
         */
        private var posterId: Long? = null
        private var catL1Name: String? = null
        private var catL2Name: String? = null
        private var uuid: String? = null
        private var userId: Long? = null
        private var catL2Id: Int? = null
        private var adId: Long? = null
        private var adPhoto: String? = null
        private var adPrice: String? = null
        private var adCurrency: String? = null
        private var adPackages: String? = null
        private var partnerCode: String? = null
        private var catL1Id: Int? = null
        /**
         * Emitted under `BUSINESS_STATUS`.
         */
        private var businessUser: String? = null
        private var experiments: List<String>? = null
        private var brand: String? = null
        private var model: String? = null
        private var mileage: String? = null
        private var year: String? = null
        private var districtId: String? = null
        private var districtName: String? = null
        private var cityId: String? = null
        private var regionName: String? = null
        private var regionId: String? = null
        private var businessModel: String? = null
        private var itemCondition: String? = null

        /**
         * Every setter takes a non-null value and overwrites the previous one, so the last call
         * wins. A value set once cannot be cleared back to "omitted" on the same builder.
         */
        fun setProvince(province: String): Builder {
            this.province = province
            return this
        }

        fun setItemCondition(itemCondition: String): Builder {
            this.itemCondition = itemCondition
            return this
        }

        fun setCity(city: String): Builder {
            this.city = city
            return this
        }

        fun setUserStatus(userStatus: String): Builder {
            this.userStatus = userStatus
            return this
        }

        fun setActionType(actionType: String): Builder {
            this.actionType = actionType
            return this
        }

        /**
         * The list object itself becomes the map value, under the literal key "ad_featured". It is
         * not joined into a string.
         */
        fun setAdFeatured(features: List<String>): Builder {
            this.features = features
            return this
        }

        fun setPage(pageNo: Int): Builder {
            this.pageNo = pageNo
            return this
        }

        fun setPosterType(posterType: String): Builder {
            this.posterType = posterType
            return this
        }

        fun setPosterId(posterId: Long): Builder {
            this.posterId = posterId
            return this
        }

        fun setCatL1Name(subcategory: String): Builder {
            this.catL1Name = subcategory
            return this
        }

        fun setCatL2Name(subcategory: String): Builder {
            this.catL2Name = subcategory
            return this
        }

        fun setUserUUId(uuid: String): Builder {
            this.uuid = uuid
            return this
        }

        fun setUserId(userId: Long): Builder {
            this.userId = userId
            return this
        }

        fun setCatL2Id(category: Int): Builder {
            catL2Id = category
            return this
        }

        fun setAdId(adId: Long): Builder {
            this.adId = adId
            return this
        }

        fun setEventType(eventType: String): Builder {
            this.eventType = eventType
            return this
        }

        fun setAdPhoto(adPhoto: String): Builder {
            this.adPhoto = adPhoto
            return this
        }

        fun setAdPrice(adPrice: String): Builder {
            this.adPrice = adPrice
            return this
        }

        fun setAdCurrency(adCurrency: String): Builder {
            this.adCurrency = adCurrency
            return this
        }

        fun setAdPackages(adPackages: String): Builder {
            this.adPackages = adPackages
            return this
        }

        fun setCatL1Id(category: Int): Builder {
            catL1Id = category
            return this
        }

        fun setPartnerCode(partnerCode: String): Builder {
            this.partnerCode = partnerCode
            return this
        }

        fun setBusinessUser(businessUser: String): Builder {
            this.businessUser = businessUser
            return this
        }

        /**
         * The list is stored by reference and placed as a single value under `EXPERIMENTS`.
         * Changes made to that list before the map is consumed are visible in the map.
         */
        fun setExperiments(experiments: List<String>): Builder {
            this.experiments = experiments
            return this
        }

        fun setBrand(brand: String): Builder {
            this.brand = brand
            return this
        }

        fun setModel(model: String): Builder {
            this.model = model
            return this
        }

        fun setMileage(mileage: String): Builder {
            this.mileage = mileage
            return this
        }

        fun setYear(year: String): Builder {
            this.year = year
            return this
        }

        fun setDistricId(districId: String): Builder {
            districtId = districId
            return this
        }

        fun setDistrictName(districtName: String): Builder {
            this.districtName = districtName
            return this
        }

        fun setCityId(cityId: String): Builder {
            this.cityId = cityId
            return this
        }

        fun setRegionId(regionId: String): Builder {
            this.regionId = regionId
            return this
        }

        fun setRegionName(regionName: String): Builder {
            this.regionName = regionName
            return this
        }

        fun setBusinessModel(businessModel: String): Builder {
            this.businessModel = businessModel
            return this
        }

        fun setObserved(observed: Boolean): Builder {
            this.observed = observed
            return this
        }

        /**
         * Replaces any map passed earlier; it does not accumulate. Example: `setCity("a")` then
         * `setAll(mapOf("city_name" to "b"))` gives `city_name = "b"` after `build()`.
         */
        fun setAll(fields: Map<String, Any>): Builder {
            this.fields = fields
            return this
        }

        /**
         * Starts from an empty map each call and adds only non-null fields. The builder keeps its
         * state, so a second `build()` yields an equal but separate map. The order of the checks
         * below does not affect the result, because each writes a different key, except for the
         * final `putAll`.
         */
        fun build(): NinjaParamsMap {
            val fieldsBuilder = NinjaParamsMap()
            // Adds observed even when it is false, because only null is skipped.
            observed?.let { fieldsBuilder.addParam(NinjaFields.IS_OBSERVED, it) }
            actionType?.let { fieldsBuilder.addParam(NinjaFields.ACTION_TYPE, it) }
            // The `!!` is needed because a mutable property cannot be smart-cast after the null
            // check. It cannot fail here, since nothing else changes the field between the check
            // and the read.
            if (province != null) {
                fieldsBuilder.addParam(NinjaFields.PROVINCES, province!!)
            }
            if (city != null) {
                fieldsBuilder.addParam(NinjaFields.CITY_NAME, city!!)
            }
            if (pageNo != null) {
                // An Int has no String overload, so it goes through the `Any` overload and is
                // stored boxed. The same applies to the Long and list fields.
                fieldsBuilder.addParam(NinjaFields.PAGE_NB, pageNo!!)
            }
            if (adId != null) {
                fieldsBuilder.addParam(NinjaFields.AD_ID, adId!!)
            }
            if (posterType != null) {
                fieldsBuilder.addParam(NinjaFields.POSTER_TYPE, posterType!!)
            }
            if (userStatus != null) {
                fieldsBuilder.addParam(NinjaFields.USER_STATUS, userStatus!!)
            }
            if (posterId != null) {
                fieldsBuilder.addParam(NinjaFields.SELLER_ID, posterId!!)
            }
            if (userId != null) {
                fieldsBuilder.addParam(NinjaFields.USER_ID, userId!!)
            }
            if (uuid != null) {
                fieldsBuilder.addParam(NinjaFields.USER_UUID, uuid!!)
            }
            if (adPhoto != null) {
                fieldsBuilder.addParam(NinjaFields.AD_PHOTO, adPhoto!!)
            }
            if (adPrice != null) {
                fieldsBuilder.addParam(NinjaFields.AD_PRICE, adPrice!!)
            }
            if (adCurrency != null) {
                fieldsBuilder.addParam(NinjaFields.AD_CURRENCY, adCurrency!!)
            }
            if (features != null) {
                fieldsBuilder.addParam("ad_featured", features!!)
            }
            if (adPackages != null) {
                fieldsBuilder.addParam(NinjaFields.AD_PACKAGES, adPackages!!)
            }
            if (partnerCode != null) {
                fieldsBuilder.addParam(NinjaFields.PARTNER_CODE, partnerCode!!)
            }
            if (itemCondition != null) {
                fieldsBuilder.addParam(NinjaFields.ITEM_CONDITION, itemCondition!!)
            }
            if (businessUser != null) {
                fieldsBuilder.addParam(NinjaFields.BUSINESS_STATUS, businessUser!!)
            }
            if (experiments != null) {
                fieldsBuilder.addParam(NinjaFields.EXPERIMENTS, experiments!!)
            }
            if (eventType != null) {
                fieldsBuilder.addParam(NinjaFields.EVENT_TYPE, eventType!!)
            }
            if (catL1Id != null) {
                fieldsBuilder.addParam(NinjaFields.CAT_L1_ID, catL1Id!!)
            }
            if (catL1Name != null) {
                fieldsBuilder.addParam(NinjaFields.CAT_L1_NAME, catL1Name!!)
            }
            if (catL2Id != null) {
                fieldsBuilder.addParam(NinjaFields.CAT_L2_ID, catL2Id!!)
            }
            if (catL2Name != null) {
                fieldsBuilder.addParam(NinjaFields.CAT_L2_NAME, catL2Name!!)
            }

            if (brand != null) {
                fieldsBuilder.addParam(NinjaFields.BRAND, brand!!)
            }
            if (model != null) {
                fieldsBuilder.addParam(NinjaFields.MODEL, model!!)
            }
            if (mileage != null) {
                fieldsBuilder.addParam(NinjaFields.MILEAGE, mileage!!)
            }
            if (year != null) {
                fieldsBuilder.addParam(NinjaFields.YEAR, year!!)
            }
            if (regionId != null) {
                fieldsBuilder.addParam(NinjaFields.REGION_ID, regionId!!)
            }
            if (regionName != null) {
                fieldsBuilder.addParam(NinjaFields.REGION_NAME, regionName!!)
            }
            if (cityId != null) {
                fieldsBuilder.addParam(NinjaFields.CITY_ID, cityId!!)
            }
            if (districtId != null) {
                fieldsBuilder.addParam(NinjaFields.DISTRICT_ID, districtId!!)
            }
            if (districtName != null) {
                fieldsBuilder.addParam(NinjaFields.DISTRICT_NAME, districtName!!)
            }
            if (businessModel != null) {
                fieldsBuilder.addParam(NinjaFields.BUSINESS_MODEL, businessModel!!)
            }
            // Runs after all typed fields, so on a key clash the raw map's value replaces the
            // typed one. Keys in this map that match no typed field are simply added.
            fields?.let {
                fieldsBuilder.putAll(it)
            }
            // The caller receives the map itself, not a read-only view, so it can still be changed
            // after `build()`.
            return fieldsBuilder
        }
    }
}
