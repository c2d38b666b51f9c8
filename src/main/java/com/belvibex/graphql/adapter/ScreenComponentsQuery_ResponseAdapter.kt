/*
 * Converts the JSON response of ScreenComponentsQuery to and from its Kotlin model classes, with
 * one adapter object per selection level. Parsing starts at Data, which hands the nested
 * screenComponents object to ScreenComponents. That adapter reads __typename, rewinds, and
 * re-reads the same object with whichever of OnScreenComponentsError or OnScreenComponentsOutput
 * the typename matches; State does the same for its three filter-state variants. Each fromJson
 * fills local nullable variables in a name-matching loop, builds the model at the end, and fails
 * through !! where a required field never arrived. Each toJson writes only field names and values,
 * leaving the enclosing braces to the obj() wrapper or the caller.
 */
package com.belvibex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.belvibex.graphql.ScreenComponentsQuery
import com.belvibex.graphql.type.AdvertSearchFilterStateConditionType
import com.belvibex.graphql.type.AdvertSearchFilterType
import com.belvibex.graphql.type.ComponentType
import com.belvibex.graphql.type.InputFilterMode
import com.belvibex.graphql.type.Platform
import com.belvibex.graphql.type.adapter.AdvertSearchFilterStateConditionType_ResponseAdapter
import com.belvibex.graphql.type.adapter.AdvertSearchFilterType_ResponseAdapter
import com.belvibex.graphql.type.adapter.ComponentType_ResponseAdapter
import com.belvibex.graphql.type.adapter.InputFilterMode_ResponseAdapter
import com.belvibex.graphql.type.adapter.Platform_ResponseAdapter

/**
 * Holds no state of its own; every nested adapter is a stateless singleton, so one instance serves
 * every parse and every write.
 */
object ScreenComponentsQuery_ResponseAdapter {
  object Data: Adapter<ScreenComponentsQuery.Data> {
    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * below: 0 is screenComponents.
     */
    val RESPONSE_NAMES: List<String> = listOf("screenComponents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.Data {
      var _screenComponents: ScreenComponentsQuery.ScreenComponents? = null

      // Reads names until selectName yields an index with no branch, and any result other than 0
      // ends the loop. A field that never appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object so ScreenComponents can rewind over it.
          // nullable() turns a JSON null into a null screenComponents instead of an error.
          0 -> _screenComponents = ScreenComponents.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // screenComponents is nullable, so a response without the field still yields a Data with a
      // null value.
      return ScreenComponentsQuery.Data(
        screenComponents = _screenComponents
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.Data
    ) {
      // Writes only the field, not the enclosing braces; the caller opens and closes the object
      // around this adapter.
      writer.name("screenComponents")
      // Uses the same obj(true).nullable() chain as fromJson, so reading and writing go through
      // the same wrapping.
      ScreenComponents.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.screenComponents)
    }
  }

