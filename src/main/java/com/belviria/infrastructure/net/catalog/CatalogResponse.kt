package com.belviria.infrastructure.net.catalog

/**
 * data is nullable, so a response may carry no payload.
 */
data class CatalogResponse<T>(val data: T?)
