package com

import android.content.res.Resources
import androidx.annotation.StringRes
import javax.inject.Inject

/**
 * Looks up string resources for classes that have no Context of their own.
 */
class Translator @Inject constructor(private val res: Resources) {

    fun getString(@StringRes resId: Int): String = res.getString(resId)

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String = res.getString(resId, *formatArgs)
}
