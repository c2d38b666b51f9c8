/*
 * Holds the string keys that name the ad and vehicle form fields, kept in one process-wide
 * singleton. Most keys are `var`, so any caller can reassign one, and every later read anywhere
 * sees the new value. The `const val` keys are fixed and inlined where they are used. A few keys
 * share the same string, so lookups through either name hit the same entry.
 */
package com.belviria.domain

object Fields {
    /**
     * As a `var`, any reassignment here changes the key for all readers from then on. It does not
     * update lists that were built from it earlier.
     */
    var ENGINE_POWER = "engine_power"
    var YEAR = "year"
    /**
     * `const val` is inlined at compile time, so these two keys cannot change at runtime.
     */
    const val YEAR_BEGIN = "begin"
    const val YEAR_END = "end"
    var DOOR_COUNT = "door_count"
    var GEARBOX = "gearbox"
    var MAKE = "make"
    var MODEL = "model"
    var ENGINE_CODE = "engine_code"
    var VERSION = "version"
    var VERSION_LABEL = "version_label"
    var GROUPING = "grouping"
    var FIRST_MONTH = "first_registration_month"
    var DATE_REGISTRATION = "date_registration"
    var INSPECTION_VALID_UNTIL = "inspection_valid_until"
    var GENERATION = "generation"
    var FUEL = "fuel_type"
    var ENGINE_CAPACITY = "engine_capacity"
    var TRANSMISSION = "transmission"
    var MILEAGE = "mileage"
    var VIN = "vin"
    var WARRANTY_VALID = "maker_warranty_valid_until_date"
    var AD_ID = "id"
    var IMPORTED = "is_imported_car"
    var DAMAGED = "damaged"
    var CAN_NOT_SEE_MY_VERSION = "cant_see_my_version"

    /**
     * Same string as `PERSON`, so both names address one field.
     */
    var NAME = "person"
    var COLOR = "color"
    /**
     * Same string as `BODY_TYPE`, so both names address one field.
     */
    var TYPE = "body_type"

    var STAND_ID = "stand_id"
    var CATEGORY_FIELD = "category"
    var SUB_CATEGORY = "sub_category"
    val TOKEN = "token"

    val INFO_BANNER = "info_banner"

    var SECTION = "section"

    var PRICE = "price"
    var FIXED_VALUE = "fixed_value"
    var CURRENCY = "currency"
    var GROSS_NET = "gross_net"
    var NEGOCIATE = "negotiate"

    /**
     * These keys use a `price:` prefix with a colon-separated sub-key, while `CURRENCY`,
     * `GROSS_NET` and `NEGOCIATE` are plain names.
     */
    var T_CURRENCY = "price:currency"
    var T_GROSS_NET = "price:is_net"
    var T_NEGOCIATE = "price:is_negotiable"

    // Leasing price related fields
    val LEASING = "leasing_concession"
    val DOWN_PAYMENT = "down_payment"
    val MONTHLY_PAYMENT = "monthly_payment"
    val REMAINING_PAYMENTS = "remaining_payments"
    val RESIDUAL_VALUE = "residual_value"
    /**
     * Built once when the object is first initialized, from the four payment keys in this order.
     * `LEASING` itself is not included.
     */
    val LEASING_FIELDS = listOf(
        DOWN_PAYMENT,
        MONTHLY_PAYMENT,
        REMAINING_PAYMENTS,
        RESIDUAL_VALUE
    )

    val PRICE_EVALUATION = "price_evaluation"
    val IS_BUSINESS = "is_business"

    var RHD = "rhd"

    /**
     * Uses a hyphen where most other keys use underscores.
     */
    var SELECTTREE = "parts-category"
    var HAS_REGISTRATION = "has_registration"

    var TITLE_PARAM = "param_title"
    var DELIVERY = "delivery"
    var FINANCIAL_OPTION = "financial_option"
    var VAT = "vat"
    var VAT_DISCOUNT = "vat_discount"
    var NR_SEATS = "nr_seats"
    var VENDORS_WARRANTY_VALID_UNTIL_DATE = "vendors_warranty_valid_until_date"
    var VENDORS_WARRANTY_VALID_DATE = "vendors_warranty_valid_date"
    var MAKER_WARRANTY_VALID_UNTIL_KM = "maker_warranty_valid_until_km"

    var LOCATION = "location"
    var EMAIL = "email"
    var PHONE_NR = "phone"
    var DESCRIPTION = "description"

    var CATEGORY = "category_id"
    var SUBREGION = "subregion_id"
    var REGION = "region_id"
    var VIDEO = "video"
    var DISTRICT = "district_id"
    var MAP_ZOOM = "map_zoom"
    var MAP_LAT = "map_lat"
    var MAP_LON = "map_lon"
    var TITLE = "title"
    var CITY = "city_id"
    var RIAK_KEY = "riak_key"
    var PRIVATE_BUSINESS = "private_business"

    var PERSON = "person"
    var OFFER_SEEK = "offer_seek"
    var NEW_USED = "new_used"

    var BODY_TYPE = "body_type"
    var NO_ACCIDENT = "no_accident"
    var REGISTRATION = "registration"
    var PEARL = "pearl"
    var METALLIC = "metallic"
    var MATT = "matt"
    var ACRYLIC = "acrylic"
    var TRUCK_TYPE_HEAVY = "truck_type_heavy"
    var POWER = "power"
    var DROPDOWN_HEAD = "dropdown-head"

    /**
     * Fixed keys for the four fuel consumption figures.
     */
    const val CONSUMPTION_AVERAGE = "avg_consumption"
    const val CONSUMPTION_COMBINED = "combined_consumption"
    const val CONSUMPTION_EXTRA_URBAN = "extra_urban_consumption"
    const val CONSUMPTION_URBAN = "urban_consumption"
}
