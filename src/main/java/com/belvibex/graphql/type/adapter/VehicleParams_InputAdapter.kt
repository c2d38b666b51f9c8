/*
 * Serializes a VehicleParams GraphQL input object into JSON for a request; reading one back is
 * refused. toJson writes only name/value pairs and never begins or ends an object, so the caller
 * must open the surrounding JSON object before the call and close it after. Six required fields
 * are always written first with non-null adapters. Every later field is an Optional and is written
 * only when it is Optional.Present, so the server can tell an omitted field from an explicit null.
 * Keys appear in the order they are written here.
 */
package com.belvibex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvibex.graphql.type.VehicleParams
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.optional
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

/**
 * Stateless singleton, so one instance can serve any number of requests at the same time.
 */
object VehicleParams_InputAdapter : Adapter<VehicleParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VehicleParams {
    // Always throws: this adapter only serializes, and any attempt to parse a VehicleParams from a
    // response lands here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VehicleParams
  ) {
    // The required fields use the non-null adapters, so they are written on every call with no
    // presence check; a field name and its value must always be written as a pair.
    writer.name("make")
    StringAdapter.toJson(writer, customScalarAdapters, value.make)
    writer.name("model")
    StringAdapter.toJson(writer, customScalarAdapters, value.model)
    writer.name("vehicleYear")
    // IntAdapter writes a bare JSON number, and DoubleAdapter below does the same, for example
    // mileage 12500.0 becomes "mileage":12500.0.
    IntAdapter.toJson(writer, customScalarAdapters, value.vehicleYear)
    writer.name("mileage")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.mileage)
    writer.name("fuelType")
    StringAdapter.toJson(writer, customScalarAdapters, value.fuelType)
    writer.name("isBusiness")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isBusiness)
    // Copying the property into a local val lets the compiler smart-cast it to Optional.Present.
    // Absent writes no key at all, Present(null) writes "enginePower":null, and Present(110.0)
    // writes "enginePower":110.0.
    val `$enginePower` = value.enginePower
    if (`$enginePower` is Optional.Present) {
      // The name is written inside the check so a key is never emitted without a value, which
      // would leave the JSON unbalanced.
      writer.name("enginePower")
      // The optional() wrapper unwraps the Present value and hands it to the nullable adapter,
      // which is what lets a present null reach the output.
      NullableDoubleAdapter.optional().toJson(writer, customScalarAdapters,
            `$enginePower`)
    }
    // Same three-way rule with integers: Absent is skipped, Present(null) gives null, and
    // Present(5) gives "doorCount":5.
    val `$doorCount` = value.doorCount
    if (`$doorCount` is Optional.Present) {
      writer.name("doorCount")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
            `$doorCount`)
    }
    // String fields follow the same rule, and a present empty string is still written as "".
    val `$gearbox` = value.gearbox
    if (`$gearbox` is Optional.Present) {
      writer.name("gearbox")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
            `$gearbox`)
    }
    val `$engineCapacity` = value.engineCapacity
    if (`$engineCapacity` is Optional.Present) {
      writer.name("engineCapacity")
      NullableDoubleAdapter.optional().toJson(writer, customScalarAdapters,
            `$engineCapacity`)
    }
    // For nullable booleans, Present(false) is written as false and is not skipped, so only Absent
    // leaves the key out.
    val `$rhd` = value.rhd
    if (`$rhd` is Optional.Present) {
      writer.name("rhd")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$rhd`)
    }
    val `$bodyType` = value.bodyType
    if (`$bodyType` is Optional.Present) {
      writer.name("bodyType")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
            `$bodyType`)
    }
    val `$color` = value.color
    if (`$color` is Optional.Present) {
      writer.name("color")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
            `$color`)
    }
    val `$countryOrigin` = value.countryOrigin
    if (`$countryOrigin` is Optional.Present) {
      writer.name("countryOrigin")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
            `$countryOrigin`)
    }
    // Integer field with the same presence rule as doorCount.
    val `$nrSeats` = value.nrSeats
    if (`$nrSeats` is Optional.Present) {
      writer.name("nrSeats")
      NullableIntAdapter.optional().toJson(writer, customScalarAdapters,
            `$nrSeats`)
    }
    val `$transmission` = value.transmission
    if (`$transmission` is Optional.Present) {
      writer.name("transmission")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
            `$transmission`)
    }
    val `$version` = value.version
    if (`$version` is Optional.Present) {
      writer.name("version")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters,
            `$version`)
    }
    val `$damaged` = value.damaged
    if (`$damaged` is Optional.Present) {
      writer.name("damaged")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$damaged`)
    }
    // From here to the end every field is a nullable boolean handled exactly like rhd, so a new
    // one needs the same local val, presence check, name and optional() adapter.
    val `$financialOption` = value.financialOption
    if (`$financialOption` is Optional.Present) {
      writer.name("financialOption")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$financialOption`)
    }
    val `$hasVin` = value.hasVin
    if (`$hasVin` is Optional.Present) {
      writer.name("hasVin")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$hasVin`)
    }
    val `$leasingConcession` = value.leasingConcession
    if (`$leasingConcession` is Optional.Present) {
      writer.name("leasingConcession")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$leasingConcession`)
    }
    val `$noAccident` = value.noAccident
    if (`$noAccident` is Optional.Present) {
      writer.name("noAccident")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$noAccident`)
    }
    val `$originalOwner` = value.originalOwner
    if (`$originalOwner` is Optional.Present) {
      writer.name("originalOwner")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$originalOwner`)
    }
    val `$registered` = value.registered
    if (`$registered` is Optional.Present) {
      writer.name("registered")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$registered`)
    }
    val `$serviceRecord` = value.serviceRecord
    if (`$serviceRecord` is Optional.Present) {
      writer.name("serviceRecord")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$serviceRecord`)
    }
    val `$vat` = value.vat
    if (`$vat` is Optional.Present) {
      writer.name("vat")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$vat`)
    }
    // The flags below are written in this fixed order, and reordering these blocks changes only
    // the key order in the output, not its meaning.
    val `$activeCruiseControl` = value.activeCruiseControl
    if (`$activeCruiseControl` is Optional.Present) {
      writer.name("activeCruiseControl")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$activeCruiseControl`)
    }
    val `$adjustableSuspension` = value.adjustableSuspension
    if (`$adjustableSuspension` is Optional.Present) {
      writer.name("adjustableSuspension")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$adjustableSuspension`)
    }
    val `$auxiliaryHeating` = value.auxiliaryHeating
    if (`$auxiliaryHeating` is Optional.Present) {
      writer.name("auxiliaryHeating")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$auxiliaryHeating`)
    }
    val `$blindSpotSensor` = value.blindSpotSensor
    if (`$blindSpotSensor` is Optional.Present) {
      writer.name("blindSpotSensor")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$blindSpotSensor`)
    }
    val `$bothParkingSensors` = value.bothParkingSensors
    if (`$bothParkingSensors` is Optional.Present) {
      writer.name("bothParkingSensors")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$bothParkingSensors`)
    }
    val `$dualAirConditioning` = value.dualAirConditioning
    if (`$dualAirConditioning` is Optional.Present) {
      writer.name("dualAirConditioning")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$dualAirConditioning`)
    }
    val `$frontHeatedSeats` = value.frontHeatedSeats
    if (`$frontHeatedSeats` is Optional.Present) {
      writer.name("frontHeatedSeats")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$frontHeatedSeats`)
    }
    val `$gps` = value.gps
    if (`$gps` is Optional.Present) {
      writer.name("gps")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$gps`)
    }
    val `$headDisplay` = value.headDisplay
    if (`$headDisplay` is Optional.Present) {
      writer.name("headDisplay")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$headDisplay`)
    }
    val `$laneAssist` = value.laneAssist
    if (`$laneAssist` is Optional.Present) {
      writer.name("laneAssist")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$laneAssist`)
    }
    val `$leatherInterior` = value.leatherInterior
    if (`$leatherInterior` is Optional.Present) {
      writer.name("leatherInterior")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$leatherInterior`)
    }
    val `$panoramicSunroof` = value.panoramicSunroof
    if (`$panoramicSunroof` is Optional.Present) {
      writer.name("panoramicSunroof")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$panoramicSunroof`)
    }
    val `$quadAirConditioning` = value.quadAirConditioning
    if (`$quadAirConditioning` is Optional.Present) {
      writer.name("quadAirConditioning")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$quadAirConditioning`)
    }
    val `$rearviewCamera` = value.rearviewCamera
    if (`$rearviewCamera` is Optional.Present) {
      writer.name("rearviewCamera")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$rearviewCamera`)
    }
    val `$shiftPaddles` = value.shiftPaddles
    if (`$shiftPaddles` is Optional.Present) {
      writer.name("shiftPaddles")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$shiftPaddles`)
    }
    // Last field. The method returns here without closing the object, which is left to the caller.
    val `$xenonLights` = value.xenonLights
    if (`$xenonLights` is Optional.Present) {
      writer.name("xenonLights")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters,
            `$xenonLights`)
    }
  }
}
