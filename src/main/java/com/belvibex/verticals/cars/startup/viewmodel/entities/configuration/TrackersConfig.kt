/*
 * Holds the two tracker configurations, a NewRelicConfig and a ClientConfig, together in one data
 * class value.
 */
package com.belvibex.verticals.cars.startup.viewmodel.entities.configuration

import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.trackers.NewRelicConfig
import com.solrarel.clm.clm_android_ninja_base.ClientConfig

data class TrackersConfig(val newRelicConfig : NewRelicConfig,
                     val ninjaConfig : ClientConfig
)
