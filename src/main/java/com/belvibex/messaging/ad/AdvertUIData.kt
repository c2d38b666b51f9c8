/*
 * A Parcelable summary of an advert for display, with optional image, price and inactive flag.
 */
package com.belvibex.messaging.ad

import android.os.Parcelable
import com.belvibex.messaging.category.Category
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdvertUIData(
    val id: String,
    val title: String,
    val imageUrl: String? = null,
    val price: AdvertPrice? = null,
    val category: Category,
    val isInactive: Boolean = false
) : Parcelable
