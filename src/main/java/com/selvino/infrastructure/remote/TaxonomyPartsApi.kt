package com.selvino.infrastructure.remote

/**
 * The car parts taxonomy served from the CDN (CarPartInfrastructureProvider.taxonomyDomainRetrofit).
 */
interface TaxonomyPartsApi
