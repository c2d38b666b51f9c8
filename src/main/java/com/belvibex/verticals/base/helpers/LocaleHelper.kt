/*
 * Applies a saved UI language to a Context and falls back to the device language when none has
 * been saved. onAttachStatic reads the language from default shared preferences, writes it back
 * and returns a Context whose configuration uses that language.
 */
package com.belvibex.verticals.base.helpers

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import android.preference.PreferenceManager
import java.util.Locale

object LocaleHelper {
    private const val BUNDLE_KEY_SELECTED_LANGUAGE = "selected_language"

    private fun getDefaultDeviceLanguage() = Locale.getDefault().language


    private fun retrieveLanguageInSharedPreferences(context: Context, defaultLanguage: String): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(BUNDLE_KEY_SELECTED_LANGUAGE, defaultLanguage)

    private fun setLocaleFromContext(context: Context, language: String): Context {
        storeLanguageInSharedPreferences(context, language)
        return updateResources(context, language)
    }

    private fun storeLanguageInSharedPreferences(context: Context, language: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().apply {
            putString(BUNDLE_KEY_SELECTED_LANGUAGE, language)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            apply()
        }
    }

    private fun updateResources(context: Context, language: String): Context {
        val configuration: Configuration = context.resources.configuration
        // Built from the language code alone, so any region in the device locale is dropped.
        val locale = Locale(language)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            val localeList = LocaleList(locale)
            // On API 24 and above this also changes the process-wide default LocaleList, not just
            // the returned Context.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            context.createConfigurationContext(configuration)
        } else {
            configuration.setLocale(locale)
            context.createConfigurationContext(configuration)
        }
    }

    fun onAttachStatic(context: Context): Context = setLocaleFromContext(context,
        retrieveLanguageInSharedPreferences(context, getDefaultDeviceLanguage())!!)

}
