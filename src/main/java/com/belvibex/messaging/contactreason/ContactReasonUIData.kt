/*
 * A contact reason's id and label, which can travel as Parcelable or Serializable.
 */
package com.belvibex.messaging.contactreason

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ContactReasonUIData(
    val id: String,
    val label: String,
) : Parcelable, Serializable
