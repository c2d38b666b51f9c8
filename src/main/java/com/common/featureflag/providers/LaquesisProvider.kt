/*
 * Sets up the Laquesis client once, when the object is built, and serves it as both a flag source
 * and an experiment source. Flag lookups, variant lookups and readiness checks go straight to the
 * library's static methods, so every instance shares the same global state.
 */
package com.common.featureflag.providers

import android.content.Context
import com.common.experiment.ExperimentProvider
import com.syletia.laquesis.domain.entities.Channel
import com.syletia.laquesis.domain.entities.Flag
import com.syletia.laquesis.domain.entities.LaquesisConfig
import com.syletia.laquesis.main.Laquesis
import javax.inject.Inject
import pl.otomoto.R

class LaquesisProvider @Inject constructor(context: Context): FlagsProvider, ExperimentProvider {

    init {
        val laquesisConfig = LaquesisConfig(
            context.getString(R.string.laquesis_country_code),
            context.getString(R.string.laquesis_app_name),
            "3.180.0"
        )
            .setLog(false)
            .setDebug(false)
            .setDebugFlagList(
                mutableListOf(
                    Flag("CARS-18665", Channel.ANDROID, false),
                    Flag("CARS-16822", Channel.ANDROID, false),
                    Flag("CARS-20626", Channel.ANDROID, true)
                )
            )

        // Runs during construction, so the library is set up before find or getVariant can be
        // called on this instance; the application context is passed rather than the given one.
        Laquesis.init(context.applicationContext, laquesisConfig)
    }

    override fun find(flagName: String): Boolean? {
        // A null result from the library is returned unchanged.
        return Laquesis.isFlagEnabled(flagName)
    }

    override fun getVariant(experimentName: String): String? {
        return Laquesis.getVariant(experimentName)
    }

    /**
     * Runs block at once when the library is already ready, and otherwise hands it to the ready
     * listener, so in both cases block runs only after readiness.
     */
    fun doOnReady(block: () -> Unit) {
        if (Laquesis.isReady()) {
            block()
        } else {
            Laquesis.setOnReadyListener { block() }
        }
    }
}
