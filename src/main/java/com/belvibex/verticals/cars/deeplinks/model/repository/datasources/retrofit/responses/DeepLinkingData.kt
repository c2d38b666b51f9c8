package com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses

/**
 * Base of the payloads a translated link carries; each redirection reads its own subtype.
 */
abstract class DeepLinkingData
