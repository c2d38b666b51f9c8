/*
 * Fetches an advert's seller and location in one query and turns the JSON answer into the nested
 * data classes below. The query object writes advertId and withRatings as variables and returns
 * ResponseAdapter as its parser. ResponseAdapter first reads the whole response into plain maps
 * and lists with AnyAdapter, then maps each field by name. Fields from the Seller and
 * ProfessionalSeller fragments arrive in one flat seller map. The ratings fragment is parsed only
 * when the server included it, which the withRatings variable controls.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonReader
import com.belvibex.graphql.fragment.RatingsStats
import com.belvibex.graphql.fragment.RatingsStatsImpl_ResponseAdapter

/**
 * The seller of one advert, with the advert's place: the ad page's seller card; with the seller's
 * ratings when asked.
 */
public data class SellerByAdvertIdQuery(
  public val advertId: String,
  public val withRatings: Boolean,
) : Query<SellerByAdvertIdQuery.Data> {
  /**
   * Returns the same text as name(), since OPERATION_ID and OPERATION_NAME hold equal strings.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes both variables by name; the names must match $advertId and $withRatings in
   * OPERATION_DOCUMENT, where both are declared non-null.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("advertId")
    writer.value(advertId)
    writer.name("withRatings")
    writer.value(withRatings)
  }

  public override fun adapter(): Adapter<Data> = ResponseAdapter

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .build()

  public data class Data(
    public val advert: Advert?,
  ) : Query.Data

  public data class Advert(
    public val seller: Seller?,
    public val location: Location?,
  )

  /**
   * onProfessionalSeller groups the ProfessionalSeller-only fields and stays null for any other
   * __typename; ratingsStats stays null when ratings were not requested or not returned.
   */
  public data class Seller(
    public val `__typename`: String,
    public val id: String,
    public val name: String?,
    public val phones: List<String>?,
    public val address: Address?,
    public val featuresBadges: List<FeaturesBadge>?,
    public val onProfessionalSeller: OnProfessionalSeller?,
    public val ratingsStats: RatingsStats?,
  )

  public data class Address(
    public val address: String?,
    public val postalCode: String?,
  )

  public data class FeaturesBadge(
    public val label: String?,
    public val code: String?,
  )

  public data class OnProfessionalSeller(
    public val logo: Logo?,
    public val websiteUrl: String?,
    public val serviceOptions: List<ServiceOption>?,
    public val dealerPackage: DealerPackage?,
    public val openingHours: List<OpeningHour>?,
  )

  public data class Logo(public val url: String?)

  public data class ServiceOption(public val code: String?, public val label: String?, public val url: String?)

  public data class DealerPackage(public val badgeUrl: String?)

  public data class OpeningHour(
    public val dayIndex: Int?,
    public val openAt: String?,
    public val closeAt: String?,
    public val isOpen: Boolean?,
  )

  public data class Location(
    public val region: Region?,
    public val coordinates: Coordinates?,
    public val mapConfiguration: MapConfiguration?,
  )

  public data class Region(public val name: String?)

  public data class Coordinates(public val lat: Double, public val lon: Double)

  public data class MapConfiguration(public val zoom: Int?, public val radius: Double?)

  /**
   * Reads the response as JSON values and builds the data classes from them.
   */
  private object ResponseAdapter : Adapter<Data> {
    // Unchecked casts: null passes through as null, a value of the wrong kind throws
    // ClassCastException, and list elements are only checked when they are used.
    @Suppress("UNCHECKED_CAST")
    private fun Any?.obj(): Map<String, Any?>? = this as Map<String, Any?>?

    @Suppress("UNCHECKED_CAST")
    private fun Any?.objs(): List<Map<String, Any?>>? = this as List<Map<String, Any?>>?

    private fun Any?.str(): String? = this?.toString()

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      // A missing or null advert gives Data(advert = null), with no seller or location.
      val advert = AnyAdapter.fromJson(reader, customScalarAdapters).obj()?.get("advert").obj()
      return Data(advert?.let { Advert(seller(it["seller"].obj()), location(it["location"].obj())) })
    }

    // Builds a Seller from the flat seller map, or returns null for a null map. __typename and id
    // are required: a null value makes !! throw NullPointerException and the whole parse fails.
    // Each phone goes through toString, so a null entry becomes the string "null". ratingsStats is
    // read only if the map has a ratings key. MapJsonReader replays the whole seller map to the
    // fragment's adapter after beginObject. It uses CustomScalarAdapters.Empty because this
    // function has no access to the adapters passed to fromJson.
    private fun seller(seller: Map<String, Any?>?): Seller? = seller?.let { s ->
      Seller(
        `__typename` = s["__typename"].str()!!,
        id = s["id"].str()!!,
        name = s["name"].str(),
        phones = (s["phones"] as List<*>?)?.map { it.toString() },
        address = s["address"].obj()?.let { Address(it["address"].str(), it["postalCode"].str()) },
        featuresBadges = s["featuresBadges"].objs()?.map { FeaturesBadge(it["label"].str(), it["code"].str()) },
        onProfessionalSeller = if (s["__typename"] != "ProfessionalSeller") null else OnProfessionalSeller(
          logo = s["logo"].obj()?.let { Logo(it["url"].str()) },
          websiteUrl = s["websiteUrl"].str(),
          serviceOptions = s["serviceOptions"].objs()?.map {
            ServiceOption(it["code"].str(), it["label"].str(), it["url"].str())
          },
          dealerPackage = s["dealerPackage"].obj()?.let { DealerPackage(it["badgeUrl"].str()) },
          openingHours = s["openingHours"].objs()?.map {
            // dayIndex goes through Number, so a JSON 3 or 3.0 both give 3; isOpen must be a
            // Boolean or null, or the cast throws.
            OpeningHour((it["dayIndex"] as Number?)?.toInt(), it["openAt"].str(), it["closeAt"].str(), it["isOpen"] as Boolean?)
          },
        ),
        ratingsStats = if (!s.containsKey("ratings")) null else
          MapJsonReader(s).run { beginObject(); RatingsStatsImpl_ResponseAdapter.RatingsStats.fromJson(this, CustomScalarAdapters.Empty) },
      )
    }

    // Each nested part is null when its object is absent. Inside coordinates, lat and lon are cast
    // to a non-null Number, so a missing value throws. zoom 15 and radius 2 become 15 and 2.0.
    private fun location(location: Map<String, Any?>?): Location? = location?.let { l ->
      Location(
        region = l["region"].obj()?.let { Region(it["name"].str()) },
        coordinates = l["coordinates"].obj()?.let {
          Coordinates((it["lat"] as Number).toDouble(), (it["lon"] as Number).toDouble())
        },
        mapConfiguration = l["mapConfiguration"].obj()?.let {
          MapConfiguration((it["zoom"] as Number?)?.toInt(), (it["radius"] as Number?)?.toDouble())
        },
      )
    }

    // Writing Data back to JSON is not supported and always throws.
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
      throw UnsupportedOperationException("SellerByAdvertIdQuery.Data is only read")
    }
  }

  public companion object {
    public const val OPERATION_ID: String = "SellerByAdvertIdQuery"

    public val OPERATION_DOCUMENT: String
      get() = "query SellerByAdvertIdQuery(${'$'}advertId: String!, ${'$'}withRatings: Boolean!) { advert(id: ${'$'}advertId) { __typename ... on Advert { seller { __typename ... on Seller { id name phones address { address postalCode } featuresBadges { label code } } ... on ProfessionalSeller { logo { url } websiteUrl serviceOptions { code label url } dealerPackage { badgeUrl } openingHours { dayIndex openAt closeAt isOpen } } ...RatingsStats @include(if: ${'$'}withRatings) } location { region { name } coordinates { lat lon } mapConfiguration { zoom radius } } } } }  fragment RatingsStats on Seller { ratings { statistics { total { value suffix } recommend { suffix label value } avgRating { label value } detailedRating { label value } } } }"

    public const val OPERATION_NAME: String = "SellerByAdvertIdQuery"
  }
}
