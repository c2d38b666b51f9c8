/*
 * Pairs a stored value with its display label, and is Parcelable so it can travel in a Bundle.
 */
package belvibex.ds.form

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WidgetEntry(
    val value: String = "",
    val label: String = ""
) : Parcelable
