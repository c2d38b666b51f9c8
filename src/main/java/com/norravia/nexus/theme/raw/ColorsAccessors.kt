/*
 * Holds a theme's color groups. Gson fills each group from the JSON key in its SerializedName
 * annotation, not from the property name.
 */
package com.norravia.nexus.theme.raw

import com.google.gson.annotations.SerializedName

data class ColorsAccessors(
    @SerializedName("global")
    val globalColors: GlobalColors,
    @SerializedName("misc")
    val miscColors: MiscColors,
    @SerializedName("fields")
    val fieldsColors: FieldsColors,
    @SerializedName("notifications")
    val notificationsColors: NotificationsColors,
    @SerializedName("confirmation")
    val confirmationColors: ConfirmationColors,
    @SerializedName("text")
    val textColors: TextColors,
    @SerializedName("icon")
    val iconColors: IconColors,
    @SerializedName("border")
    val borderColors: BorderColors
) {

    /**
     * Returns the eight groups in declaration order. A new group left out of this list is missing
     * from the result.
     */
    fun getAll(): List<ColorsAccessorsSuperAccessor> = listOf(globalColors, miscColors, fieldsColors, notificationsColors, confirmationColors, textColors, iconColors, borderColors)
}
