package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName
import com.norravia.nexus.tokens.theme.Color

/**
 * @param backgroundBrandNotificationDot [com.google.gson.annotations.SerializedName]("nui_color_background_brand_notification_dot")
 * nui_color_background_brand_notification_dot is a part of notifications
 * @param backgroundBrandNotificationWarning [com.google.gson.annotations.SerializedName]("nui_color_background_brand_notification_warning")
 * nui_color_background_brand_notification_warning is a part of notifications
 * @param backgroundBrandNotificationError [com.google.gson.annotations.SerializedName]("nui_color_background_brand_notification_error")
 * nui_color_background_brand_notification_error is a part of notifications
 * @param backgroundBrandNotificationSuccess [com.google.gson.annotations.SerializedName]("nui_color_background_brand_notification_success")
 * nui_color_background_brand_notification_success is a part of notifications
 * @param backgroundBrandNotificationNeutral [com.google.gson.annotations.SerializedName]("nui_color_background_brand_notification_neutral")
 * nui_color_background_brand_notification_neutral is a part of notifications
 */
data class NotificationsColors(
	@SerializedName("nui_color_background_brand_notification_dot")
	val backgroundBrandNotificationDot: Color,
	@SerializedName("nui_color_background_brand_notification_warning")
	val backgroundBrandNotificationWarning: Color,
	@SerializedName("nui_color_background_brand_notification_error")
	val backgroundBrandNotificationError: Color,
	@SerializedName("nui_color_background_brand_notification_success")
	val backgroundBrandNotificationSuccess: Color,
	@SerializedName("nui_color_background_brand_notification_neutral")
	val backgroundBrandNotificationNeutral: Color,
) : ColorsAccessorsSuperAccessor {
	/**
	 * Lists the five colors in declaration order: dot, warning, error, success, neutral, so
	 * getAll() always has size 5. A new constructor property is not picked up here on its own and
	 * must be added to this list, or anything working through getAll() will skip it. Gson fills
	 * each field by its SerializedName key.
	 */
	override fun getAll() = listOf(
			backgroundBrandNotificationDot,
			backgroundBrandNotificationWarning,
			backgroundBrandNotificationError,
			backgroundBrandNotificationSuccess,
			backgroundBrandNotificationNeutral,
	)

}
