/*
 * Provides the two JSON serializers, a default Gson and a configured kotlinx Json, each cached per
 * MessagingScope.
 */
package com.belvibex.messaging.wiring.utils

import com.belvibex.messaging.wiring.MessagingScope
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import kotlinx.serialization.json.Json

@Module
class SerializationModule {

    @MessagingScope
    @Provides
    fun provideGson(): Gson = Gson()

    @MessagingScope
    @Provides
    fun provideJson(): Json = Json {
        // Always writes default values, skips unknown keys, and decodes invalid input for
        // defaulted properties as their defaults.
        encodeDefaults = true
        ignoreUnknownKeys = true
        coerceInputValues = true
    }
}
