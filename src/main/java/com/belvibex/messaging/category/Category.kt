/*
 * A parcelable category with an id, a name and an optional parent id.
 */
package com.belvibex.messaging.category

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    val id: String,
    val name: String,
    val parentId: String? = null,
) : Parcelable
