/*
 * Builds the web address for posting a new car ad, or null when it cannot be formed.
 * getURLForNewAd looks up the cars category and lowercases its name. It joins that name with the
 * configured domain and a per-market term, then hands the result to
 * PostingWebViewExperimentUTMBuilder to add the tracking query. Domain and term are read lazily,
 * once per instance.
 */
package com.belviria.domain.experiment

import com.belvibex.domain.KeyValueStorage
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.PostAdConfig
import com.belviria.domain.CategoriesRepository
import com.belviria.domain.entities.PostCategory
import javax.inject.Inject

internal class PostingWebViewExperimentURLBuilder @Inject constructor(
    private val categoriesRepository: CategoriesRepository,
    private val httpConfig: HttpConfig,
    private val postAdConfig: PostAdConfig,
    private val postingWebViewExperimentUTMBuilder: PostingWebViewExperimentUTMBuilder,
    private val keyValueStorage: KeyValueStorage
) {

    private val domain by lazy { httpConfig.domain }

    /**
     * Null for any market other than the three constants, which makes handleBaseURL and
     * getURLForNewAd return null.
     */
    private val marketNewTerm: String? by lazy {
        when (postAdConfig.market) {
            MARKET_OTO -> "nowe-ogloszenie"
            MARKET_AUT -> "anunt-nou"
            MARKET_STV -> "anunciar"
            else -> null
        }
    }

    private fun handleBaseURL(catName: String?): String? {
        return if (catName != null && domain.isNotEmpty() && marketNewTerm != null) {
            "$domain$catName$SEPARATOR$marketNewTerm"
        } else {
            null
        }
    }

    fun getURLForNewAd(): String? {
        val category = categoriesRepository.find(PostCategory.Ids.CARS.value)
        val catName = category?.name?.lowercase()
        val baseURL = handleBaseURL(catName)
        return baseURL?.let { postingWebViewExperimentUTMBuilder.applyFor(it) }
    }

    companion object {
        private const val SEPARATOR = "/"
        private const val MARKET_OTO = "otomoto"
        private const val MARKET_AUT = "autovit"
        private const val MARKET_STV = "standvirtual"
    }
}
