/*
 * Maps the colon-separated type keys of deep link data to constants, with UNKNOWN as the fallback.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.entities

enum class DeepLinkingType(var type: String) {
  AD("ad:index"),
  MAIN("index:index"),
  ADS_LISTING("ads:index"),
  ADS_USER("ads:user"),
  EDIT_AD("adding:edit"),
  POSTING_AD("adding:index"),
  CONTACT_AD("ad:contact"),
  ADDING_CONFIRM("adding:confirm"),
  AD_CONFIRM("myaccount:confirm"),
  AD_REFRESH("myaccount:refresh"),
  AD_ACTIVATE("myaccount:activate"),
  AD_REMOVE("myaccount:remove"),
  AD_ANSWER("myaccount:answer"),
  ACTIVATE_REMOVED_AD("myaccount:activateremovedad"),
  MY_ACCOUNT("myaccount:index"),
  DEACTIVATE_AD("myaccount:deactivate"),
  MY_ANSWERS("myaccount:answers"),
  ACCOUNT_CONFIRM_PASSWORD_CHANGE("account:confirm"),
  ACCOUNT_CHANGE_EMAIL("account:changeemail"),
  MY_OBSERVED("observed:index"),
  ACCOUNT_REGISTER("account:register"),
  MULTI_PAY("payment:multipay"),
  UNKNOWN("");

  companion object {

    /**
     * Scans the constants in declaration order and returns the first whose key equals the input
     * exactly. So "ads:user" gives ADS_USER, while "Ads:user" or any unlisted key gives UNKNOWN.
     */
    fun findType(type: String): DeepLinkingType {
      values().forEach { deepLinkingType ->
        if (deepLinkingType.type == type) {
          return deepLinkingType
        }
      }

      return UNKNOWN
    }
  }
}
