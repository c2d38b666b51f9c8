/*
 * Builds the list of about-screen rows once, at construction, and exposes it as a read-only
 * StateFlow.
 */
package com.belvibex.verticals.base.about.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import com.belvibex.verticals.base.about.adapter.items.Item
import com.belvibex.verticals.base.about.adapter.items.SimpleListItem
import com.belvibex.verticals.base.about.adapter.items.SimpleListItemWithUrl
import com.belvibex.verticals.base.about.view.AboutView
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.otomoto.R

/**
 * The rows of the about screen: the configured useful links of the settings keys, in the keys'
 * order, then the about-the-app row (id 1).
 */
class AboutViewModel @Inject constructor(
    application: Application,
    appConfig: AppConfig
) : ViewModel() {

    private val links = appConfig.country.remoteConfig.usefulLinks

    /**
     * mapNotNull drops keys with no configured link, and if two links share a key, find takes the
     * first. For example, links for only HELP and CONTACT give the rows CONTACT, HELP, then the
     * about-app row.
     */
    val itemsState: StateFlow<List<Item>> = MutableStateFlow(
        listOf(AboutView.CONTACT, AboutView.RULES, AboutView.HELP, AboutView.SETTINGS, AboutView.PREFERENCES)
            .mapNotNull { key -> links.find { it.key == key } }
            .map { SimpleListItemWithUrl(it.name, it.url, it.key) } +
            SimpleListItem(application.getString(R.string.about_app), ABOUT_APP_ID)
    )

    private companion object {
        const val ABOUT_APP_ID = 1
    }
}
