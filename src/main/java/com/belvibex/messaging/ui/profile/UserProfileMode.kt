/*
 * Selects the profile fragment; parcelable so it travels as an intent extra.
 */
package com.belvibex.messaging.ui.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class UserProfileMode : Parcelable {
    BUYER, SELLER
}
