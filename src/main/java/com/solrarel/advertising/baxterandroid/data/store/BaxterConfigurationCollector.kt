/*
 * Fetches the advertising configuration for a client and emits it into the flow as a single value.
 */
package com.solrarel.advertising.baxterandroid.data.store

import androidx.compose.material.b_2

import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig
import com.solrarel.advertising.baxterandroid.data.entities.ClientConfig

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<AdvertisingConfig>.collectBaxterConfiguration(
    config: ClientConfig,
    store: BaxterAdvertisingStore
) {
    // Without a urlPath the config is requested by site code. Otherwise it is requested by URL,
    // passing the result of b_2.n on baseUrl and urlPath.
    val advertisingConfig = if (config.urlPath == null) {
        store.baxterClient.getBaxterAdvertisingConfig(config.siteCode)
    } else {
        store.baxterClient.getBaxterAdvertisingConfigByUrl(
            b_2.n(config.baseUrl, config.urlPath)
        )
    }
    emit(advertisingConfig)
}
