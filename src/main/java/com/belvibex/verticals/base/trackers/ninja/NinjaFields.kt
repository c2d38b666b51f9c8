/*
 * Defines the string keys (and a few fixed string values) under which tracking parameters are
 * stored, grouped by the screen or feature that sends them. All of them are `const val`, so each
 * use is inlined at compile time as the literal string. `NinjaParamsMap.Builder.build()` takes its
 * map keys from here, so renaming a value changes what is sent. The two nested enums override
 * `toString()`, so they can be turned into the exact string the tracking side expects.
 */
package com.belvibex.verticals.base.trackers.ninja

object NinjaFields {
    // general
    const val PLATFORM = "platform"
    const val BRAND_PROGRAM_ID = "brand_program_id"
    const val VERSION = "version"
    const val USER_ID = "user_id"
    const val USER_UUID = "user_uuid"
    const val USER_STATUS = "user_status"
    const val USER_TYPE = "user_type"
    const val EVENT_TYPE = "event_type"
    /**
     * The constant name is plural but the key sent is the singular "experiment".
     * `Builder.setExperiments` stores its list under this key.
     */
    const val EXPERIMENTS = "experiment"
    const val TEST_NAME = "test_name"
    const val TEST_VARIATION = "test_variation"
    // app launch
    const val APP_START = "app_start"
    const val DEEPLINK = "deeplink"
    const val KEYWORD = "keyword"
    const val REASON = "reason"
    const val PUSH_TYPE = "push_type"
    // search_screen
    const val LISTING_FORMAT = "listing_format"
    /**
     * The constant is `RESULTS_COUNT`, but the emitted key is "result_count" without the "s".
     */
    const val RESULTS_COUNT = "result_count"
    const val CAT_L1_ID = "cat_l1_id"
    const val CAT_L1_NAME = "cat_l1_name"
    const val CAT_L2_ID = "cat_l2_id"
    const val CAT_L2_NAME = "cat_l2_name"
    const val REGION_ID = "region_id"
    const val REGION_NAME = "region_name"
    const val DISTRICT_ID = "district_id"
    const val DISTRICT_NAME = "district_name"
    const val CITY_ID = "city_id"
    const val CITY_NAME = "city_name"
    const val POSTER_TYPE = "poster_type"
    const val FROM_PRICE = "from_price"
    const val TO_PRICE = "to_price"
    const val FROM_MILEAGE = "from_mileage"
    const val TO_MILEAGE = "to_mileage"
    const val FROM_YEAR = "from_year"
    const val TO_YEAR = "to_year"
    const val ORDER_BY = "order_by"
    /**
     * `Builder.setProvince` writes its value under this key, not under a separate province key.
     */
    const val PROVINCES = "provinces"
    const val PAGE_NB = "page_nb"
    const val PAGE_COUNT = "page_count"
    const val AD_IMPRESSIONS = "ad_impressions"
    // as_screen and make_offer
    const val AD_ID = "ad_id"
    const val POSTING_ID = "posting_id"
    const val BUYER_ID = "buyer_id"
    /**
     * `Builder.setPosterId` stores the poster's id under this seller key.
     */
    const val SELLER_ID = "seller_id"
    const val AD_PRICE = "ad_price"
    const val PRICE_CURRENCY = "price_currency"
    const val AD_CURRENCY = "ad_currency"
    const val BRAND = "brand"
    const val MODEL = "model"
    const val LISTING_TYPE = "listing_type"
    const val ITEM_CONDITION = "item_condition"
    const val AD_PACKAGE = "ad_package"
    const val AD_PACKAGES = "ad_packages"
    const val AD_FEATURE = "ad_feature"
    const val AD_POSITION = "ad_position"
    const val AD_FEATURED = "ads_impression_ad_id_featured"
    const val AD_PHOTO = "ad_photo"
    const val PARTNER_CODE = "partner_code"
    const val MILEAGE = "mileage"
    const val YEAR = "year"
    const val TIME_TO_LOAD = "time_to_load"
    const val DEEPLINK_URL = "deeplink_url"
    const val ERROR_FIELDS = "error_fields"
    // make_offer
    const val OFFER_REPLY = "offer_reply"
    const val SHOW_OFFER_REPLY = "show_offer_reply"
    const val SHOW_BUBBLE_MAKEOFFER = "show_bubble_makeoffer"
    const val BUYER_REPLY_COUNT = "buyer_reply_count"
    const val SELLER_REPLY_COUNT = "seller_reply_count"
    // touch points
    const val TOUCH_POINT_PAGE = "touch_point_page"
    const val TOUCH_POINT_BUTTON = "touch_point_button"
    // iovox
    const val IS_OBSERVED = "is_observed"
    const val IOVOX_VN = "iovox_vn"
    const val ACTION_TYPE = "action_type"
    // deeplinkserrorTypes
    const val DEEPLINK_DECODING_SERVER_ERROR = "error_response_from_url_decoding_service"
    const val DEEPLINK_REDIRECTION_ERROR = "error_in_view_redirection"
    const val DEEPLINK_ERROR_TYPE = "deeplink_error_type"
    // Filters Other
    const val DISTANCE_FILT = "distance_filt"
    // share app
    const val INVITE_SOURCE = "invite_source"
    const val INVITE_PLATFORM = "invite_platform"
    const val SHARE_APP_FACEBOOK = "facebook"
    const val SHARE_APP_FACEBOOK_MESSENGER = "facebook_messenger"
    const val SHARE_APP_WHATSAPP = "whatsapp"
    const val SHARE_APP_EMAIL = "email"
    const val SHARE_APP_SMS = "sms"
    /**
     * `Builder.setBusinessUser` stores its value under this key.
     */
    const val BUSINESS_STATUS = "business_status"

    /**
     * `Builder.setBusinessModel` stores its value under this key. A matching value can come from
     * `BusinessModel.toString()`.
     */
    const val BUSINESS_MODEL = "business_model"

    /**
     * Holds a readable reason text per entry. `toString()` returns that text instead of the entry
     * name, so `"$r"` for VERTICAL gives "Sold in our vertical".
     */
    enum class ModerateReasons(private val reason: String) {
        VERTICAL("Sold in our vertical"),
        UNKNOWN("Unknown");

        override fun toString(): String = reason
    }

    /**
     * `toString()` yields the lowercase string, e.g. TRANSACTIONAL gives "transactional". That is
     * the form a String parameter such as `Builder.setBusinessModel` can take directly.
     */
    enum class BusinessModel(private val model: String) {
        CLASSIFIEDS("classifieds"),
        TRANSACTIONAL("transactional");

        override fun toString(): String = model
    }
}