  /**
   * Reads an object whose concrete type is known only from __typename. It keeps the typename
   * together with at most one non-null branch model.
   */
  object ScreenComponents: Adapter<ScreenComponentsQuery.ScreenComponents> {
    /**
     * Only __typename is matched on the first pass; the branch fields are read on a second pass
     * after rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.ScreenComponents {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message, because without it no
      // branch can be chosen.
      check(__typename != null) {
        "__typename was not found"
      }
      // possibleTypes checks the typename against the single listed type name, evaluated with the
      // query variables from the adapter context. For example, __typename ScreenComponentsError
      // fills this branch and leaves the output branch null.
      val _onScreenComponentsError: ScreenComponentsQuery.OnScreenComponentsError?

      if (possibleTypes("ScreenComponentsError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // rewind returns the reader to the start of the buffered object, which works only because
        // Data wrapped this adapter with obj(true). Without it the branch adapter would start past
        // the fields already consumed.
        reader.rewind()
        _onScreenComponentsError = OnScreenComponentsError.fromJson(reader, customScalarAdapters)
      } else {
        _onScreenComponentsError = null
      }

      // Checked independently of the error branch. One typename cannot equal both names, so at
      // most one of the two branch fields ends up non-null.
      val _onScreenComponentsOutput: ScreenComponentsQuery.OnScreenComponentsOutput?

      if (possibleTypes("ScreenComponentsOutput").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onScreenComponentsOutput = OnScreenComponentsOutput.fromJson(reader, customScalarAdapters)
      } else {
        _onScreenComponentsOutput = null
      }

      // A typename matching neither name still yields an object with both branches null, so
      // callers must handle that third case as well.
      return ScreenComponentsQuery.ScreenComponents(
        __typename = __typename,
        onScreenComponentsError = _onScreenComponentsError,
        onScreenComponentsOutput = _onScreenComponentsOutput
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.ScreenComponents
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Branch fields are written flat into the same object after __typename, mirroring how
      // fromJson read them from that one object. A null branch writes nothing.
      value.onScreenComponentsError?.let {
        OnScreenComponentsError.toJson(writer, customScalarAdapters, it)
      }

      value.onScreenComponentsOutput?.let {
        OnScreenComponentsOutput.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Reads the error branch. Its only field, message, is nullable, so an object without it yields
   * an error with a null message.
   */
  object OnScreenComponentsError: Adapter<ScreenComponentsQuery.OnScreenComponentsError> {
    val RESPONSE_NAMES: List<String> = listOf("message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.OnScreenComponentsError {
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScreenComponentsQuery.OnScreenComponentsError(
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.OnScreenComponentsError
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Reads the success branch. All five fields are required, and any one left unset throws
   * NullPointerException at the !! in the constructor call.
   */
  object OnScreenComponentsOutput: Adapter<ScreenComponentsQuery.OnScreenComponentsOutput> {
    /**
     * Indices 0 to 4 map to screen, platform, categoryID, components and states in that order.
     * Reordering this list without reordering the when branches would store values in the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("screen", "platform", "categoryID", "components",
        "states")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.OnScreenComponentsOutput {
      var _screen: String? = null
      var _platform: Platform? = null
      var _categoryID: String? = null
      var _components: List<ScreenComponentsQuery.Component?>? = null
      var _states: List<ScreenComponentsQuery.State>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _screen = StringAdapter.fromJson(reader, customScalarAdapters)
          // Platform is an enum decoded by its own adapter. No nullable() wrapper is applied and
          // the constructor uses !!, so the value is required.
          1 -> _platform = Platform_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _categoryID = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself must be present, but each element may be null because nullable() sits
          // inside list(). For example, [null, {...}] parses to a two-element list of null and one
          // Component.
          3 -> _components =
              Component.obj().nullable().list().fromJson(reader,
              customScalarAdapters)
          // Uses obj(true) because State rewinds to read its branch fields. There is no nullable()
          // wrapper, so each entry is expected to be an object.
          4 -> _states = State.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Required fields are asserted here rather than while reading, so a missing one surfaces
      // only after the whole object has been consumed.
      return ScreenComponentsQuery.OnScreenComponentsOutput(
        screen = _screen!!,
        platform = _platform!!,
        categoryID = _categoryID!!,
        components = _components!!,
        states = _states!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.OnScreenComponentsOutput
    ) {
      writer.name("screen")
      StringAdapter.toJson(writer, customScalarAdapters, value.screen)

      writer.name("platform")
      Platform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)

      writer.name("categoryID")
      StringAdapter.toJson(writer, customScalarAdapters, value.categoryID)

      writer.name("components")
      // Keeps the same wrapper order as fromJson, with nullable() inside list(), so null elements
      // are written as JSON nulls inside the array.
      Component.obj().nullable().list().toJson(writer, customScalarAdapters, value.components)

      writer.name("states")
      State.obj(true).list().toJson(writer, customScalarAdapters, value.states)
    }
  }

  /**
   * Reads one screen component. Only type is required; every other field may be absent or null.
   */
  object Component: Adapter<ScreenComponentsQuery.Component> {
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "parentID", "name", "description", "tag",
        "displayConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.Component {
      var _id: String? = null
      var _type: ComponentType? = null
      var _parentID: String? = null
      var _name: String? = null
      var _description: String? = null
      var _tag: String? = null
      var _displayConfig: ScreenComponentsQuery.DisplayConfig? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // ComponentType has no nullable() wrapper and is asserted with !!, so a component
          // without a type aborts parsing of the enclosing response.
          1 -> _type = ComponentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> _parentID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _tag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Uses plain obj() because DisplayConfig never rewinds, so no buffering is needed.
          6 -> _displayConfig = DisplayConfig.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ScreenComponentsQuery.Component(
        id = _id,
        type = _type!!,
        parentID = _parentID,
        name = _name,
        description = _description,
        tag = _tag,
        displayConfig = _displayConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.Component
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      ComponentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("parentID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentID)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("tag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tag)

      writer.name("displayConfig")
      DisplayConfig.obj().nullable().toJson(writer, customScalarAdapters, value.displayConfig)
    }
  }

  /**
   * All four fields are optional, so an empty object gives a DisplayConfig with every property
   * null.
   */
  object DisplayConfig: Adapter<ScreenComponentsQuery.DisplayConfig> {
    val RESPONSE_NAMES: List<String> = listOf("hasMultiple", "renderAs", "suffix", "inputMode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.DisplayConfig {
      var _hasMultiple: Boolean? = null
      var _renderAs: AdvertSearchFilterType? = null
      var _suffix: String? = null
      var _inputMode: InputFilterMode? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasMultiple = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The enum adapter returns a non-null type, so null support comes from the nullable()
          // wrapper. The scalar fields use NullableBooleanAdapter and NullableStringAdapter
          // directly instead.
          1 -> _renderAs = AdvertSearchFilterType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _suffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _inputMode = InputFilterMode_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ScreenComponentsQuery.DisplayConfig(
        hasMultiple = _hasMultiple,
        renderAs = _renderAs,
        suffix = _suffix,
        inputMode = _inputMode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.DisplayConfig
    ) {
      writer.name("hasMultiple")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasMultiple)

      writer.name("renderAs")
      AdvertSearchFilterType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.renderAs)

      writer.name("suffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.suffix)

      writer.name("inputMode")
      InputFilterMode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.inputMode)
    }
  }

  /**
   * Reads one filter state: the shared fields filterId and conditions, plus at most one of three
   * branch models chosen by __typename. It uses the same read, rewind and re-read steps as
   * ScreenComponents.
   */
  object State: Adapter<ScreenComponentsQuery.State> {
    /**
     * filterId and conditions are read on the first pass along with __typename, so they are filled
     * whichever branch applies.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "filterId", "conditions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.State {
      var __typename: String? = null
      var _filterId: String? = null
      var _conditions: List<ScreenComponentsQuery.Condition>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _filterId = StringAdapter.fromJson(reader, customScalarAdapters)
          // Condition is the shared-field type and carries a value field; the branches use
          // Condition1 and Condition2, which do not.
          2 -> _conditions = Condition.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // Example: __typename DisabledFilterState makes only the second check true, so only
      // onDisabledFilterState is filled and the other two stay null.
      val _onOpenForInputOnDemandFilterState: ScreenComponentsQuery.OnOpenForInputOnDemandFilterState?

      if (possibleTypes("OpenForInputOnDemandFilterState").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // rewind relies on the obj(true) wrapping that OnScreenComponentsOutput applies to each
        // states element.
        reader.rewind()
        _onOpenForInputOnDemandFilterState =
            OnOpenForInputOnDemandFilterState.fromJson(reader, customScalarAdapters)
      } else {
        _onOpenForInputOnDemandFilterState = null
      }

      val _onDisabledFilterState: ScreenComponentsQuery.OnDisabledFilterState?

      if (possibleTypes("DisabledFilterState").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onDisabledFilterState = OnDisabledFilterState.fromJson(reader, customScalarAdapters)
      } else {
        _onDisabledFilterState = null
      }

      val _onOpenForInputFilterState: ScreenComponentsQuery.OnOpenForInputFilterState?

      if (possibleTypes("OpenForInputFilterState").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onOpenForInputFilterState = OnOpenForInputFilterState.fromJson(reader, customScalarAdapters)
      } else {
        _onOpenForInputFilterState = null
      }

      // Shared fields are asserted only here, after every matching branch has already been parsed.
      return ScreenComponentsQuery.State(
        __typename = __typename,
        filterId = _filterId!!,
        conditions = _conditions!!,
        onOpenForInputOnDemandFilterState = _onOpenForInputOnDemandFilterState,
        onDisabledFilterState = _onDisabledFilterState,
        onOpenForInputFilterState = _onOpenForInputFilterState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.State
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("filterId")
      StringAdapter.toJson(writer, customScalarAdapters, value.filterId)

      writer.name("conditions")
      Condition.obj().list().toJson(writer, customScalarAdapters, value.conditions)

      // Branch fields follow the shared ones inside the same object; absent branches write
      // nothing.
      value.onOpenForInputOnDemandFilterState?.let {
        OnOpenForInputOnDemandFilterState.toJson(writer, customScalarAdapters, it)
      }

      value.onDisabledFilterState?.let {
        OnDisabledFilterState.toJson(writer, customScalarAdapters, it)
      }

      value.onOpenForInputFilterState?.let {
        OnOpenForInputFilterState.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Reads the on-demand branch: filterId and a list of Condition1 entries, both asserted with !!.
   */
  object OnOpenForInputOnDemandFilterState: Adapter<ScreenComponentsQuery.OnOpenForInputOnDemandFilterState> {
    val RESPONSE_NAMES: List<String> = listOf("filterId", "conditions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.OnOpenForInputOnDemandFilterState {
      var _filterId: String? = null
      var _conditions: List<ScreenComponentsQuery.Condition1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _filterId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _conditions = Condition1.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ScreenComponentsQuery.OnOpenForInputOnDemandFilterState(
        filterId = _filterId!!,
        conditions = _conditions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.OnOpenForInputOnDemandFilterState
    ) {
      writer.name("filterId")
      StringAdapter.toJson(writer, customScalarAdapters, value.filterId)

      writer.name("conditions")
      Condition1.obj().list().toJson(writer, customScalarAdapters, value.conditions)
    }
  }

  /**
   * Only filterId is required. A missing or null type stays null because its enum adapter is
   * wrapped with nullable().
   */
  object Condition1: Adapter<ScreenComponentsQuery.Condition1> {
    val RESPONSE_NAMES: List<String> = listOf("type", "filterId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.Condition1 {
      var _type: AdvertSearchFilterStateConditionType? = null
      var _filterId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = AdvertSearchFilterStateConditionType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _filterId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScreenComponentsQuery.Condition1(
        type = _type,
        filterId = _filterId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.Condition1
    ) {
      writer.name("type")
      AdvertSearchFilterStateConditionType_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.type)

      writer.name("filterId")
      StringAdapter.toJson(writer, customScalarAdapters, value.filterId)
    }
  }

  /**
   * hidden uses the non-null BooleanAdapter, so unlike DisplayConfig.hasMultiple it is required; a
   * missing hidden throws at the !! below.
   */
  object OnDisabledFilterState: Adapter<ScreenComponentsQuery.OnDisabledFilterState> {
    val RESPONSE_NAMES: List<String> = listOf("hidden", "filterId", "conditions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.OnDisabledFilterState {
      var _hidden: Boolean? = null
      var _filterId: String? = null
      var _conditions: List<ScreenComponentsQuery.Condition2>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _filterId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _conditions = Condition2.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ScreenComponentsQuery.OnDisabledFilterState(
        hidden = _hidden!!,
        filterId = _filterId!!,
        conditions = _conditions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.OnDisabledFilterState
    ) {
      writer.name("hidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)

      writer.name("filterId")
      StringAdapter.toJson(writer, customScalarAdapters, value.filterId)

      writer.name("conditions")
      Condition2.obj().list().toJson(writer, customScalarAdapters, value.conditions)
    }
  }

  /**
   * Same fields and rules as Condition1, but it produces the disabled-branch model type, so the
   * two adapters are not interchangeable.
   */
  object Condition2: Adapter<ScreenComponentsQuery.Condition2> {
    val RESPONSE_NAMES: List<String> = listOf("type", "filterId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.Condition2 {
      var _type: AdvertSearchFilterStateConditionType? = null
      var _filterId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = AdvertSearchFilterStateConditionType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _filterId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScreenComponentsQuery.Condition2(
        type = _type,
        filterId = _filterId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.Condition2
    ) {
      writer.name("type")
      AdvertSearchFilterStateConditionType_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.type)

      writer.name("filterId")
      StringAdapter.toJson(writer, customScalarAdapters, value.filterId)
    }
  }

  /**
   * Both lists are required. defaultSelectedValues holds plain strings, while values holds nested
   * Value objects, each with its own list of Value1 entries.
   */
  object OnOpenForInputFilterState: Adapter<ScreenComponentsQuery.OnOpenForInputFilterState> {
    val RESPONSE_NAMES: List<String> = listOf("defaultSelectedValues", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.OnOpenForInputFilterState {
      var _defaultSelectedValues: List<String>? = null
      var _values: List<ScreenComponentsQuery.Value>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Elements are read with StringAdapter, so each entry must be a string. An empty array
          // gives an empty list, which passes the !! check; only an absent field fails.
          0 -> _defaultSelectedValues = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          1 -> _values = Value.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScreenComponentsQuery.OnOpenForInputFilterState(
        defaultSelectedValues = _defaultSelectedValues!!,
        values = _values!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.OnOpenForInputFilterState
    ) {
      writer.name("defaultSelectedValues")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.defaultSelectedValues)

      writer.name("values")
      Value.obj().list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * A wrapper object whose single required field holds the option entries; a missing values key
   * throws at the !! below.
   */
  object Value: Adapter<ScreenComponentsQuery.Value> {
    val RESPONSE_NAMES: List<String> = listOf("values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.Value {
      var _values: List<ScreenComponentsQuery.Value1>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _values = Value1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScreenComponentsQuery.Value(
        values = _values!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.Value
    ) {
      writer.name("values")
      Value1.obj().list().toJson(writer, customScalarAdapters, value.values)
    }
  }

  /**
   * id is required; name, description and counter are optional, and counter is read as a nullable
   * Int.
   */
  object Value1: Adapter<ScreenComponentsQuery.Value1> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "description", "counter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.Value1 {
      var __id: String? = null
      var _name: String? = null
      var _description: String? = null
      var _counter: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _counter = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScreenComponentsQuery.Value1(
        id = __id!!,
        name = _name,
        description = _description,
        counter = _counter
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.Value1
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("counter")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.counter)
    }
  }

  /**
   * Differs from Condition1 and Condition2 by the extra optional value field; filterId is its only
   * required field.
   */
  object Condition: Adapter<ScreenComponentsQuery.Condition> {
    val RESPONSE_NAMES: List<String> = listOf("filterId", "type", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScreenComponentsQuery.Condition {
      var _filterId: String? = null
      var _type: AdvertSearchFilterStateConditionType? = null
      var _value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Fields are matched by name, so JSON with type before filterId still fills each
          // variable. Only the list order and the branch indices must agree.
          0 -> _filterId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = AdvertSearchFilterStateConditionType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScreenComponentsQuery.Condition(
        filterId = _filterId!!,
        type = _type,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ScreenComponentsQuery.Condition
    ) {
      writer.name("filterId")
      StringAdapter.toJson(writer, customScalarAdapters, value.filterId)

      writer.name("type")
      AdvertSearchFilterStateConditionType_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.type)

      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
