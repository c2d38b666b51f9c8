/*
 * Location input in which every part is optional: city, region, subregion and district each reuse
 * AdministrativeLevelInput, the coordinates are doubles, and map settings nest a
 * MapConfigurationInput; an Absent field differs from an explicit Present(null).
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

public data class LocationInput(
  public val city: Optional<AdministrativeLevelInput?> = Optional.Absent,
  public val region: Optional<AdministrativeLevelInput?> = Optional.Absent,
  public val subregion: Optional<AdministrativeLevelInput?> = Optional.Absent,
  public val district: Optional<AdministrativeLevelInput?> = Optional.Absent,
  public val latitude: Optional<Double?> = Optional.Absent,
  public val longitude: Optional<Double?> = Optional.Absent,
  public val mapConfiguration: Optional<MapConfigurationInput?> = Optional.Absent,
)
