/*
 * Builds the Retrofit converter that reads and writes JSON bodies through a Jackson mapper set up
 * for Kotlin classes.
 */
package com.net

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * Jackson for Kotlin classes; unknown JSON fields are skipped.
 */
fun buildJacksonConverter(nullIsSameAsDefault: Boolean = false): JacksonConverterFactory {
    // With nullIsSameAsDefault true, a JSON null for a constructor parameter that has a default
    // value gets that default; with false the null is kept.
    val mapper = ObjectMapper()
        .registerModule(
            KotlinModule.Builder()
                .configure(KotlinFeature.NullIsSameAsDefault, nullIsSameAsDefault)
                .build()
        )
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    return JacksonConverterFactory.create(mapper)
}
