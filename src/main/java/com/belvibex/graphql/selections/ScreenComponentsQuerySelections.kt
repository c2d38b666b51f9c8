/*
 * Maps the screen-components query, whose single root field returns either ScreenComponentsError
 * or ScreenComponentsOutput. The two are told apart by __typename and one inline fragment per
 * type. The output branch selects screen metadata, a components list with display settings, and a
 * states list. Each state is itself polymorphic: filterId and conditions are selected for every
 * state, and three fragments add fields for specific state types. Lists are declared leaf first,
 * since the object's properties initialise in order and each parent reads its children while it is
 * being built.
 */
package com.belvibex.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.AdvertSearchFilterStateConditionType
import com.belvibex.graphql.type.AdvertSearchFilterType
import com.belvibex.graphql.type.AdvertSearchFilterValue
import com.belvibex.graphql.type.AdvertSearchFilterValuesGroup
import com.belvibex.graphql.type.Component
import com.belvibex.graphql.type.ComponentDisplayConfig
import com.belvibex.graphql.type.ComponentType
import com.belvibex.graphql.type.FilterState
import com.belvibex.graphql.type.FilterStateCondition
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.InputFilterMode
import com.belvibex.graphql.type.Platform
import com.belvibex.graphql.type.ScreenComponentsResult

public object ScreenComponentsQuerySelections {
  /**
   * The error branch requests only a nullable message.
   */
  private val __onScreenComponentsError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    ).build()
  )

  /**
   * How a component is shown; every field is nullable, including the renderAs and inputMode enums.
   */
  private val __displayConfig: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasMultiple",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "renderAs",
      type = AdvertSearchFilterType.type
    ).build(),
    CompiledField.Builder(
      name = "suffix",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "inputMode",
      type = InputFilterMode.type
    ).build()
  )

  /**
   * Only type is non-null for a component; id and parentID are nullable strings.
   */
  private val __components: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = ComponentType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "parentID",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tag",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "displayConfig",
      type = ComponentDisplayConfig.type
    ).selections(__displayConfig).build()
  )

  /**
   * Conditions selected for every state type: filterId is required, while type and value may be
   * null.
   */
  private val __conditions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filterId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = AdvertSearchFilterStateConditionType.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Conditions as re-selected inside the on-demand fragment, with only type and filterId. For such
   * a state, conditions is selected twice, and GraphQL merges both selections into one response
   * field, so value is still requested.
   */
  private val __conditions2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = AdvertSearchFilterStateConditionType.type
    ).build(),
    CompiledField.Builder(
      name = "filterId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Extra fields for an OpenForInputOnDemandFilterState; filterId and conditions repeat fields
   * already selected on every state.
   */
  private val __onOpenForInputOnDemandFilterState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "filterId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "conditions",
      type = FilterStateCondition.type.notNull().list().notNull()
    ).selections(__conditions2).build()
  )

  /**
   * Same fields as __conditions2, but a separate list owned by the disabled-state fragment.
   */
  private val __conditions3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = AdvertSearchFilterStateConditionType.type
    ).build(),
    CompiledField.Builder(
      name = "filterId",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Disabled states also report a non-null hidden flag.
   */
  private val __onDisabledFilterState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hidden",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "filterId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "conditions",
      type = FilterStateCondition.type.notNull().list().notNull()
    ).selections(__conditions3).build()
  )

  /**
   * A selectable filter value: id is non-null, and counter is a nullable Int.
   */
  private val __values2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "counter",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Selection for one AdvertSearchFilterValuesGroup. Its values field is a non-null list of
   * non-null entries, each selected with __values2.
   */
  private val __values: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "values",
      type = AdvertSearchFilterValue.type.notNull().list().notNull()
    ).selections(__values2).build()
  )

  /**
   * Open states carry defaultSelectedValues, a non-null list of non-null strings, and values, a
   * non-null list of non-null groups.
   */
  private val __onOpenForInputFilterState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "defaultSelectedValues",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "values",
      type = AdvertSearchFilterValuesGroup.type.notNull().list().notNull()
    ).selections(__values).build()
  )

  /**
   * __typename decides which of the three fragments applies, and a state of any other type gets
   * only filterId and conditions. For example, typename DisabledFilterState adds hidden and
   * re-selects conditions through __conditions3.
   */
  private val __states: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "filterId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "conditions",
      type = FilterStateCondition.type.notNull().list().notNull()
    ).selections(__conditions).build(),
    CompiledFragment.Builder(
      typeCondition = "OpenForInputOnDemandFilterState",
      possibleTypes = listOf("OpenForInputOnDemandFilterState")
    ).selections(__onOpenForInputOnDemandFilterState).build(),
    CompiledFragment.Builder(
      typeCondition = "DisabledFilterState",
      possibleTypes = listOf("DisabledFilterState")
    ).selections(__onDisabledFilterState).build(),
    CompiledFragment.Builder(
      typeCondition = "OpenForInputFilterState",
      possibleTypes = listOf("OpenForInputFilterState")
    ).selections(__onOpenForInputFilterState).build()
  )

  /**
   * components is a non-null list whose elements may be null, while states is a non-null list of
   * non-null states. screen, platform and categoryID are all required.
   */
  private val __onScreenComponentsOutput: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "screen",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "platform",
      type = Platform.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "categoryID",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "components",
      type = Component.type.list().notNull()
    ).selections(__components).build(),
    CompiledField.Builder(
      name = "states",
      type = FilterState.type.notNull().list().notNull()
    ).selections(__states).build()
  )

  /**
   * The branch is chosen by matching __typename against each fragment's possibleTypes.
   */
  private val __screenComponents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ScreenComponentsError",
      possibleTypes = listOf("ScreenComponentsError")
    ).selections(__onScreenComponentsError).build(),
    CompiledFragment.Builder(
      typeCondition = "ScreenComponentsOutput",
      possibleTypes = listOf("ScreenComponentsOutput")
    ).selections(__onScreenComponentsOutput).build()
  )

  /**
   * The only public entry: the nullable screenComponents field carries the whole tree above.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "screenComponents",
      type = ScreenComponentsResult.type
    ).selections(__screenComponents).build()
  )
}
