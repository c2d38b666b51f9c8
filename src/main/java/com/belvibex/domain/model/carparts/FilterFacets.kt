/*
 * Jackson maps a JSON object with a "facets" key onto this tree of nested classes, and every class
 * ignores keys it does not declare. Most fields have defaults, so a missing key becomes an empty
 * string, zero, false or an empty list rather than failing. The option classes for delivery,
 * new/used and private/business extend Options, so code can read their label and selected flag
 * through one type. The only logic is the isEmpty check and the selectedCategory lookup.
 */
package com.belvibex.domain.model.carparts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class FilterFacets(@JsonProperty("facets") val facets: Facets) {

    /**
     * partsCategory and categoryPath default to empty instances, but the other four groups are
     * nullable, so a missing key leaves them null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Facets(
        @JsonProperty("parts-category") val partsCategory: PartsCategory = PartsCategory(),
        @JsonProperty("category_path") val categoryPath: CategoryPath = CategoryPath(),
        @JsonProperty("new_used") val newUsed: NewUsed?,
        @JsonProperty("delivery") val delivery: Delivery?,
        @JsonProperty("price") val price: Price?,
        @JsonProperty("private_business") val privateBusiness: PrivateBusiness?
    ) {
        /**
         * Only three of the nullable groups are checked. delivery and the two defaulted groups are
         * ignored, so a response that carries only a delivery facet still counts as empty.
         */
        fun isEmpty(): Boolean = newUsed == null && price == null && privateBusiness == null

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class CategoryPath(
            @JsonProperty("type") val type: String = "",
            @JsonProperty("label") val label: String = "",
            @JsonProperty("count") val count: Int = 0,
            @JsonProperty("name") val name: String = "",
            @JsonProperty("value") val value: Int = 0,
            @JsonProperty("options") val options: List<PrivateBusinessOptions> = emptyList()
        ) {
            /**
             * first throws NoSuchElementException when options is empty or nothing is selected.
             * When several options are selected, it returns the earliest one in list order. It is
             * recomputed on each access.
             */
            val selectedCategory: PrivateBusinessOptions get() = options.first { it.selected }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Delivery(
            val count: Int = 0,
            val label: String = "",
            val type: String = "",
            var options: List<DeliveryOptions> = emptyList()
        ) {
            /**
             * value is an Int here, while NewUsedOptions carries a String value for the same key.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            data class DeliveryOptions(
                @JsonProperty("name") val name: String = "",
                @JsonProperty("label") override val label: String = "",
                @JsonProperty("value") val value: Int = 0,
                @JsonProperty("count") val count: Int = 0,
                @JsonProperty("selected") override val selected: Boolean = false
            ) : Options(label = label, selected = selected)
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class NewUsed(
            val count: Int = 0,
            val label: String = "",
            val type: String = "",
            var options: List<NewUsedOptions> = listOf()
        ) {
            /**
             * label and selected are passed up to Options as well as overridden, so reading them
             * through the base type gives the same values.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            data class NewUsedOptions(
                @JsonProperty("name") val name: String = "",
                @JsonProperty("label") override val label: String = "",
                @JsonProperty("value") val value: String = "",
                @JsonProperty("count") val count: Int = 0,
                @JsonProperty("selected") override val selected: Boolean = false
            ) : Options(label = label, selected = selected)
        }

        /**
         * Options is open but not a data class, so a plain Options instance compares by identity.
         * The subclasses get field-based equality from their own data class declarations.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        open class Options(
            @JsonProperty("label") open val label: String = "",
            @JsonProperty("selected") open val selected: Boolean = false
        )

        /**
         * filter is a var and may be swapped after parsing. The other fields are read-only.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class PartsCategory(
            @JsonProperty("key") val key: String = "",
            @JsonProperty("label") val label: String = "",
            @JsonProperty("filter") var filter: Filter = Filter(),
            @JsonProperty("selected") val selected: Boolean = false,
            @JsonProperty("count") val count: Int = 0,
            @JsonProperty("hasChildren") val hasChildren: Boolean = false,
            @JsonProperty("branch") val branch: List<Branch> = emptyList(),
            @JsonProperty("children") val children: List<Children> = emptyList(),
            @JsonProperty("type") val type: String = "",
        ) {
            /**
             * Branch holds a label and its filter parameters.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            data class Branch(
                @JsonProperty("label") val label: String = "",
                @JsonProperty("filter") val filter: Filter = Filter()
            )

            /**
             * selected and hasChildren have no defaults, so code that constructs a Children must
             * supply both.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            data class Children(
                @JsonProperty("key") val key: String = "",
                @JsonProperty("label") val label: String = "",
                @JsonProperty("filter") val filter: Filter = Filter(),
                @JsonProperty("selected") val selected: Boolean,
                @JsonProperty("count") val count: Int = 0,
                @JsonProperty("hasChildren") val hasChildren: Boolean
            )

            /**
             * These JSON keys contain square brackets, such as "search[parts-category]". An absent
             * key leaves the value as an empty string.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            data class Filter(
                @JsonProperty("search[parts-category]") val searchPartsCategoryParameter: String = "",
                @JsonProperty("search[parts-category-parent]") val searchPartsCategoryParentParameter: String = ""
            )
        }

        /**
         * Every scalar here is a String, including count and selected, unlike the Int and Boolean
         * used for the same keys in the option classes.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class PartsType(
            @JsonProperty("children") val children: List<Children> = emptyList(),
            @JsonProperty("count") val count: String = "",
            @JsonProperty("name") val name: String = "",
            @JsonProperty("label") val label: String = "",
            @JsonProperty("type") val type: String = "",
            @JsonProperty("value") val value: String = "",
            @JsonProperty("selected") val selected: String = "",
            @JsonProperty("defaultChildValueOpen") val defaultChildValueOpen: String = ""
        ) {
            /**
             * Children contains a list of itself, so the tree can nest to any depth. An empty list
             * marks a leaf.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            data class Children(
                @JsonProperty("children") val children: List<Children> = emptyList(),
                @JsonProperty("count") val count: String = "",
                @JsonProperty("name") val name: String = "",
                @JsonProperty("label") val label: String = "",
                @JsonProperty("type") val type: String = "",
                @JsonProperty("value") val value: String = "",
                @JsonProperty("selected") val selected: Boolean
            )
        }

        /**
         * The statistics min_available, max_available, mean and stddev are kept as strings, so
         * callers must parse them before doing arithmetic.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Price(
            @JsonProperty("min_available") val minAvailable: String = "",
            @JsonProperty("max_available") val maxAvailable: String = "",
            @JsonProperty("mean") val mean: String = "",
            @JsonProperty("count") val count: String = "",
            @JsonProperty("options") val options: List<PriceOptions> = emptyList(),
            @JsonProperty("label") val label: String = "",
            @JsonProperty("type") val type: String = "",
            @JsonProperty("stddev") val stddev: String = ""
        ) {
            /**
             * PriceOptions does not extend Options and has no selected flag.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            data class PriceOptions(
                @JsonProperty("label") val label: String = "",
                @JsonProperty("name") val name: String = "",
                @JsonProperty("value") val value: Int = 0
            )
        }

        /**
         * count is a String here, while each PrivateBusinessOptions count is an Int.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class PrivateBusiness(
            val count: String = "",
            val options: List<PrivateBusinessOptions> = emptyList(),
            val label: String = "",
            val type: String = ""
        )

        /**
         * This option type is shared by PrivateBusiness and CategoryPath.
         * CategoryPath.selectedCategory searches a list of it.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class PrivateBusinessOptions(
            @JsonProperty("name") val name: String = "",
            @JsonProperty("label") override val label: String = "",
            @JsonProperty("value") val value: String = "",
            @JsonProperty("count") val count: Int = 0,
            @JsonProperty("selected") override val selected: Boolean = false
        ) : Options(label = label, selected = selected)
    }
}
