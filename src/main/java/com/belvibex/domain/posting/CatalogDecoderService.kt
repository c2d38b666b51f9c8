/*
 * Declares a suspending lookup that maps one identifier string to string car details.
 */
package com.belvibex.domain.posting

interface CatalogDecoderService {
  suspend fun getCarInfo(vinOrLicensePlate: String): Map<String, String>
}
