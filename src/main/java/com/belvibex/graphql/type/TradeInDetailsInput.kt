package com.belvibex.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Trade in details for a vehicle
 */
data class TradeInDetailsInput(
  /**
   * Plate number of the vehicle
   */
  val plate: Optional<String?> = Optional.Absent,
  /**
   * Vehicle Identification Number
   */
  val vin: Optional<String?> = Optional.Absent,
  /**
   * Vehicle make
   */
  val make: String,
  /**
   * Vehicle model
   */
  val model: String,
  /**
   * Vehicle year
   */
  val year: Int,
  /**
   * Vehicle month
   */
  val month: Optional<String?> = Optional.Absent,
  /**
   * Vehicle fuel type
   */
  val fuelType: Optional<String?> = Optional.Absent,
  /**
   * Vehicle mileage
   */
  val mileage: Optional<Int?> = Optional.Absent,
  /**
   * Value of the vehicle
   */
  val value: Optional<PriceInput?> = Optional.Absent
)
