/*
 * Fetches, in one request, a buyer's favourite adverts and an advert search filtered by the
 * buyer's numeric id and a fixed category_id value, each capped at adsListLimit. Unlike the other
 * queries here, this one writes its variables and parses its response by hand. serializeVariables
 * writes the three variables. DataAdapter walks the JSON with the private helpers fields, nullOr
 * and advert, and flattens nested objects such as price.amount into flat Advert properties.
 * rootField separately describes the response as viewer with the buyerFavourites fragment, plus
 * buyerAdverts spread on Query. Data can only be read.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.fragment.selections.buyerAdvertsSelections
import com.belvibex.graphql.fragment.selections.buyerFavouritesSelections
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Viewer as ViewerType

/**
 * The buyer's favourite adverts (owner given by uuid) and their own passenger-car adverts (given by
 * numeric id), at most adsListLimit of each.
 */
public data class GetBuyerProfileQuery(
  public val buyerUuid: String,
  public val buyerNumericId: String,
  public val adsListLimit: Int,
) : Query<GetBuyerProfileQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes only name/value pairs, leaving the enclosing object to the caller. buyerUuid goes out
   * as a JSON string, which is how the document's ID! type is sent.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("buyerUuid")
    StringAdapter.toJson(writer, customScalarAdapters, buyerUuid)
    writer.name("buyerNumericId")
    StringAdapter.toJson(writer, customScalarAdapters, buyerNumericId)
    writer.name("adsListLimit")
    IntAdapter.toJson(writer, customScalarAdapters, adsListLimit)
  }

  /**
   * obj() opens and closes the outer data object around DataAdapter.fromJson, so fromJson reads
   * the top-level names directly without calling beginObject itself.
   */
  public override fun adapter(): Adapter<Data> = DataAdapter.obj()

  /**
   * viewer carries __typename beside the buyerFavourites fields. buyerAdverts is spread directly
   * on the root Query, which is where Data.advertSearch comes from.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = listOf(
    CompiledField.Builder(name = "viewer", type = ViewerType.type)
      .selections(listOf(
        CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(typeCondition = "Viewer", possibleTypes = listOf("Viewer"))
          .selections(buyerFavouritesSelections.__root).build(),
      ))
      .build(),
    CompiledFragment.Builder(typeCondition = "Query", possibleTypes = listOf("Query"))
      .selections(buyerAdvertsSelections.__root).build(),
  ))
  .build()

  public data class Data(
    public val viewer: Viewer?,
    public val advertSearch: AdvertSearch?,
  ) : Query.Data

  public data class Viewer(
    public val favourites: List<Advert>?,
    public val favouritesTotalCount: Int?,
  )

  /**
   * Holds one entry per JSON edge, with null where that edge's node was missing or null. Its size
   * is therefore the number of edges returned, not the number of adverts.
   */
  public data class AdvertSearch(
    public val edges: List<Advert?>,
  )

  /**
   * An advert as the BuyerProfileAdvert fragment selects it; price is the amount's value and currency.
   */
  public data class Advert(
    public val id: String,
    public val title: String?,
    public val thumbnailUrl: String?,
    public val priceValue: String?,
    public val priceCurrencyCode: String?,
  )

  /** Reads an object field by field, skipping the fields it is not given. */
  private fun JsonReader.fields(names: List<String>, read: (Int) -> Unit) {
    beginObject()
    while (true) {
      // selectName skips the values of names not in the list and returns -1 when the object runs
      // out of names, which ends the loop. read must consume exactly the selected field's value,
      // or the reader falls out of step.
      when (val index = selectName(names)) {
        -1 -> break
        else -> read(index)
      }
    }
    endObject()
  }

  /**
   * Consumes a JSON null and returns false, or runs read on the value and returns true. Every
   * caller here ignores the result, so a null simply leaves the caller's variable at its initial
   * null.
   */
  private fun JsonReader.nullOr(read: JsonReader.() -> Unit): Boolean =
    if (peek() == JsonReader.Token.NULL) { skipValue(); false } else { read(); true }

  /**
   * Reads one advert object and lifts thumbnail.url, price.amount.currencyCode and
   * price.amount.value into flat Advert properties. A null thumbnail, price or amount leaves the
   * matching properties null. Fields it does not list, such as the fragment's sellerId, category
   * and __typename, are skipped.
   */
  private fun JsonReader.advert(customScalarAdapters: CustomScalarAdapters): Advert {
    var id: String? = null
    var title: String? = null
    var thumbnail: String? = null
    var value: String? = null
    var currency: String? = null
    fields(listOf("id", "title", "thumbnail", "price")) { index ->
      when (index) {
        0 -> id = StringAdapter.fromJson(this, customScalarAdapters)
        1 -> title = StringAdapter.nullable().fromJson(this, customScalarAdapters)
        2 -> nullOr { fields(listOf("url")) { thumbnail = StringAdapter.nullable().fromJson(this, customScalarAdapters) } }
        3 -> nullOr {
          fields(listOf("amount")) {
            nullOr {
              // Index 0 is currencyCode; any other index is value. value is read with AnyAdapter
              // and stored as its toString form, so a JSON string keeps its text while a number
              // becomes the string of whatever number type AnyAdapter produced.
              fields(listOf("currencyCode", "value")) { field ->
                when (field) {
                  0 -> currency = StringAdapter.nullable().fromJson(this, customScalarAdapters)
                  else -> value = AnyAdapter.nullable().fromJson(this, customScalarAdapters)?.toString()
                }
              }
            }
          }
        }
      }
    }
    // id is the only required field. An advert without one throws IllegalStateException, which
    // aborts parsing of the whole response.
    return Advert(id ?: throw IllegalStateException("Missing field 'id'"), title, thumbnail, value, currency)
  }

  /**
   * Both top-level fields start as null, so one that is absent from the response stays null in
   * Data.
   */
  private val DataAdapter = object : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var viewer: Viewer? = null
      var advertSearch: AdvertSearch? = null
      while (true) {
        when (reader.selectName(listOf("viewer", "advertSearch"))) {
          0 -> reader.nullOr {
            var favourites: List<Advert>? = null
            var total: Int? = null
            // Walks viewer.favourites.listFullSeller along the path the buyerFavourites fragment
            // selects. A null at any level leaves favourites and total null, but Viewer is still
            // built unless viewer itself was null.
            fields(listOf("favourites")) {
              nullOr {
                fields(listOf("listFullSeller")) {
                  nullOr {
                    fields(listOf("nodes", "totalCount")) { field ->
                      when (field) {
                        // favourites is set only when the nodes key is present. An empty array
                        // yields an empty list, not null, and each element is parsed with
                        // advert().
                        0 -> {
                          val nodes = mutableListOf<Advert>()
                          beginArray()
                          while (hasNext()) nodes += advert(customScalarAdapters)
                          endArray()
                          favourites = nodes
                        }
                        else -> nullOr { fields(listOf("value")) { total = IntAdapter.fromJson(this, customScalarAdapters) } }
                      }
                    }
                  }
                }
              }
            }
            // Built after the walk, so it captures whatever was set. For example, two nodes with
            // totalCount { value: 7 } give Viewer(listOf(a, b), 7).
            viewer = Viewer(favourites, total)
          }
          1 -> reader.nullOr {
            val edges = mutableListOf<Advert?>()
            // Each array element is an object whose node is parsed with advert(). For example,
            // [{node:{id:"1"}}, {node:null}] becomes listOf(Advert("1", …), null).
            fields(listOf("edges")) {
              beginArray()
              while (hasNext()) {
                // Reset for each edge, so a missing or null node cannot carry over the previous
                // edge's advert.
                var node: Advert? = null
                fields(listOf("node")) { nullOr { node = advert(customScalarAdapters) } }
                edges += node
              }
              endArray()
            }
            advertSearch = AdvertSearch(edges)
          }
          else -> break
        }
      }
      return Data(viewer, advertSearch)
    }

    // Writing is unsupported, so anything that serializes this Data gets this exception.
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      throw UnsupportedOperationException("GetBuyerProfileQuery.Data is only read")
    }
  }

  public companion object {
    public const val OPERATION_ID: String =
        "3c8e1f5a9b2d7e4c0a6f1b8d3e5c9a2f7b4d0e6a1c8f3b5d9e2a7c4f0b6d1e8a"

    /**
     * query GetBuyerProfileQuery($buyerUuid: ID!, $buyerNumericId: String!, $adsListLimit: Int!) { viewer { __typename ...buyerFavourites } ...buyerAdverts }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetBuyerProfileQuery(${'$'}buyerUuid: ID!, ${'$'}buyerNumericId: String!, ${'$'}adsListLimit: Int!) { viewer { __typename ...buyerFavourites } ...buyerAdverts }  fragment BuyerProfileAdvert on Advert { id sellerId sellerUUID title category { id } thumbnail { url } price { amount { currencyCode value } } }  fragment buyerFavourites on Viewer { favourites { listFullSeller(input: { userUUID: ${'$'}buyerUuid }, pagination: { limit: ${'$'}adsListLimit offset: 0 }) { nodes { __typename ...BuyerProfileAdvert } totalCount { value } } } }  fragment buyerAdverts on Query { advertSearch(criteria: { filters: [{ name: \"category_id\" value: \"29\" }, { name: \"user_id\" value: ${'$'}buyerNumericId }] }, itemsPerPage: ${'$'}adsListLimit) { edges { node { __typename ...BuyerProfileAdvert } } } }"

    public const val OPERATION_NAME: String = "GetBuyerProfileQuery"
  }
}
