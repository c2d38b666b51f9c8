/*
 * Reads and writes the current-period query result, a chain of nested objects (viewer, billing,
 * periodGet, currentSpending) in which every level may be null. A null at any level ends the
 * chain, so deeper levels are never read and stay absent from the model. The last level is
 * polymorphic: CurrentSpending first reads __typename, then rewinds the buffered object and lets
 * the matching fragment adapter read it again. toJson mirrors the same nesting level by level.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.belvibex.graphql.CurrentPeriodQuery
import com.belvibex.graphql.fragment.CurrentSpendingImpl_ResponseAdapter
import com.belvibex.graphql.fragment.PeriodErrorImpl_ResponseAdapter

public object CurrentPeriodQuery_ResponseAdapter {
  public object Data : Adapter<CurrentPeriodQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("viewer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentPeriodQuery.Data {
      // Remains null if "viewer" is missing or JSON null, and in that case none of the deeper
      // adapters run.
      var _viewer: CurrentPeriodQuery.Viewer? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentPeriodQuery.Data(
        viewer = _viewer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentPeriodQuery.Data,
    ) {
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }
  }

  /**
   * Viewer, like Billing below, is a pass-through level that holds one nullable child object and
   * adds no fields of its own.
   */
  public object Viewer : Adapter<CurrentPeriodQuery.Viewer> {
    public val RESPONSE_NAMES: List<String> = listOf("billing")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentPeriodQuery.Viewer {
      var _billing: CurrentPeriodQuery.Billing? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _billing = Billing.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentPeriodQuery.Viewer(
        billing = _billing
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentPeriodQuery.Viewer,
    ) {
      writer.name("billing")
      Billing.obj().nullable().toJson(writer, customScalarAdapters, value.billing)
    }
  }

  public object Billing : Adapter<CurrentPeriodQuery.Billing> {
    public val RESPONSE_NAMES: List<String> = listOf("periodGet")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentPeriodQuery.Billing {
      var _periodGet: CurrentPeriodQuery.PeriodGet? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _periodGet = PeriodGet.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentPeriodQuery.Billing(
        periodGet = _periodGet
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentPeriodQuery.Billing,
    ) {
      writer.name("periodGet")
      PeriodGet.obj().nullable().toJson(writer, customScalarAdapters, value.periodGet)
    }
  }

  public object PeriodGet : Adapter<CurrentPeriodQuery.PeriodGet> {
    public val RESPONSE_NAMES: List<String> = listOf("currentSpending")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentPeriodQuery.PeriodGet {
      var _currentSpending: CurrentPeriodQuery.CurrentSpending? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole currentSpending object before CurrentSpending reads it.
          // That buffer is what CurrentSpending.fromJson relies on when it calls reader.rewind()
          // to read the same fields twice. The toJson mirror uses the same flag.
          0 -> _currentSpending = CurrentSpending.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CurrentPeriodQuery.PeriodGet(
        currentSpending = _currentSpending
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentPeriodQuery.PeriodGet,
    ) {
      writer.name("currentSpending")
      CurrentSpending.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentSpending)
    }
  }

  /**
   * Models a position that can hold more than one type. It stores the type name plus one fragment
   * slot per possible type. Because each check below names a single type, at most one slot is
   * filled.
   */
  public object CurrentSpending : Adapter<CurrentPeriodQuery.CurrentSpending> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CurrentPeriodQuery.CurrentSpending {
      var ___typename: String? = null
      // This first pass picks out only __typename. selectName passes over every other field, and
      // the fragment adapters read those fields after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the object has no __typename, because
      // choosing a fragment below depends on it.
      check(___typename != null) {
        "__typename was not found"
      }
      var _currentSpending: com.belvibex.graphql.fragment.CurrentSpending? = null
      // This is true when the __typename just read is among the listed types. For example, with
      // "PeriodError" this check fails and the second one succeeds, so the result has
      // currentSpending = null and periodError filled.
      if (possibleTypes("CurrentSpending").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // Moves the reader back to the start of the buffered object, so the fragment adapter sees
        // every field, including those skipped in the first pass.
        reader.rewind()
        _currentSpending = CurrentSpendingImpl_ResponseAdapter.CurrentSpending.fromJson(reader, customScalarAdapters)
      }
      var _periodError: com.belvibex.graphql.fragment.PeriodError? = null
      if (possibleTypes("PeriodError").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _periodError = PeriodErrorImpl_ResponseAdapter.PeriodError.fromJson(reader, customScalarAdapters)
      }

      // The !! cannot fail here, since the check above already rejected a missing type name.
      return CurrentPeriodQuery.CurrentSpending(
        __typename = ___typename!!,
        currentSpending = _currentSpending,
        periodError = _periodError
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CurrentPeriodQuery.CurrentSpending,
    ) {
      // Fragment fields are written straight into the same open object after __typename, not as
      // nested objects, which gives the flat shape the reader expects. A null fragment adds no
      // fields.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.currentSpending != null) {
        CurrentSpendingImpl_ResponseAdapter.CurrentSpending.toJson(writer, customScalarAdapters, value.currentSpending)
      }
      if (value.periodError != null) {
        PeriodErrorImpl_ResponseAdapter.PeriodError.toJson(writer, customScalarAdapters, value.periodError)
      }
    }
  }
}
