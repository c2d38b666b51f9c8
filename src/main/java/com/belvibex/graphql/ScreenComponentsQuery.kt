/*
 * Describes a GraphQL read of the components and filter states for one category, screen and
 * platform, for an Apollo Kotlin client. serializeVariables() writes the three required arguments.
 * adapter() parses screenComponents, whose __typename selects either an error or an output. Each
 * output state is also typed by __typename, and at most one of its three on* properties is filled
 * per state. The same conditions field is selected both at the interface level and inside two
 * fragments, so it is parsed into separate classes with different fields.
 */
package com.belvibex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.adapter.ScreenComponentsQuery_ResponseAdapter
import com.belvibex.graphql.adapter.ScreenComponentsQuery_VariablesAdapter
import com.belvibex.graphql.selections.ScreenComponentsQuerySelections
import com.belvibex.graphql.type.AdvertSearchFilterStateConditionType
import com.belvibex.graphql.type.AdvertSearchFilterType
import com.belvibex.graphql.type.ComponentType
import com.belvibex.graphql.type.InputFilterMode
import com.belvibex.graphql.type.Platform

/**
 * All three arguments are required and non-null. platform is an enum from the schema types.
 */
public data class ScreenComponentsQuery(
  public val categoryId: String,
  public val screen: String,
  public val platform: Platform,
) : Query<ScreenComponentsQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ScreenComponentsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = ScreenComponentsQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvibex.graphql.type.Query.type
  )
  .selections(selections = ScreenComponentsQuerySelections.__root)
  .build()

  public data class Data(
    public val screenComponents: ScreenComponents?,
  ) : Query.Data

  /**
   * "ScreenComponentsError" fills onScreenComponentsError, and "ScreenComponentsOutput" fills
   * onScreenComponentsOutput. Any other type leaves both null.
   */
  public data class ScreenComponents(
    public val __typename: String,
    public val onScreenComponentsError: OnScreenComponentsError?,
    public val onScreenComponentsOutput: OnScreenComponentsOutput?,
  )

  public data class OnScreenComponentsError(
    public val message: String?,
  )

  /**
   * screen, platform and categoryID come back from the server beside the results. components may
   * contain null entries, while states is a non-null list of non-null State values.
   */
  public data class OnScreenComponentsOutput(
    public val screen: String,
    public val platform: Platform,
    public val categoryID: String,
    public val components: List<Component?>,
    public val states: List<State>,
  )

  /**
   * type is a non-null ComponentType. The other fields, including parentID and displayConfig, may
   * be null.
   */
  public data class Component(
    public val id: String?,
    public val type: ComponentType,
    public val parentID: String?,
    public val name: String?,
    public val description: String?,
    public val tag: String?,
    public val displayConfig: DisplayConfig?,
  )

  /**
   * Every field is nullable. renderAs and inputMode are schema enums.
   */
  public data class DisplayConfig(
    public val hasMultiple: Boolean?,
    public val renderAs: AdvertSearchFilterType?,
    public val suffix: String?,
    public val inputMode: InputFilterMode?,
  )

  /**
   * filterId and conditions are selected for every state, whatever its type. Each on* property is
   * filled only when __typename matches its fragment. For example, a "DisabledFilterState" gives a
   * non-null onDisabledFilterState, whose conditions lack value, alongside State.conditions, which
   * has it.
   */
  public data class State(
    public val __typename: String,
    public val filterId: String,
    public val conditions: List<Condition>,
    public val onOpenForInputOnDemandFilterState: OnOpenForInputOnDemandFilterState?,
    public val onDisabledFilterState: OnDisabledFilterState?,
    public val onOpenForInputFilterState: OnOpenForInputFilterState?,
  )

  /**
   * Repeats filterId and conditions from the fragment. Its conditions are parsed as Condition1,
   * with only type and filterId.
   */
  public data class OnOpenForInputOnDemandFilterState(
    public val filterId: String,
    public val conditions: List<Condition1>,
  )

  /**
   * Has the same fields as Condition2 but is a different class. Values of the two types are not
   * interchangeable and are never equal to each other.
   */
  public data class Condition1(
    public val type: AdvertSearchFilterStateConditionType?,
    public val filterId: String,
  )

  /**
   * hidden is a non-null Boolean here. Its conditions use Condition2 rather than Condition or
   * Condition1.
   */
  public data class OnDisabledFilterState(
    public val hidden: Boolean,
    public val filterId: String,
    public val conditions: List<Condition2>,
  )

  public data class Condition2(
    public val type: AdvertSearchFilterStateConditionType?,
    public val filterId: String,
  )

  /**
   * defaultSelectedValues is a non-null list of non-null strings. values nests twice, as in values
   * { values { ... } }, so each Value holds its own list of Value1.
   */
  public data class OnOpenForInputFilterState(
    public val defaultSelectedValues: List<String>,
    public val values: List<Value>,
  )

  public data class Value(
    public val values: List<Value1>,
  )

  /**
   * Each option has a non-null id. counter is a nullable Int, so a missing count is null and not
   * zero.
   */
  public data class Value1(
    public val id: String,
    public val name: String?,
    public val description: String?,
    public val counter: Int?,
  )

  /**
   * The interface-level condition, which is the only one that also carries a nullable value.
   */
  public data class Condition(
    public val filterId: String,
    public val type: AdvertSearchFilterStateConditionType?,
    public val value: String?,
  )

  public companion object {
    // The hash returned by id(). Apollo can send it in place of the document when persisted
    // queries are used.
    public const val OPERATION_ID: String =
        "9b47acc54e789fcd2a00b45a1ba49bb648549f39a10f00d11dfbf28ece8435c8"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     *
     * query ScreenComponentsQuery($categoryId: String!, $screen: String!, $platform: Platform!) { screenComponents(categoryId: $categoryId, screen: $screen, platform: $platform) { __typename ... on ScreenComponentsError { message } ... on ScreenComponentsOutput { screen platform categoryID components { id type parentID name description tag displayConfig { hasMultiple renderAs suffix inputMode } } states { __typename filterId conditions { filterId type value } ... on OpenForInputOnDemandFilterState { filterId conditions { type filterId } } ... on DisabledFilterState { hidden filterId conditions { type filterId } } ... on OpenForInputFilterState { defaultSelectedValues values { values { id name description counter } } } } } } }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query ScreenComponentsQuery(${'$'}categoryId: String!, ${'$'}screen: String!, ${'$'}platform: Platform!) { screenComponents(categoryId: ${'$'}categoryId, screen: ${'$'}screen, platform: ${'$'}platform) { __typename ... on ScreenComponentsError { message } ... on ScreenComponentsOutput { screen platform categoryID components { id type parentID name description tag displayConfig { hasMultiple renderAs suffix inputMode } } states { __typename filterId conditions { filterId type value } ... on OpenForInputOnDemandFilterState { filterId conditions { type filterId } } ... on DisabledFilterState { hidden filterId conditions { type filterId } } ... on OpenForInputFilterState { defaultSelectedValues values { values { id name description counter } } } } } } }"

    public const val OPERATION_NAME: String = "ScreenComponentsQuery"
  }
}
