package com.selvino.infrastructure.local

import android.content.Context

/**
 * When each parts category's taxonomy was last stored, in the app's preferences.
 */
class SharePreferenceRepository(context: Context) {
    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun lastTaxonomyUpdate(categoryId: Int): Long = preferences.getLong(KEY + categoryId, 0L)

    fun setLastTaxonomyUpdate(categoryId: Int, time: Long) {
        preferences.edit().putLong(KEY + categoryId, time).apply()
    }

    private companion object {
        const val NAME = "parts_taxonomy"
        const val KEY = "last_update_"
    }
}
