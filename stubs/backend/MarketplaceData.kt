// Stand-in for the marketplace backend: the in-memory data the stand-in server answers from
// (categories, regions and cities, filters, ads, one user, conversations), read from a JSON text.
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

class MarketplaceData(json: String) {

    val root: JsonNode = ObjectMapper().readTree(json)

    val categories: List<JsonNode> = root.path("categories").toList()
    val regions: List<JsonNode> = root.path("regions").toList()
    val filters: List<JsonNode> = root.path("filters").toList()
    /** Posting an ad adds it (MarketplaceBackend.postAd), so results and my ads list it. */
    val ads: MutableList<JsonNode> = java.util.concurrent.CopyOnWriteArrayList(root.path("ads").toList())
    val sellers: List<JsonNode> = root.path("sellers").toList()
    /** Sending a first message adds a conversation, deleting removes one. */
    val conversations: MutableList<JsonNode> = java.util.Collections.synchronizedList(root.path("conversations").toMutableList())
    val user: JsonNode = root.path("user")

    val userId: Int get() = user.path("id").asInt()

    /** State changed by requests: sign-out, registered push tokens, tracked events, counted statistics, app feedback. */
    @Volatile
    var signedIn: Boolean = user.path("signed_in").asBoolean(true)
    val pushTokens: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    val trackedEvents: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    val stats: MutableMap<String, Int> = java.util.concurrent.ConcurrentHashMap()
    val feedback: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(mutableListOf())
    /** The A/B API's definitions: flags that are on, tests by name to variant, ids of the active surveys; tests change them. */
    val abFlags: MutableList<String> = java.util.Collections.synchronizedList(root.path("ab_testing").path("flags").map { it.asText() }.toMutableList())
    val abTests: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap(root.path("ab_testing").path("tests").fields().asSequence().associate { it.key to it.value.asText() })
    val activeSurveys: MutableList<String> = java.util.Collections.synchronizedList(root.path("ab_testing").path("active_surveys").map { it.asText() }.toMutableList())

    /** The category without a code: the whole site, served first in the category tree (the app reads the cars second). */
    val wholeSiteId: String? = categories.firstOrNull { !it.has("code") }?.path("id")?.asText()

    fun category(id: String?): JsonNode? = categories.firstOrNull { it.path("id").asText() == id }

    fun childCategories(id: String?): List<JsonNode> =
        categories.filter { it.path("parent_id").asText(null) == id }

    /** The category and all categories below it. */
    fun categorySubtree(id: String): Set<String> =
        if (id == wholeSiteId) categories.map { it.path("id").asText() }.toSet()
        else setOf(id) + childCategories(id).flatMap { categorySubtree(it.path("id").asText()) }

    /** The category and the categories above it. */
    fun categoryPath(id: String): List<String> {
        val parent = category(id)?.path("parent_id")?.asText(null) ?: return listOf(id)
        return listOf(id) + categoryPath(parent)
    }

    fun filtersOf(categoryId: String): List<JsonNode> {
        val path = categoryPath(categoryId)
        return filters.filter { filter -> filter.path("categories").any { it.asText() in path } }
    }

    fun filter(id: String): JsonNode? = filters.firstOrNull { it.path("id").asText() == id }

    /** The choices of an enum filter; a child filter's choices are those of the given parent value, or all. */
    fun choices(filter: JsonNode, parentValue: String? = null): List<JsonNode> =
        if (filter.has("values_by_parent")) {
            val byParent = filter.path("values_by_parent")
            if (parentValue != null) byParent.path(parentValue).toList()
            else byParent.fields().asSequence().flatMap { it.value.toList().asSequence() }.toList()
        } else {
            filter.path("values").toList()
        }

    fun choiceName(filterId: String, key: String): String = filter(filterId)?.let { choiceName(it, key) } ?: key

    /** The name of a parameter's choice with the given key, or the key. */
    fun choiceName(filter: JsonNode, key: String): String =
        choices(filter).firstOrNull { it.path("key").asText() == key }?.path("name")?.asText() ?: key

