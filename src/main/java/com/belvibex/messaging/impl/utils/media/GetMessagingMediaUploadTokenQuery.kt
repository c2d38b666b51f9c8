/*
 * Describes a GraphQL query with no variables that asks the viewer for its media upload token.
 * Apollo reads the id, document, name, the empty variables and DataAdapter from it to send the
 * query and parse the response.
 */
package com.belvibex.messaging.impl.utils.media

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The signed-in user's token for uploading chat attachments to the upload service.
 */
public class GetMessagingMediaUploadTokenQuery() : Query<GetMessagingMediaUploadTokenQuery.Data> {
  /**
   * The id is the operation name, not a hash of the document.
   */
  public override fun id(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * There are no variables, so nothing is written.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {

  }

  public override fun adapter(): Adapter<Data> = DataAdapter

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  ).build()

  /**
   * With no variables, any two instances are equal and share one hash code.
   */
  public override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  public override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val token: String?,
  ) : Query.Data

  private object DataAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      // Each level must be a JSON object. A missing or differently typed level makes the token
      // null, and a non-string token becomes its toString text.
      val data = AnyAdapter.fromJson(reader, customScalarAdapters) as? Map<*, *>
      val viewer = data?.get("viewer") as? Map<*, *>
      val upload = viewer?.get("messagingMediaUploadToken") as? Map<*, *>
      return Data(token = upload?.get("token")?.toString())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      // The response is only ever parsed, so writing it back throws.
      throw UnsupportedOperationException("response data is only read")
    }
  }

  public companion object {
    public const val OPERATION_DOCUMENT: String =
        "query GetMessagingMediaUploadTokenQuery { viewer { messagingMediaUploadToken { token } } }"

    public const val OPERATION_NAME: String = "GetMessagingMediaUploadTokenQuery"
  }
}
