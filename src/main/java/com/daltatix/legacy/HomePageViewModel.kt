/*
 * Keeps the homepage's selected category in key-value storage and copies it into the search
 * session at startup. It also tells whether a launch intent carries a deep link or an ad link.
 */
package com.daltatix.legacy

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.belvibex.domain.KeyValueStorage
import com.belvibex.verticals.cars.deeplinks.view.activities.DeepLinkingActivity
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdRedirection
import data.session.SearchSession
import javax.inject.Inject

class HomePageViewModel @Inject constructor(
    private val storage : KeyValueStorage,
    private  val searchSession: SearchSession
) : ViewModel() {

    private fun getSelectedCategory(): String? {
        return storage.get(SELECTED_CATEGORY_KEY)
    }

    /**
     * An intent counts as a deep link if any of the three lookups returns a non-empty string.
     */
    private fun isFromDeepLink(intent: Intent): Boolean {
        return DeepLinkingActivity.getDeepLinkUrlFromIntent(intent).isNotEmpty() ||
                DeepLinkingActivity.getAdHash(intent).isNotEmpty() ||
                AdRedirection.getDeepLinkAdUrl(intent).isNotEmpty()
    }

    val activeCategoryId: Int
        get() = searchSession.categoryId


    fun isNotFromDeeplink(intent: Intent) :  Boolean{
        return !isFromDeepLink(intent)
    }




    fun saveSelectedCategory(id: String) {
        storage.put(SELECTED_CATEGORY_KEY, id)
    }

    fun setupInitialCategorySelection() {
        val selectedCategory = getSelectedCategory()
        // A missing or non-numeric stored value leaves the session's category unchanged. For
        // example, "12" sets it to 12, while "abc" changes nothing.
        selectedCategory?.toIntOrNull()?.let { categoryId ->
            searchSession.categoryId = categoryId
        }
    }

    companion object {
        const val SELECTED_CATEGORY_KEY = "selected_category_key"
    }

}