    fun activeAds(): List<JsonNode> = ads.filter { it.path("status").asText("active") == "active" }

    fun ad(id: String?): JsonNode? = ads.firstOrNull { it.path("id").asText() == id }

    fun seller(id: Int): JsonNode? = sellers.firstOrNull { it.path("id").asInt() == id }

    fun city(id: String?): Pair<JsonNode, JsonNode>? {
        regions.forEach { region ->
            region.path("cities").forEach { city -> if (city.path("id").asText() == id) return region to city }
        }
        return null
    }

    fun cityName(id: String?): String? = city(id)?.second?.path("name")?.asText()

    fun regionName(id: String?): String? =
        regions.firstOrNull { it.path("id").asText() == id }?.path("name")?.asText()

    fun districtName(cityId: String?, districtId: String?): String? =
        city(cityId)?.second?.path("districts")?.firstOrNull { it.path("id").asText() == districtId }?.path("name")?.asText()

    /**
     * The active ads that match every criterion. A criterion is a search key with its values:
     * `category_id` (the category or one below it), `region_id`, `city_id`, `district_id`, `q` (every
     * word in the title), `filter_enum_<param>` (any of the values) and `filter_float_<param>:from`/`:to`
     * (a numeric range). Keys the data knows nothing about (order, paging) don't narrow the search.
     */
    fun search(criteria: Map<String, List<String>>): List<JsonNode> =
        activeAds().filter { ad -> criteria.all { (key, values) -> matches(ad, key, values.filter { it.isNotBlank() }) } }

    private fun matches(ad: JsonNode, key: String, values: List<String>): Boolean {
        if (values.isEmpty()) return true
        val params = ad.path("params")
        return when {
            key == "category_id" || key == "subcategory_id" ->
                values.any { it == wholeSiteId || categoryPath(ad.path("category_id").asText()).contains(it) }
            key == "region_id" || key == "city_id" || key == "district_id" -> ad.path(key).asText() in values
            // The picked place's name: a district's name keeps its ads only; a city's or region's adds nothing to their ids.
            key == "location_id" || key == "location_name" -> regions.flatMap { it.path("cities").flatMap { city -> city.path("districts") } }
                .filter { it.path("name").asText() in values }.map { it.path("id").asText() }
                .let { districts -> districts.isEmpty() || ad.path("district_id").asText() in districts }
            key == "user_id" -> ad.path("seller_id").asText() in values
            key == "q" || key == "query" -> values.all { text ->
                text.lowercase().split(" ").filter { it.isNotBlank() }.all { ad.path("title").asText().lowercase().contains(it) }
            }
            key.startsWith("filter_float_") -> {
                val name = key.removePrefix("filter_float_").substringBefore(":")
                val number = params.path(name).asText(null)?.toDoubleOrNull() ?: return false
                val bound = values.first().replace(" ", "").toDoubleOrNull() ?: return true
                when {
                    key.endsWith(":from") -> number >= bound
                    key.endsWith(":to") -> number <= bound
                    else -> number == bound
                }
            }
            key.startsWith("filter_enum_") -> params.path(key.removePrefix("filter_enum_")).asText(null) in values
            else -> true
        }
    }

    /** Search keys of the legacy `search[name]`, `search[name][0]`, `search[name:from]` query parameters. */
    fun criteriaOfQuery(url: okhttp3.HttpUrl): Map<String, List<String>> {
        val criteria = linkedMapOf<String, MutableList<String>>()
        url.queryParameterNames.filter { it.startsWith("search[") }.forEach { name ->
            val key = name.removePrefix("search[").substringBefore("]")
            criteria.getOrPut(key) { mutableListOf() }.addAll(url.queryParameterValues(name).filterNotNull())
        }
        return criteria
    }

    fun unreadMessages(): Int = conversations.sumOf { conversation ->
        conversation.path("messages").count { !it.path("read").asBoolean() && it.path("sender_id").asInt() != userId }
    }
}
