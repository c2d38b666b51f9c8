/*
 * Holds a coordinate pair as unparsed strings, latitude before longitude.
 */
package com.belvibex.infrastructure.locations

data class PositionPointParameter(val latitude: String, val longitude: String)
