// Stand-in for the marketplace backend: a local HTTP server (okhttp3 MockWebServer) for tests and the
// start command. Its Dispatcher routes by method and path and computes every answer from the request
// and the in-memory data (MarketplaceData) read from the given JSON text.
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.util.Random
import kotlin.math.roundToLong

class MarketplaceBackend(dataJson: String, private val random: Random = Random(0)) {

    val data = MarketplaceData(dataJson)
    private val mapper = ObjectMapper()
    private val graphQl = MarketplaceGraphQl(data)
    private val server = MockWebServer()

    /** Starts the server on localhost and returns its root URL; the i2 API is under `i2/`. */
    fun start(): HttpUrl {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request)
        }
        server.start()
        graphQl.baseUrl = server.url("/").toString()
        return server.url("/")
    }

    fun shutdown() = server.shutdown()

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return status(400, "no url")
        // The i2 API and the site share the same routes here; only the prefix differs.
        val path = url.encodedPath.removePrefix("/i2").trimEnd('/').ifEmpty { "/" }
        return try {
            if (request.method == "GET" && url.queryParameter("nativeMode") == "1") {
                return deepLinkTranslation(url, path)
            }
            when (request.method to path) {
                "GET" to "/startup" -> ok(startup())
                "GET" to "/categories" -> ok(categoriesTree())
                "GET" to "/parameters" -> ok(parameters())
                "GET" to "/regions" -> regions(url)
                "GET" to "/cities" -> cities(url)
                "GET" to "/districts" -> districts(url)
                "GET" to "/locations/suggestions" -> suggestions(url)
                "GET" to "/api/v1/categories" -> ok(data.categories.filter { it.has("code") }.map { category ->
                    linkedMapOf("id" to category.text("id"), "name" to category.text("name"),
                        "label" to category.text("label"), "icon" to category.text("icon"))
                })
                "GET" to "/api/v1/filters" -> filtersAndValues(url)
                "GET" to "/ajax/ad-item/total" -> data.search(data.criteriaOfQuery(url)).size.let { total ->
                    ok(linkedMapOf("total" to total.toString(), "total_count" to total, "is_observed" to observedSearch(data.criteriaOfQuery(url))))
                }
                "GET" to "/ads" -> searchResults(url)
                "GET" to "/api/v1/search" -> searchWithSortOptions(url)
                "GET" to "/api/v1/parts/filters" -> ok(partsFacets(url))
                "GET" to "/api/v1/parts/ads" -> ok(partsResults(url))
                "GET" to "/ads/total" -> data.search(data.criteriaOfQuery(url)).size.let { total ->
                    ok(linkedMapOf("total_string" to total.toString()))
                }
                "GET" to "/quotes" -> ok(quote(url))
                "GET" to "/api/v1/ads/promoted" -> promoted(url)
                "GET" to "/api/v1/ads/offer-of-the-day" -> offerOfTheDay(url)
                "GET" to "/account/counters" -> signedIn { ok(counters()) }
                "GET" to "/account/counters/legacy" -> signedIn { ok(counters() + legacyCounters()) }
                "GET" to "/account/observed" -> signedIn { ok(observed()) }
                // The legacy saved searches: the same list the GraphQL saved searches keep, by the search's criteria
                // (its `search[...]` fields, as the results, delete and is-saved read them; not `observed=1`).
                "POST" to "/account/observed/searches" -> signedIn {
                    graphQl.saveSearch(formFields(request).filterKeys { it.startsWith("search[") }.map { (key, value) -> key.removePrefix("search[").substringBefore("]") to value })
                    ok(linkedMapOf("status" to "ok"))
                }
                "DELETE" to "/account/observed/searches" -> signedIn {
                    removeSavedSearches { observedSearch(data.criteriaOfQuery(url), it) }
                }
                "GET" to "/account/invoices" -> signedIn { ok(invoices(url)) }
                "POST" to "/statistics" -> statistics(request)
                "GET" to "/statistics/get-my-advert-statistics-query" -> signedIn { advertStatistics(url) }
                "POST" to "/statistics/get-account-time-series-query" -> signedIn { accountTimeSeries(request) }
                "GET" to "/account/statistics/calls" -> signedIn { callStatistics(url) }
                "GET" to "/account/stands" -> signedIn { ok(callTracking().path("stands").map { stand(it) }) }
                "POST" to "/api/v1/logout" -> {
                    data.signedIn = false
                    ok(linkedMapOf("status" to "ok"))
                }
                "POST" to "/h/v2" -> {
                    data.trackedEvents.addAll(request.body.readUtf8().lines().filter { it.isNotEmpty() })
                    MockResponse().setResponseCode(204)
                }
                "POST" to "/api/v1/push/token" -> {
                    val token = formFields(request)["token"].orEmpty()
                    if (token.isBlank()) status(400, "token missing")
                    else { data.pushTokens.add(token); ok(linkedMapOf("status" to "ok")) }
                }
                "POST" to "/feedback" -> {
                    data.feedback.add(formFields(request))
                    ok(linkedMapOf("status" to "ok"))
                }
                "POST" to "/account/password/remind" -> remindPassword(formFields(request))
                "GET" to "/account/password/confirm" -> ok(linkedMapOf("status" to
                    if (mails.contains(url.queryParameter("email").orEmpty() to "remind_password")) "ok" else "error"))
                "POST" to "/account/manage-via-email" -> manageViaEmail(formFields(request)["email"])
                "POST" to "/graphql" -> ok(graphQl.answer(mapper.readTree(request.body.readUtf8())))
                "POST" to "/account/ads/add" -> postAd(null, formFields(request))
                "POST" to "/account/ads/preview" -> previewAd(formFields(request))
                "POST" to "/account/photos/rotate", "POST" to "/account/photos/remove", "POST" to "/account/photos/keep" ->
                    photoAction(path.substringAfterLast('/'), formFields(request))
                "POST" to "/account/attachments" -> attachFile(request)
                "POST" to "/account/photos" -> uploadPhoto(request, url)
                "POST" to "/v1/temp-files" -> tempFile(request, url)
                "GET" to "/definitions" -> ok(abDefinitions())
                else -> if (request.method == "DELETE" && path.matches(Regex("/account/observed/searches/[^/]+"))) {
                    signedIn { removeSavedSearches { it.text("id") == path.substringAfterLast('/') } }
                } else if (request.method == "POST" && path.matches(Regex("/account/ads/[0-9]+/deactivate"))) {
                    signedIn { deactivate(path.split('/')[3], formFields(request)["reason_id"]) }
                } else if (request.method == "POST" && path.matches(Regex("/account/ad/[0-9]+/edit"))) {
                    signedIn { postAd(path.split('/')[3], formFields(request)) }
                } else if (request.method == "GET" && path.matches(Regex("/account/ad/[0-9]+/edit(&.*)?|/adding/edit/[0-9]+"))) {
                    editForm(path.split('/')[3], url)
                } else if (request.method == "GET" && path.matches(Regex("/account/ad/[0-9]+/duplicate"))) {
                    signedIn { duplicateForm(path.split('/')[3]) }
                } else if (request.method == "GET" && path.matches(Regex("/photos/[^/]+/[0-9]+\\.jpg"))) {
                    photoFile(path.split('/')[2], path.substringAfterLast('/').substringBefore('.').toInt())
                } else if (request.method == "GET" && path.matches(Regex("/account/ad/[0-9]+/confirm"))) {
                    // The confirmation e-mail's link: its alog stands for the sign-in.
                    if (url.queryParameter("alog").isNullOrEmpty()) status(401, "alog missing") else myAdAction(path.split('/')[3], "confirm")
                } else if (request.method == "POST" && path.matches(Regex("/account/ad/[0-9]+/(refresh|remove|confirm|activate)"))) {
                    signedIn { myAdAction(path.split('/')[3], path.substringAfterLast('/')) }
                } else if (request.method == "GET" && path.matches(Regex("/account/ad/[0-9]+"))) {
                    signedIn { myAd(path.split('/')[3]) }
                } else if (request.method == "GET" && path.matches(Regex("/account/ad/[0-9]+/price-regression"))) {
                    signedIn { priceRegression(path.split('/')[3]) }
                } else if (request.method == "GET" && path.matches(Regex("/account/ads/(active|waiting|archive|moderated|draft)"))) {
                    signedIn { ok(myAds(path.substringAfterLast('/'), url.queryParameter("page")?.toIntOrNull() ?: 1)) }
                } else if (path == "/account/ads/ranking" && request.method in listOf("GET", "POST")) {
                    val sort = url.queryParameter("sort") ?: formFields(request)["sort"]
                    signedIn { ok(ranking(url.queryParameterValues("ad_ids[]").filterNotNull(), sort)) }
                } else if (request.method == "GET" && path.matches(Regex("/account/stands/[0-9]+/phones"))) {
                    signedIn { standPhones(path.split('/')[3]) }
                } else if (request.method == "GET" && path.matches(Regex("/dealer/[0-9]+"))) {
                    dealer(path.substringAfterLast('/').toInt())
                } else if (request.method == "GET" && path.matches(Regex("/account/invoices/[0-9]+/pdf"))) {
                    signedIn { invoicePdf(path.split('/')[3]) }
                } else if (request.method == "GET" && path.matches(Regex("/taxonomy/parts/[0-9]+\\.json"))) {
                    // The parts taxonomy CDN: a parts category's nodes from data.json's parts_posting.
                    data.root.path("parts_posting").path("taxonomy").path(path.substringAfterLast('/').removeSuffix(".json"))
                        .takeUnless { it.isMissingNode }?.let { ok(it) } ?: status(404, "no taxonomy")
                } else if (request.method == "GET" && path.matches(Regex("/surveys/[0-9]+"))) {
                    survey(path.substringAfterLast('/'))?.let { ok(it) } ?: status(404, "no survey")
                } else if (request.method == "GET" && path.matches(Regex("/ads/[0-9]+/similar"))) {
                    // Other active ads of the same category, newest first.
                    val ad = data.ads.firstOrNull { it.text("id") == path.split('/')[2] } ?: return status(404, "no ad")
                    ok(linkedMapOf("label" to "Similar ads", "ads" to data.activeAds()
                        .filter { it.text("category_id") == ad.text("category_id") && it.text("id") != ad.text("id") }
                        .sortedByDescending { it.text("created_at") }.take(5).map { listingAd(it) }))
                } else if (request.method == "GET" && path.matches(Regex("/ads/[0-9]+"))) {
                    data.ads.firstOrNull { it.text("id") == path.substringAfterLast('/') }
                        ?.let { ok(listingAd(it)) } ?: status(404, "no ad ${path.substringAfterLast('/')}")
                } else {
                    status(404, "no route for ${request.method} ${url.encodedPath}")
                }
            }
        } catch (exception: NotSignedIn) {
            status(401, "not signed in")
        } catch (exception: Exception) {
            status(500, exception.toString())
        }
    }

    // ---- A/B API (Laquesis) ----

    private fun survey(id: String): JsonNode? = data.root.path("ab_testing").path("surveys").firstOrNull { it.path("id").asText() == id }

    /** The user's definitions: the config, the tests with their variants, the flags that are on and the active surveys' triggers. */
    private fun abDefinitions(): Map<String, Any?> = linkedMapOf(
        "config" to data.root.path("ab_testing").path("config"),
        "tests" to data.abTests.map { (name, variant) -> linkedMapOf("tN" to name, "vN" to variant, "cH" to "android") },
        "flags" to data.abFlags.toList().map { linkedMapOf("name" to it, "channel" to "android") },
        "surveys" to data.activeSurveys.toList().mapNotNull { id -> survey(id)?.let { linkedMapOf("id" to id, "t" to "0", "triggers" to it.path("triggers")) } },
    )

    // ---- deep-link translation ----

    /**
     * What a site link opened in the app points at (the app asks with the link's path under i2):
     * an ad page, a seller's ads, a category listing, the home page, the e-mail links that confirm
     * or reactivate one of the user's ads (`myaccount/confirm|activateremovedad/{id}?alog=`) and a
     * payment (`payment/multipay/...`, paid on its site page); other paths are unknown (404).
     */
    private fun deepLinkTranslation(url: HttpUrl, path: String): MockResponse {
        val root = url.resolve("/").toString()
        val segments = path.trim('/').split('/').filter { it.isNotEmpty() }
        return when {
            segments.isEmpty() -> ok(linkedMapOf("type" to "index:index", "data" to emptyMap<String, Any>()))
            segments.size == 2 && segments[0] == "ad" && data.ads.any { it.text("id") == segments[1] } ->
                ok(linkedMapOf("type" to "ad:index", "data" to linkedMapOf("dataUrl" to "${root}ads/${segments[1]}")))
            segments.size == 2 && segments[0] == "user" && data.seller(segments[1].toIntOrNull() ?: 0) != null ->
                ok(linkedMapOf("type" to "ads:user", "data" to linkedMapOf("user_id" to segments[1])))
            segments.size == 3 && segments[0] == "myaccount" && segments[1] in listOf("confirm", "activateremovedad") &&
                data.ads.any { it.text("id") == segments[2] } ->
                ok(linkedMapOf("type" to "myaccount:${segments[1]}", "data" to linkedMapOf("ad_id" to segments[2], "alog" to url.queryParameter("alog"))))
            segments.size >= 2 && segments[0] == "payment" && segments[1] == "multipay" -> {
                val page = url.newBuilder().encodedPath("/" + segments.joinToString("/") + "/")
                    .removeAllQueryParameters("version").removeAllQueryParameters("token")
                    .removeAllQueryParameters("nativeMode").removeAllQueryParameters("app_android").build()
                ok(linkedMapOf("type" to "payment:multipay", "data" to linkedMapOf("url" to page.toString(), "alog" to url.queryParameter("alog"))))
            }
            segments.size == 1 && data.categories.any { it.text("code") == segments[0] } -> {
                val category = data.categories.first { it.text("code") == segments[0] }
                ok(linkedMapOf("type" to "ads:index", "data" to linkedMapOf("category_id" to category.text("id"))))
            }
            else -> status(404, "no page at $path")
        }
    }

    // ---- i2 startup data ----

    private fun startup() = linkedMapOf(
        "version" to data.root.path("version"),
        "user_id" to if (data.signedIn) data.userId.toString() else null,
        "is_dealer" to (data.signedIn && data.user.path("is_dealer").asBoolean()),
        "configuration" to data.root.path("configuration"),
    )

    private fun categoriesTree() = linkedMapOf(
        "status" to "ok",
        "version" to data.root.path("version").path("categoryTree").asText(),
        "categories" to data.childCategories(null).map { categoryNode(it) },
    )

    private fun categoryNode(category: JsonNode): Map<String, Any?> {
        val id = category.text("id")
        val subtree = data.categorySubtree(id)
        return linkedMapOf(
            "id" to id,
            "code" to category.path("code").textOrNull(),
            "url" to "/${category.text("code")}/",
            "name" to category.text("name"),
            "name_en" to category.text("name"),
            "adding_name" to category.text("name"),
            "img" to category.text("icon"),
            "view" to "list",
            "ads_label" to category.text("label"),
            "max_photos" to category.path("max_photos").asInt(8),
            "children" to data.childCategories(id).map { categoryNode(it) },
            "total" to data.activeAds().count { it.text("category_id") in subtree },
            "has_free_text_search" to true,
            "search_category" to true,
            "adding_category" to category.has("code"),
        )
    }

    private fun parameters(): Map<String, Any?> {
        // Posting-only parameters (the parts form, the posting form's own) join the filters; one that is a filter adds its choices.
        val posting = postingParameters()
        val filters = data.filters + posting.filter { data.filter(it.text("id")) == null }
        val enumFilters = (data.filters + posting).filter { it.has("values") || it.has("values_by_parent") }
        return linkedMapOf(
            "version" to data.root.path("version").path("parameters").asInt(),
            "currencies" to data.root.path("currencies"),
            "parameters" to filters.mapIndexed { index, filter ->
                linkedMapOf(
                    "parameter" to linkedMapOf(
                        "id" to (index + 1).toString(),
                        "key" to filter.text("id"),
                        "name" to filter.text("id"),
                        // The i2 parameter types name a multiple choice "checkboxes" (ParameterField.TYPE_MULTICHOICE); a range
                        // without choices is a number typed in ("input", its ranges told by has_ranges).
                        "type" to filter.text("display_type").let {
                            if (it == "multi_select") "checkboxes" else if (it == "range" && enumFilters.none { choices -> choices.text("id") == filter.text("id") }) "input" else it
                        },
                        "label" to filter.text("label"),
                        "url_key" to filter.text("search_key"),
                        "post_key" to filter.text("id"),
                        "parent_id" to filter.path("parent").textOrNull(),
                        "parent_code" to filter.path("parent").textOrNull()?.let { listOf(it) },
                        "order_search" to (index + 1).toFloat(),
                        "is_numeric" to filter.path("is_numeric").asBoolean(),
                        "is_multiselect" to (filter.text("display_type") == "multi_select"),
                        "has_ranges" to (filter.text("display_type") == "range"),
                        "has_searching_form" to true,
                        "has_adding_form" to true,
                        "quotation_key" to filter.path("quotation_key").textOrNull(),
                        "is_in_quotation_form" to filter.has("quotation_key"),
                        "validators" to if (filter.path("required").asBoolean()) mapOf("required" to "1") else null,
                    ),
                    "categories" to filter.path("categories"),
                )
            },
            "values" to enumFilters.map { filter ->
                val choices = data.choices(filter)
                val valueValues = linkedMapOf<String, Any?>(
                    "keys" to choices.map { it.text("key") },
                    "vals" to choices.associate { it.text("key") to it.text("name") },
                )
                // The parents of each value stand beside the values, where Search reads them.
                val value = linkedMapOf<String, Any?>("keys" to listOf(filter.text("id")), "categories" to filter.path("categories"), "values" to valueValues)
                if (filter.has("values_by_parent")) {
                    value["forParents"] = filter.path("values_by_parent").fields().asSequence()
                        .flatMap { (parent, list) -> list.map { it.text("key") to parent }.asSequence() }
                        .groupBy({ it.first }, { it.second })
                }
                value
            },
        )
    }

    // ---- locations ----

    private fun regions(url: HttpUrl): MockResponse {
        val countryId = url.queryParameter("country_id") ?: return status(400, "country_id missing")
        return ok(linkedMapOf("regions" to data.regions.filter { it.text("country_id") == countryId }.map {
            location(it.text("id"), it.text("name"), "")
        }))
    }

    private fun cities(url: HttpUrl): MockResponse {
        val region = data.regions.firstOrNull { it.text("id") == url.queryParameter("region_id") }
            ?: return status(404, "unknown region")
        return ok(linkedMapOf(
            "region" to location(region.text("id"), region.text("name"), ""),
            "cities" to region.path("cities").map { location(it.text("id"), it.text("name"), region.text("name")) },
        ))
    }

    private fun districts(url: HttpUrl): MockResponse {
        val (region, city) = data.city(url.queryParameter("city_id")) ?: return status(404, "unknown city")
        return ok(linkedMapOf(
            "city" to location(city.text("id"), city.text("name"), region.text("name")),
            "districts" to city.path("districts").map { location(it.text("id"), it.text("name"), city.text("name")) },
        ))
    }

    /** Cities whose name starts with the typed text (then regions), or the cities nearest a position. */
    private fun suggestions(url: HttpUrl): MockResponse {
        val cities = data.regions.flatMap { region -> region.path("cities").map { region to it } }
        val query = url.queryParameter("query")
        if (query != null) {
            val typed = query.trim().lowercase()
            val matchingCities = cities.filter { (_, city) -> city.text("name").lowercase().startsWith(typed) }
                .map { (region, city) -> suggestion(city.text("id"), city.text("name"), region) }
            val matchingRegions = data.regions.filter { it.text("name").lowercase().startsWith(typed) }
                .map { suggestion(it.text("id"), it.text("name"), it, detail = "") }
            return ok(matchingCities + matchingRegions)
        }
        val latitude = url.queryParameter("latitude")?.toDoubleOrNull()
        val longitude = url.queryParameter("longitude")?.toDoubleOrNull()
        if (latitude == null || longitude == null) return status(400, "query or position missing")
        return ok(cities.sortedBy { (_, city) ->
            val dLat = city.path("lat").asDouble() - latitude
            val dLon = city.path("lon").asDouble() - longitude
            dLat * dLat + dLon * dLon
        }.take(3).map { (region, city) -> suggestion(city.text("id"), city.text("name"), region) })
    }

    /** A suggested place also names the id of its region. */
    private fun suggestion(id: String, name: String, region: JsonNode, detail: String = region.text("name")) =
        location(id, name, detail).apply { put("region_id", region.text("id")) }

    private fun location(id: String, name: String, detail: String) = linkedMapOf("id" to id, "name" to name, "detail" to detail)

    // ---- search filters ----

    private fun filtersAndValues(url: HttpUrl): MockResponse {
        val categoryId = url.queryParameter("categoryId") ?: return status(400, "categoryId missing")
        if (data.category(categoryId) == null) return status(404, "unknown category")
        val filters = data.filtersOf(categoryId)
        val ids = filters.map { it.text("id") }.toSet()
        val parentOf = { filter: JsonNode -> linkedMapOf("id" to filter.text("id"), "type" to filter.text("display_type")) }
        val values = linkedMapOf<String, Any?>()
        filters.forEach { filter ->
            val id = filter.text("id")
            fun group(choices: List<JsonNode>) = listOf(linkedMapOf("group_label" to "", "group_values" to choices.map {
                linkedMapOf("value_key" to it.text("key"), "search_key" to filter.text("search_key"), "name" to it.text("name"))
            }))
            when {
                filter.has("values_by_parent") -> filter.path("values_by_parent").fields().forEach { (parentKey, choices) ->
                    values["$id:${filter.text("parent")}:$parentKey"] = group(choices.toList())
                }
                filter.has("values") -> values[id] = group(filter.path("values").toList())
            }
        }
        return ok(linkedMapOf(
            "relevant_parents" to filters.filter { it.path("relevant").asBoolean() && !it.has("parent") }.map(parentOf),
            "filters" to filters.associate { filter ->
                filter.text("id") to linkedMapOf(
                    "id" to filter.text("id"),
                    "label" to filter.text("label"),
                    "preSelected" to null,
                    "display_type" to filter.text("display_type"),
                    "key" to filter.text("id"),
                    "search_key" to filter.text("search_key"),
                    "children" to filter.path("children").map { it.asText() }.filter { it in ids }
                        .mapNotNull { data.filter(it) }.map(parentOf),
                    "is_numeric" to filter.path("is_numeric").asBoolean(),
                )
            },
            "values" to values,
            "filter_groups" to emptyMap<String, Any>(),
            "advanced_search" to filters.filter { it.path("advanced").asBoolean() }.map(parentOf),
        ))
    }

    // ---- ads ----

    /** One page of the legacy listing: the ads matching the `search[...]` criteria, newest first. */
    /**
     * A price quote for the cars of a make (and model) within the mileage range: the average price,
     * the monthly mean prices (newest first, with the change from the oldest month) and the
     * price of each ad against its mileage with the least-squares line through them.
     */
    private fun quote(url: HttpUrl): Map<String, Any?> {
        fun param(name: String) = url.queryParameter("filters[param_$name]")?.takeIf { it.isNotBlank() }
        val make = param("make") ?: return linkedMapOf("errors" to linkedMapOf("param_make" to "Choose a make"))
        val model = param("model")
        val from = param("mileage:from")?.toDoubleOrNull() ?: 0.0
        val to = param("mileage:to")?.toDoubleOrNull() ?: Double.MAX_VALUE
        val ads = data.search(mapOf("category_id" to listOf("29"))).filter { ad ->
            val params = ad.path("params")
            val mileage = params.path("mileage").asText().toDoubleOrNull() ?: -1.0
            params.text("make") == make && (model == null || params.text("model") == model) && mileage in from..to
        }
        val currency = ads.firstOrNull()?.text("currency") ?: "PLN"
        fun price(ad: JsonNode) = ad.path("params").path("price").asText().toDouble()
        fun mileage(ad: JsonNode) = ad.path("params").path("mileage").asText().toDouble()
        val history = ads.groupBy { it.text("created_at").take(7) }.toSortedMap(compareByDescending { it })
            .map { (month, monthAds) -> linkedMapOf("label" to month, "mean" to monthAds.map(::price).average()) }
        val xs = ads.map(::mileage)
        val ys = ads.map(::price)
        val regression = if (xs.distinct().size < 2) null else {
            val mx = xs.average()
            val my = ys.average()
            val slope = xs.indices.sumOf { (xs[it] - mx) * (ys[it] - my) } / xs.sumOf { (it - mx) * (it - mx) }
            linkedMapOf("slope" to slope, "y_intercept" to my - slope * mx)
        }
        return linkedMapOf(
            "currency" to currency,
            "message" to if (ads.isEmpty()) "No ads of this car" else null,
            "average_price" to ys.takeIf { it.isNotEmpty() }?.let {
                linkedMapOf("title" to "${it.average().roundToLong()} $currency", "description" to "Average price of ${it.size} ads")
            },
            "percentage_diff" to if (history.size < 2) 0.0 else {
                val newest = history.first()["mean"] as Double
                val oldest = history.last()["mean"] as Double
                Math.round((newest - oldest) / oldest * 1000) / 10.0
            },
            "price_history" to linkedMapOf("title" to "Price history", "results" to history),
            "price_mileage" to linkedMapOf(
                "title" to "Price and mileage",
                "description" to "${ads.size} ads",
                "message" to if (regression == null) "Too few ads to compare mileage" else null,
                "results" to linkedMapOf(
                    "linear_regression" to regression,
                    "points" to ads.map { linkedMapOf("x" to mileage(it), "y" to price(it), "ad_id" to it.text("id").toLong()) },
                ),
            ),
        )
    }

    private fun searchResults(url: HttpUrl): MockResponse = ok(searchPage(url, compareByDescending { it.text("created_at") }))

    /** Search results with the sort options of the listing; `search[order]` picks one of them. */
    private fun searchWithSortOptions(url: HttpUrl): MockResponse {
        val order = url.queryParameter("search[order]") ?: SORT_OPTIONS.first()[0]
        val (field, direction) = order.split(":").let { it[0] to it.getOrNull(1) }
        if (SORT_OPTIONS.none { it[0] == order }) return status(400, "unknown order $order")
        val key: (JsonNode) -> Comparable<*>? = if (field == "created_at") { ad -> ad.text("created_at") }
            else if (field == "score") { _ -> 0 } // relevance: the data's own order
            else { ad -> ad.path("params").text(field.removePrefix("filter_float_")).toDoubleOrNull() }
        val comparator = if (direction == "asc") compareBy(key) else compareBy(key).reversed()
        return ok(linkedMapOf(
            "search_result" to searchPage(url, comparator),
            "sort_options" to SORT_OPTIONS.map { (searchKey, label) -> linkedMapOf("search_key" to searchKey, "label" to label) },
        ))
    }

    /**
     * Whether the saved search (by default any of the signed-in user's) holds exactly these criteria; blank values,
     * the order and the place's name (which only label the search) aside.
     */
    private fun observedSearch(criteria: Map<String, List<String>>, search: JsonNode? = null): Boolean {
        fun kept(pairs: List<Pair<String, String>>) = pairs.filter { it.second.isNotBlank() && it.first !in setOf("order", "location", "location_name") }.toSet()
        val wanted = kept(criteria.flatMap { (key, values) -> values.map { key to it } })
        return data.signedIn && (search?.let { listOf(it) } ?: data.user.path("saved_searches").toList())
            .any { saved -> kept(saved.path("filters").map { it.text("name") to it.text("value") }) == wanted }
    }

    /** Removes the signed-in user's saved searches that [which] picks. */
    private fun removeSavedSearches(which: (JsonNode) -> Boolean): MockResponse {
        val searches = data.user.path("saved_searches") as? ArrayNode ?: return ok(linkedMapOf("status" to "ok"))
        synchronized(searches) { (searches.size() - 1 downTo 0).filter { which(searches[it]) }.forEach { searches.remove(it) } }
        return ok(linkedMapOf("status" to "ok"))
    }

    private fun searchPage(url: HttpUrl, order: Comparator<JsonNode>): Map<String, Any?> {
        val criteria = data.criteriaOfQuery(url)
        val ads = data.search(criteria).sortedWith(order)
        val page = url.queryParameter("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pageSize = url.queryParameter("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val hasNext = ads.size > page * pageSize
        // The search's own address: the client adds its version, app flag and token to every call.
        val search = url.newBuilder().removeAllQueryParameters("version").removeAllQueryParameters("app_android")
            .removeAllQueryParameters("token").build()
        return linkedMapOf(
            "ads" to ads.drop((page - 1) * pageSize).take(pageSize).map { listingAd(it) },
            "page" to page,
            "next_page_url" to if (hasNext) search.newBuilder().setQueryParameter("page", (page + 1).toString()).build().toString() else null,
            "total_ads" to ads.size,
            "search_url" to search.newBuilder().removeAllQueryParameters("page").build().toString(),
            "search_labels" to criteria.mapValues { it.value.joinToString(", ") },
            "mobile_labels" to emptyMap<String, String>(),
            "is_observed_search" to observedSearch(criteria),
            "criteria_changed" to false,
        )
    }

    // ---- car parts search (api/v1/parts) ----

    /**
     * The active ads of the parts categories matching the `search[...]` criteria, the query `q`, the seller type, the
     * parts category (or one below it) and the condition.
     */
    private fun partsAds(url: HttpUrl, query: String? = url.queryParameter("q")): List<JsonNode> {
        val criteria = data.criteriaOfQuery(url).let { if (query == null) it else it + ("q" to listOf(query)) }
        val parts = data.categories.filter { it.text("code") == "parts" }.map { it.text("id") }
        val sellerTypes = criteria["private_business"].orEmpty()
        val partsCategories = criteria["parts-category"].orEmpty().flatMap { partsSubtree(it) }
        val conditions = criteria["new_used"].orEmpty()
        return data.search(criteria)
            .filter { ad -> data.categoryPath(ad.text("category_id")).any { it in parts } }
            .filter { sellerTypes.isEmpty() || sellerType(it) in sellerTypes }
            .filter { partsCategories.isEmpty() || it.path("params").text("parts-category") in partsCategories }
            .filter { conditions.isEmpty() || it.path("params").text("new_used") in conditions }
    }

    private val partsCategories get() = data.root.path("parts_search").path("categories").toList()

    /** A parts category and the ones below it. */
    private fun partsSubtree(key: String): List<String> =
        listOf(key) + partsCategories.filter { it.text("parent") == key }.flatMap { partsSubtree(it.text("key")) }

    private fun sellerType(ad: JsonNode): String {
        val sellerId = ad.path("seller_id").asInt()
        val business = data.seller(sellerId)?.path("professional")?.asBoolean()
            ?: (sellerId == data.userId && data.user.path("is_dealer").asBoolean())
        return if (business) "business" else "private"
    }

    /**
     * The facets of the parts filters for the query, counted over the ads found: the parts categories to pick from
     * (`category_path`), the level of the parts category tree below the picked one (`parts-category`), the condition,
     * the price range and the seller type.
     */
    private fun partsFacets(url: HttpUrl): Map<String, Any?> {
        val ads = partsAds(url)
        val selected = url.queryParameterValues("search[private_business]")
        val prices = ads.mapNotNull { it.path("params").text("price").toDoubleOrNull() }
        val parts = data.categories.filter { it.text("code") == "parts" }
        val category = url.queryParameter("search[category_id]")
        val picked = url.queryParameter("search[parts-category]")
        fun inSubtree(key: String) = partsSubtree(key).let { keys -> ads.count { it.path("params").text("parts-category") in keys } }
        val conditions = url.queryParameterValues("search[new_used]")
        return linkedMapOf("facets" to linkedMapOf(
            "category_path" to linkedMapOf(
                "type" to "category_path", "label" to "Category", "name" to "search[category_id]", "count" to ads.size,
                "value" to (url.queryParameter("search[root_category_id]") ?: parts.first().text("id")).toInt(),
                "options" to parts.map { linkedMapOf("name" to "search[category_id]", "label" to it.text("name"), "value" to it.text("id"),
                    "count" to ads.count { ad -> it.text("id") in data.categoryPath(ad.text("category_id")) }, "selected" to (it.text("id") == category)) },
            ),
            "parts-category" to linkedMapOf(
                "key" to picked.orEmpty(), "label" to (partsCategories.firstOrNull { it.text("key") == picked }?.text("label") ?: "Part category"),
                "selected" to (picked != null), "count" to ads.size, "type" to "parts-category",
                "hasChildren" to partsCategories.any { it.text("parent") == picked.orEmpty() },
                "children" to partsCategories.filter { it.text("parent") == picked.orEmpty() }.map { node ->
                    linkedMapOf("key" to node.text("key"), "label" to node.text("label"), "selected" to false, "count" to inSubtree(node.text("key")),
                        "hasChildren" to partsCategories.any { it.text("parent") == node.text("key") },
                        "filter" to linkedMapOf("search[parts-category]" to node.text("key"), "search[parts-category-parent]" to picked.orEmpty()))
                },
            ),
            "new_used" to linkedMapOf(
                "count" to ads.size, "label" to "Condition", "type" to "new_used",
                "options" to data.root.path("parts_search").path("conditions").map { option ->
                    linkedMapOf("name" to "search[new_used]", "label" to option.text("label"), "value" to option.text("value"),
                        "count" to ads.count { it.path("params").text("new_used") == option.text("value") }, "selected" to (option.text("value") in conditions))
                },
            ),
            "price" to if (prices.isEmpty()) null else linkedMapOf(
                "min_available" to prices.min().toLong().toString(),
                "max_available" to prices.max().toLong().toString(),
                "mean" to prices.average().toLong().toString(),
                "count" to prices.size.toString(),
                "label" to "Price",
                "type" to "range",
            ),
            "private_business" to linkedMapOf(
                "count" to ads.size.toString(),
                "label" to "Seller",
                "type" to "private_business",
                "options" to listOf("private" to "Private", "business" to "Business").map { (value, label) ->
                    linkedMapOf("name" to "search[private_business]", "label" to label, "value" to value,
                        "count" to ads.count { sellerType(it) == value }, "selected" to (value in selected))
                },
            ),
        ))
    }

    /**
     * The spell check of the query: a word is replaced by the word of the parts' titles at most two letters away that
     * more of them hold; a query that finds nothing is answered with the corrected one.
     */
    private fun partsSpellcheck(url: HttpUrl): Map<String, Any?>? {
        val query = (url.queryParameter("q") ?: url.queryParameter("search[q]"))?.trim()?.lowercase().orEmpty()
        if (query.isEmpty()) return null
        val titles = partsAds(url, "").map { it.text("title").lowercase() }
        val words = titles.flatMap { it.split(" ") }.filter { it.isNotBlank() }.distinct()
        fun count(word: String) = titles.count { word in it }
        val suggested = query.split(" ").filter { it.isNotBlank() }.joinToString(" ") { word ->
            words.filter { editDistance(it, word) <= 2 }.maxByOrNull { count(it) }?.takeIf { count(it) > count(word) } ?: word
        }
        val total = partsAds(url).size
        val suggestedTotal = partsAds(url, suggested).size
        return linkedMapOf(
            "correctlySpelled" to (suggested == query),
            "autoCorrected" to (suggested != query && total == 0 && suggestedTotal > 0),
            "original" to linkedMapOf("query" to query, "total" to total),
            "suggested" to if (suggested == query) null else linkedMapOf("query" to suggested, "total" to suggestedTotal),
        )
    }

    private fun editDistance(a: String, b: String): Int {
        var row = IntArray(b.length + 1) { it }
        for (i in a.indices) {
            val next = IntArray(b.length + 1).also { it[0] = i + 1 }
            for (j in b.indices) next[j + 1] = minOf(row[j + 1] + 1, next[j] + 1, row[j] + if (a[i] == b[j]) 0 else 1)
            row = next
        }
        return row[b.length]
    }

    /** One page of the parts found for the query (or for its correction when it finds nothing), as the parts listing reads it. */
    private fun partsResults(url: HttpUrl): Map<String, Any?> {
        val spellcheck = partsSpellcheck(url)
        val corrected = (spellcheck?.get("suggested") as? Map<*, *>)?.get("query") as? String
        val ads = partsAds(url, if (spellcheck?.get("autoCorrected") == true) corrected else url.queryParameter("q"))
            .sortedByDescending { it.text("created_at") }
        val page = url.queryParameter("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val pageSize = url.queryParameter("limit")?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val onPage = ads.drop((page - 1) * pageSize).take(pageSize)
        return linkedMapOf(
            "total_ads" to ads.size,
            "page" to page,
            "total_pages" to (ads.size + pageSize - 1) / pageSize,
            "ads_on_page" to onPage.size,
            "next_page_url" to if (ads.size > page * pageSize) url.newBuilder().setQueryParameter("page", (page + 1).toString()).build().toString() else "",
            "ads" to onPage.map { ad ->
                val business = sellerType(ad) == "business"
                linkedMapOf(
                    "id" to ad.text("id"),
                    "title" to ad.text("title"),
                    "highlighted" to 0,
                    "urgent" to 0,
                    "topAd" to if (ad.path("promoted").asBoolean()) 1 else 0,
                    "business" to if (business) 1 else 0,
                    "hide_user_ads_button" to 0,
                    "has_dealer_page_feature" to business,
                    "dealer_logo_in_results" to 0,
                    "is_promoted" to ad.path("promoted").asBoolean(),
                    "list_label" to "${ad.path("params").text("price")} ${ad.text("currency")}",
                    "photos" to listOfNotNull(ad.text("image").ifEmpty { null }?.let { image ->
                        (0..4).associate { it.toString() to image }
                    }),
                )
            },
            "spellcheck" to spellcheck,
        )
    }

    private fun listingAd(ad: JsonNode): Map<String, Any?> {
        val params = ad.path("params")
        val city = data.regions.flatMap { it.path("cities").toList() }.firstOrNull { it.text("id") == ad.text("city_id") }
        return linkedMapOf(
            "id" to ad.text("id"),
            "title" to ad.text("title"),
            "url" to "https://localhost/ad/${ad.text("id")}",
            "category_id" to ad.text("category_id"),
            "created" to ad.text("created_at"),
            // Each parameter's label and its value's name, as the ad page shows them.
            "params" to params.fieldNames().asSequence().map { key ->
                listOf(parameter(key)?.text("label") ?: key, valueName(key, params.text(key)))
            }.toList(),
            "list_label" to "${params.text("price")} ${ad.text("currency")}",
            // The short parameter line: year, mileage, fuel.
            "subtitle" to listOfNotNull(params.text("year").ifEmpty { null }, params.text("mileage").ifEmpty { null }?.let { "$it km" },
                params.text("fuel_type").ifEmpty { null }?.let { data.choiceName("fuel_type", it) }),
            // The rows' year and mileage (label, value), and the fuel with its key (the fuel's colours in the configuration).
            "listing_params" to listOf("year" to "", "mileage" to " km").filter { params.text(it.first).isNotEmpty() }
                .map { (key, unit) -> listOf(data.filter(key)?.text("label") ?: key, params.text(key) + unit) },
            "fuel_type" to params.text("fuel_type").ifEmpty { null }?.let { mapOf("key" to it, "value" to data.choiceName("fuel_type", it)) },
            "currency" to ad.text("currency"),
            "region_id" to ad.text("region_id"),
            "city_id" to ad.text("city_id"),
            "city_label" to city?.text("name"),
            "map_lat" to city?.get("lat")?.asDouble(),
            "map_lon" to city?.get("lon")?.asDouble(),
            "description" to ad.path("description").textOrNull(),
            "person" to ad.path("person").textOrNull(),
            "district_id" to ad.text("district_id"),
            "is_promoted" to ad.path("promoted").asBoolean(),
            "ad_features" to if (ad.path("promoted").asBoolean()) listOf("promoted") else emptyList(),
            "user_id" to ad.text("seller_id"),
            "numeric_user_id" to ad.text("seller_id"),
            "status" to ad.path("status").asText("active"),
            "business" to (sellerType(ad) == "business"),
            "has_phone" to ((data.seller(ad.path("seller_id").asInt())?.path("phones")?.size() ?: 0) > 0),
            "new_used" to ad.path("new_used").textValue(),
            // The ad's photos (its image when it lists none), each in every size.
            "photos" to ad.path("photos").map { it.asText() }.ifEmpty { listOfNotNull(ad.text("image").ifEmpty { null }) }
                .map { image -> (0..2).associate { it.toString() to image } },
        )
    }

    /** A parameter value's name: an enum value's name, Yes or No for a checkbox, a parts taxonomy node's label, else the value. */
    private fun valueName(key: String, value: String): String = parameter(key).let { p ->
        if (p?.text("display_type") == "checkbox") (if (value == "1") "Yes" else "No")
        else if (p?.text("display_type") == "selecttree") data.root.path("parts_posting").path("taxonomy")
            .firstNotNullOfOrNull { it.path("items").path(value).path("label").textOrNull() } ?: value
        else p?.let { data.choiceName(it, value) } ?: value
    }

    /** A parameter as the posting form serves it (see parameters()): a filter, else one of the posting forms' own. */
    private fun parameter(key: String): JsonNode? = data.filter(key) ?: postingParameters().firstOrNull { it.text("id") == key }

    /** The posting forms' own parameters: the parts form's, then the posting form's. */
    private fun postingParameters(): List<JsonNode> =
        data.root.path("parts_posting").path("parameters").toList() + data.root.path("posting").path("parameters").toList()

    private fun promoted(url: HttpUrl): MockResponse {
        val categoryId = url.queryParameter("categoryId") ?: return status(400, "categoryId missing")
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: 10
        val subtree = data.categorySubtree(categoryId)
        val ads = data.activeAds().filter { it.path("promoted").asBoolean() && it.text("category_id") in subtree }
        val ordered = when (url.queryParameter("order")) {
            "random" -> ads.shuffled(random)
            "price" -> ads.sortedBy { it.path("params").path("price").asDouble() }
            else -> ads.sortedByDescending { it.text("created_at") }
        }
        return ok(linkedMapOf("results" to ordered.take(limit).map { adSummary(it) }))
    }

    private fun offerOfTheDay(url: HttpUrl): MockResponse {
        val categoryId = url.queryParameter("categoryId") ?: return status(400, "categoryId missing")
        val subtree = data.categorySubtree(categoryId)
        val ads = data.activeAds().filter { it.text("category_id") in subtree }
        val ad = ads.firstOrNull { it.path("offer_of_the_day").asBoolean() }
            ?: ads.filter { it.path("promoted").asBoolean() }.maxByOrNull { it.text("created_at") }
            ?: return status(404, "no offer of the day")
        return ok(adSummary(ad))
    }

    private fun adSummary(ad: JsonNode): Map<String, Any?> {
        val params = ad.path("params")
        val summary = listOf("year", "mileage", "fuel_type").mapNotNull { key ->
            val value = params.path(key).textOrNull() ?: return@mapNotNull null
            val label = data.filter(key)?.text("label") ?: key
            linkedMapOf("name" to label, "value" to when (key) {
                "mileage" -> "$value km"
                "fuel_type" -> data.choiceName(key, value)
                else -> value
            })
        }
        return linkedMapOf(
            "id" to ad.text("id"),
            "title" to ad.text("title"),
            "price" to linkedMapOf("currency" to ad.text("currency"), "value" to params.text("price"), "gross_net" to "gross"),
            "summary" to summary,
            "image" to ad.text("image"),
        )
    }

    // ---- my account, statistics ----

    /** A page (10 a page) of the user's current or old ("type") invoices; each links to its PDF. */
    private fun invoices(url: HttpUrl): Map<String, Any?> {
        val all = data.root.path("invoices").path(url.queryParameter("type") ?: "current").toList()
        val page = url.queryParameter("page")?.toIntOrNull() ?: 1
        return linkedMapOf("total" to all.size, "invoices" to all.drop((page - 1) * 10).take(10).map { invoice ->
            linkedMapOf(
                "financial_number" to invoice.text("financial_number"),
                "issue_date" to invoice.text("issue_date"),
                "due_date" to invoice.text("due_date"),
                "gross_amount" to invoice.path("gross_amount").asDouble(),
                "currency_code" to invoice.text("currency_code"),
                "is_paid" to invoice.path("is_paid").asBoolean(),
                "download_url" to url.resolve("/i2/account/invoices/${invoice.text("id")}/pdf").toString(),
            )
        })
    }

    /** One invoice's PDF, a one-line document naming it. */
    private fun invoicePdf(id: String): MockResponse {
        val invoice = listOf("current", "old").flatMap { data.root.path("invoices").path(it).toList() }
            .firstOrNull { it.text("id") == id } ?: return status(404, "no invoice $id")
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
            .setBody("%PDF-1.4\n% Invoice ${invoice.text("financial_number")}\n%%EOF\n")
    }

    private fun counters(): Map<String, Any?> {
        val own = data.ads.filter { it.path("seller_id").asInt() == data.userId }
        fun count(status: String) = own.count { it.path("status").asText("active") == status }
        return linkedMapOf(
            "active_ads" to count("active"),
            "waiting_ads" to count("waiting"),
            "archive_ads" to count("archive"),
            "moderated_ads" to count("moderated"),
            "draft_ads" to count("draft"),
            "unread_answers" to data.unreadMessages(),
            "payments_links" to emptyList<Any>(),
        )
    }

    /** One page (20, newest first) of the user's ads with the given status, and what the account may show with them. */
    private fun myAds(status: String, page: Int): Map<String, Any?> {
        val own = data.ads.filter { it.path("seller_id").asInt() == data.userId && it.path("status").asText("active") == status }
            .sortedByDescending { it.text("created_at") }
        return linkedMapOf(
            "ads" to own.drop((page - 1) * 20).take(20).map { ad ->
                linkedMapOf("id" to ad.text("id"), "title" to ad.text("title"), "photo" to ad.text("image"),
                    "price" to "${ad.path("params").text("price")} ${ad.text("currency")}", "status" to status,
                    "created_at" to ad.text("created_at"), "ownerActions" to ownerActions(status),
                    // Shown as sent: the day it was posted and the last day of its validity.
                    "valid_from" to validDay(ad, 0), "valid_to" to validDay(ad, AD_VALIDITY_DAYS),
                    "duplicate" to linkedMapOf("type" to "duplicate", "label" to "Duplicate", "enabled" to true),
                    "status_type" to status, "status_label" to ad.text("status_label"),
                    "moderated_reason" to ad.path("moderated_reason").takeUnless { it.isMissingNode },
                    "edit_url" to "/i2/account/ad/${ad.text("id")}/edit", "preview_url" to "/i2/ads/${ad.text("id")}/",
                    "ad_price" to ad.path("params").text("price").toDoubleOrNull(),
                    "recommended_price_ranges" to priceRange(ad), "might_have_price_regression_by_mileage" to (status == "active"))
            },
            "page" to page,
            "total_ads" to own.size.toString(),
            "can_show_ranking" to true,
            "can_show_ranking_by_price" to true,
        )
    }

    /** The day [days] days after the ad was posted, as the app's dates read (dd.MM.yyyy). */
    private fun validDay(ad: JsonNode, days: Long): String = java.time.Instant.parse(ad.text("created_at")).atZone(java.time.ZoneOffset.UTC)
        .toLocalDate().plusDays(days).format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))

    /** The actions a my-ads cell offers for an ad of this status: refresh (its main button), edit or end a live ad, activate an ended one. */
    private fun ownerActions(status: String): List<Map<String, Any>> = when (status) {
        "active" -> listOf(linkedMapOf("type" to "refresh", "label" to "Refresh", "enabled" to true, "highlighted" to true),
            linkedMapOf("type" to "edit", "label" to "Edit", "enabled" to true), linkedMapOf("type" to "finish", "label" to "End", "enabled" to true))
        "archive" -> listOf(linkedMapOf("type" to "activate", "label" to "Activate", "enabled" to true))
        else -> emptyList()
    }

    /** An active ad's suggested price range: the lowest and highest price of the other active ads of its category in its currency (two at least). */
    private fun priceRange(ad: JsonNode): Map<String, Any?>? {
        val prices = data.activeAds().filter { it.text("category_id") == ad.text("category_id") && it.text("id") != ad.text("id") && it.text("currency") == ad.text("currency") }
            .mapNotNull { it.path("params").text("price").toDoubleOrNull() }
        if (ad.path("status").asText("active") != "active" || prices.size < 2) return null
        return linkedMapOf("price" to ad.path("params").text("price").toDoubleOrNull(), "lower_bound" to prices.min(),
            "upper_bound" to prices.max(), "currency" to ad.text("currency"))
    }

    /**
     * The position of each of the user's active ads among the active ads of its category: by date
     * (newest first) or, with sort=price, by price (cheapest first).
     */
    private fun ranking(adIds: List<String>, sort: String?): Map<String, Any?> = linkedMapOf("data" to listOf(
        adIds.mapNotNull { id -> data.ad(id)?.takeIf { it.path("seller_id").asInt() == data.userId } }.associate { ad ->
            val rivals = data.activeAds().filter { it.text("category_id") == ad.text("category_id") }.let { same ->
                if (sort == "price") same.sortedBy { it.path("params").text("price").toDoubleOrNull() ?: Double.MAX_VALUE }
                else same.sortedByDescending { it.text("created_at") }
            }
            val position = rivals.indexOfFirst { it.text("id") == ad.text("id") } + 1
            ad.text("id") to linkedMapOf("ranking" to position, "total" to rivals.size, "page" to 1,
                "sentence" to "Position $position of ${rivals.size}")
        }
    ))

    private fun legacyCounters(): Map<String, Any?> = linkedMapOf(
        "login" to data.user.text("login"),
        "numeric_user_id" to data.userId.toString(),
        "is_dealer" to data.user.path("is_dealer").asBoolean(),
        "email" to data.user.text("email"),
        "allow_posting" to data.user.path("allow_posting").asBoolean(),
        "has_call_tracking" to data.user.path("has_call_tracking").asBoolean(),
    )

    /** The user's favourite ad ids with how many ads and saved searches the user observes. */
    private fun observed(): Map<String, Any?> {
        val ids = data.user.path("favourites").map { it.asText() }
        return linkedMapOf(
            "ids" to ids,
            "counts" to linkedMapOf("ads" to ids.size, "searches" to data.user.path("saved_searches").size()),
        )
    }

    /** Counts each event (eventGroup/eventType) once per listed ad id. */
    private fun statistics(request: RecordedRequest): MockResponse {
        val fields = formFields(request)
        val event = listOfNotNull(fields["eventGroup"], fields["eventType"]).joinToString("/")
        val itemIds = fields["itemIds"].orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (event.isEmpty() || itemIds.isEmpty()) return status(400, "eventType or itemIds missing")
        itemIds.forEach { id -> data.stats.merge("$event/$id", 1, Int::plus) }
        return ok(linkedMapOf("status" to "ok", "counted" to itemIds.size))
    }

    /**
     * The graphs of one of the user's ads for the days `from`..`to` (yyyy-MM-dd): the events counted
     * by POST statistics/ for the ad. Counted events carry no date, so they all fall on `to`.
     */
    private fun advertStatistics(url: HttpUrl): MockResponse {
        val id = url.queryParameter("advertId") ?: return status(400, "advertId missing")
        val ad = data.ads.firstOrNull { it.text("id") == id } ?: return status(404, "no ad $id")
        if (ad.path("seller_id").asInt() != data.userId) return status(403, "not your ad")
        val days = try {
            val from = java.time.LocalDate.parse(url.queryParameter("from"))
            val to = java.time.LocalDate.parse(url.queryParameter("to"))
            generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.map { it.toString() }.toList()
        } catch (e: Exception) {
            return status(400, "from and to must be yyyy-MM-dd")
        }
        if (days.isEmpty()) return status(400, "from is after to")
        fun series(event: String) = days.associateWith { if (it == days.last()) (data.stats["ads/$event/$id"] ?: 0).toString() else "0" }
        fun graph(description: String, events: List<String>, multi: Boolean): Map<String, Any?> {
            val total = events.sumOf { data.stats["ads/$it/$id"] ?: 0 }
            return linkedMapOf("description" to description, "amount" to total.toString(),
                "data" to if (multi) days.associateWith { day -> events.associateWith { series(it).getValue(day) } } else series(events.single()),
                "type" to if (multi) "multilinear" else "linear")
        }
        return ok(linkedMapOf("graphs" to linkedMapOf(
            "adViewsGraphData" to graph("Views", listOf("view_ad_page", "show_map"), true),
            "adVisitsGraphData" to graph("Impressions", listOf("view_results", "view_home", "view_similar", "view_dealer_page"), true),
            "contactsGraphData" to graph("Contacts", listOf("phone_clicks", "phone_calls", "sms", "message"), true),
            "adShowFavGraphData" to graph("Favourites", listOf("show_fav"), false),
        )))
    }

    /** Ends one of the user's active ads (account/ads/{id}/deactivate/ with reason_id): it goes to the archive. */
    private fun deactivate(id: String, reasonId: String?): MockResponse {
        val ad = data.ad(id) ?: return status(404, "no ad $id")
        if (ad.path("seller_id").asInt() != data.userId) return status(403, "not your ad")
        if (reasonId.isNullOrBlank()) return status(400, "reason_id missing")
        if (ad.path("status").asText("active") != "active") return status(409, "ad $id is not active")
        (ad as com.fasterxml.jackson.databind.node.ObjectNode).put("status", "archive").put("termination_reason_id", reasonId)
        return ok(linkedMapOf("status" to "ok"))
    }

    /** One of the user's own ads (account/ad/{id}/): its status, category path (top first) and the actions its owner may take. */
    private fun myAd(id: String): MockResponse {
        val ad = data.ad(id) ?: return status(404, "no ad $id")
        if (ad.path("seller_id").asInt() != data.userId) return status(403, "not your ad")
        val status = ad.path("status").asText("active")
        return ok(linkedMapOf("id" to id, "status" to status, "status_type" to status, "status_label" to ad.path("status_label").textOrNull(),
            "category_path" to data.categoryPath(ad.text("category_id")).reversed().map { data.category(it)!!.text("name") },
            "photo" to ad.path("image").textOrNull(), "edit_url" to "/i2/account/ad/$id/edit", "ownerActions" to ownerActions(status)))
    }

    /**
     * The my-ads cell actions on one of the user's own ads (account/ad/{id}/{action}/): refresh bumps an active ad
     * (refreshed_at), remove takes it off (status removed), confirm puts an unconfirmed ad live, activate an archived one.
     */
    private fun myAdAction(id: String, action: String): MockResponse {
        val ad = data.ad(id) as com.fasterxml.jackson.databind.node.ObjectNode? ?: return status(404, "no ad $id")
        if (ad.path("seller_id").asInt() != data.userId) return status(403, "not your ad")
        val current = ad.path("status").asText("active")
        val (from, to) = when (action) {
            "refresh" -> "active" to "active"
            "confirm" -> "unconfirmed" to "active"
            "activate" -> "archive" to "active"
            else -> current to "removed"
        }
        if (current != from) return status(409, "ad $id is $current")
        ad.put("status", to)
        if (action == "refresh") ad.put("refreshed_at", java.time.Instant.now().toString())
        return ok(linkedMapOf("status" to "ok"))
    }

    /**
     * One of the user's ads against the market (account/ad/{id}/price-regression/): the other ads of its category as
     * mileage and price points (live or ended), the ad's own point and the range of model years compared.
     */
    private fun priceRegression(id: String): MockResponse {
        val ad = data.ad(id) ?: return status(404, "no ad $id")
        if (ad.path("seller_id").asInt() != data.userId) return status(403, "not your ad")
        fun num(of: JsonNode, key: String) = of.path("params").path(key).asText().toDoubleOrNull()?.toInt()
        val others = data.ads.filter {
            it.text("category_id") == ad.text("category_id") && it.text("id") != id && num(it, "mileage") != null && num(it, "price") != null
        }
        val years = (others + ad).mapNotNull { num(it, "year") }
        return ok(linkedMapOf("status" to "ok", "code" to 200, "response" to linkedMapOf(
            "price_regression_points" to others.map {
                linkedMapOf("mileage" to num(it, "mileage"), "price" to num(it, "price"),
                    "is_active" to (it.path("status").asText("active") == "active"), "number_of_ads" to 1)
            },
            "ad_price_by_mileage" to linkedMapOf("mileage" to (num(ad, "mileage") ?: 0), "price" to (num(ad, "price") ?: 0),
                "year_from" to (years.minOrNull() ?: 0), "year_to" to (years.maxOrNull() ?: 0)))))
    }

    // ---- remind password, manage ads via e-mail ----

    /**
     * The e-mails the stand-in "sent": recipient and what the e-mail is for ("remind_password", "manage_ads"). The
     * remind-password e-mail's link (account/password/confirm?email=) answers status ok, any other such link error.
     */
    val mails: MutableList<Pair<String, String>> = java.util.Collections.synchronizedList(mutableListOf())

    /**
     * The remind-password form (email, password, password2): the user's e-mail and two equal passwords send the
     * confirmation e-mail; otherwise the answer holds the form errors by field.
     */
    private fun remindPassword(form: Map<String, String>): MockResponse {
        val email = form["email"].orEmpty().trim()
        val errors = linkedMapOf<String, String>()
        if (!email.equals(data.user.text("email"), ignoreCase = true)) errors["email"] = "No account with this e-mail"
        if (form["password"].isNullOrEmpty()) errors["password"] = "Enter a new password"
        else if (form["password"] != form["password2"]) errors["password2"] = "The passwords differ"
        if (errors.isNotEmpty()) return ok(linkedMapOf("formErrors" to errors))
        mails.add(email to "remind_password")
        return ok(emptyMap<String, Any>())
    }

    /** Sends the link for managing the ads of an e-mail (the user's or a seller's) that has ads; else a form error. */
    private fun manageViaEmail(email: String?): MockResponse {
        val address = email.orEmpty().trim()
        val owner = (listOf(data.user) + data.sellers).firstOrNull { it.text("email").equals(address, ignoreCase = true) }
        if (owner == null || data.ads.none { it.path("seller_id").asInt() == owner.path("id").asInt() }) {
            return ok(linkedMapOf("status" to "error", "formErrors" to linkedMapOf("email" to "No ads for this e-mail")))
        }
        mails.add(address to "manage_ads")
        return ok(linkedMapOf("status" to "ok"))
    }

    // ---- account time series, call tracking (stands, their phones, call statistics) ----

    /**
     * The user's account per day for `from`..`to` of a JSON body: the events counted by POST statistics/ over the
     * user's ads (they carry no date, so they fall on `to`).
     */
    private fun accountTimeSeries(request: RecordedRequest): MockResponse {
        val body = mapper.readTree(request.body.clone().readUtf8())
        val days = try {
            val from = java.time.LocalDate.parse(body.text("from"))
            val to = java.time.LocalDate.parse(body.text("to"))
            generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.map { it.toString() }.toList()
        } catch (e: Exception) {
            return status(400, "from and to must be yyyy-MM-dd")
        }
        val own = data.ads.filter { it.path("seller_id").asInt() == data.userId }.map { it.text("id") }
        fun count(vararg events: String) = own.sumOf { id -> events.sumOf { data.stats["ads/$it/$id"] ?: 0 } }
        return ok(linkedMapOf("result" to days.map { day ->
            val last = day == days.last()
            fun on(vararg events: String) = if (last) count(*events) else 0
            linkedMapOf("day" to day,
                "uniqueImpressions" to on("view_results", "view_home", "view_similar", "view_dealer_page"),
                "uniqueViews" to on("view_ad_page"), "uniqueShowPhones" to on("phone_clicks"),
                "uniqueFavourites" to on("show_fav"), "uniqueChatReplies" to on("message"))
        }))
    }

    private fun callTracking(): JsonNode = data.root.path("call_tracking")

    private fun stand(stand: JsonNode) = linkedMapOf("id" to stand.path("id").asInt(), "name" to stand.text("name"),
        "cityId" to stand.path("cityId").asInt(), "email" to stand.text("email"), "address" to stand.path("address").textOrNull(),
        "phones" to stand.path("phones").map { linkedMapOf("phone" to it.asText(), "prefix" to it.asText().take(7) + "...") })

    /** One of the user's stands with up to three of its phone numbers. */
    private fun standPhones(id: String): MockResponse {
        val stand = callTracking().path("stands").firstOrNull { it.text("id") == id } ?: return status(404, "no stand $id")
        val phones = stand.path("phones").map { it.asText() }
        return ok(linkedMapOf("id" to id, "userId" to data.userId.toString(), "phone1" to phones.getOrNull(0),
            "phone2" to phones.getOrNull(1), "phone3" to phones.getOrNull(2), "email" to stand.text("email"),
            "cityId" to stand.text("cityId"), "name" to stand.text("name")))
    }

    /** A dealer's page data: the user (with the call-tracking phones and stands) or a professional seller. */
    private fun dealer(id: Int): MockResponse {
        if (id == data.userId) return ok(linkedMapOf("numericUserId" to id, "name" to data.user.text("display_name"),
            "dealerContactEmail" to data.user.text("email"),
            "phones" to callTracking().path("phones").map { linkedMapOf("phone" to it.asText()) },
            "stands" to callTracking().path("stands").map { stand(it) }))
        val seller = data.seller(id)?.takeIf { it.path("professional").asBoolean() } ?: return status(404, "no dealer $id")
        return ok(linkedMapOf("numericUserId" to id, "name" to seller.text("name"), "dealerContactEmail" to seller.text("email"),
            "activeCategories" to data.activeAds().filter { it.path("seller_id").asInt() == id }.map { it.text("category_id") }.distinct(),
            "stands" to seller.path("stands").map { stand(it) },
            "dealerLogo" to seller.path("logo").textOrNull()?.let { linkedMapOf("medium" to it) }.orEmpty(),
            "address" to seller.path("address").textOrNull(), "url" to seller.path("website").textOrNull(),
            "phones" to seller.path("phones").map { linkedMapOf("phone" to it.asText(), "prefix" to it.asText().take(7) + "...") },
            "openingHours" to seller.path("opening_hours").map { linkedMapOf("weekDay" to it.path("day").asInt(),
                "dayNameTranslated" to java.time.DayOfWeek.of(it.path("day").asInt()).getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH),
                "isOpen" to !it.path("open").isMissingNode, "openAt" to it.path("open").textOrNull(), "closeAt" to it.path("close").textOrNull()) }))
    }

    /**
     * Call-tracking statistics of a user who has it, for the calls from `start_date` to `end_date` (yyyy-MM-dd),
     * of one stand (`dealer_id`) and one number (`real_number`) when given: totals per call status, calls per type,
     * duration and hour, per status and day, and the gauge ranking (the share of calls answered).
     */
    private fun callStatistics(url: HttpUrl): MockResponse {
        if (!data.user.path("has_call_tracking").asBoolean()) return status(403, "no call tracking")
        val start = url.queryParameter("start_date").orEmpty()
        val end = url.queryParameter("end_date").orEmpty()
        val standId = url.queryParameter("dealer_id")
        val number = url.queryParameter("real_number")
        val calls = callTracking().path("calls").filter { call ->
            call.text("day") in start..end && (standId == null || call.text("stand_id") == standId) &&
                (number == null || call.text("real_number") == number)
        }
        val statuses = listOf("answered", "busy", "missed")
        fun count(status: String) = calls.count { it.text("status") == status }
        fun total(description: String, amount: Int) = linkedMapOf("description" to description, "amount" to amount.toString())
        fun perStatus(key: (JsonNode) -> String) = calls.groupBy(key).toSortedMap().mapValues { (_, group) ->
            statuses.associateWith { s -> group.count { it.text("status") == s }.toString() }
        }
        val answeredShare = if (calls.isEmpty()) 0 else count("answered") * 100 / calls.size
        return ok(linkedMapOf(
            "generalStatisticsData" to linkedMapOf(
                "phoneCalls" to total("Calls", calls.size), "answeredPhoneCalls" to total("Answered", count("answered")),
                "missedPhoneCalls" to total("Missed", count("missed")), "busyPhoneCalls" to total("Busy", count("busy"))),
            "graphs" to linkedMapOf(
                "callsPerTypeGraphData" to linkedMapOf("description" to "Calls per type", "amount" to calls.size.toString(),
                    "type" to "pie", "data" to statuses.associateWith { count(it).toString() }),
                "callsDurationGraphData" to linkedMapOf("description" to "Minutes talked", "type" to "column",
                    "amount" to (calls.sumOf { it.path("duration").asInt() } / 60).toString(),
                    "data" to calls.groupBy { it.text("day") }.toSortedMap()
                        .mapValues { (_, day) -> (day.sumOf { it.path("duration").asInt() } / 60).toString() }),
                "emailsAndSmsGraphData" to linkedMapOf("description" to "E-mails and SMS", "type" to "linear", "amount" to "0",
                    "data" to emptyMap<String, String>()),
                "callsPerDayGraphData" to linkedMapOf("description" to "Calls per day", "type" to "multilinear", "amount" to calls.size.toString(),
                    "data" to perStatus { it.text("day") }),
                "callsPerHourGraphData" to linkedMapOf("description" to "Calls per hour", "type" to "multicolumn", "amount" to calls.size.toString(),
                    "data" to perStatus { it.path("hour").asInt().toString() })),
            "ranking" to if (calls.isEmpty()) emptyMap() else linkedMapOf("value" to answeredShare.toString(),
                "tip" to "Share of calls answered", "suggestion" to if (answeredShare < 80) "Answer more calls" else "",
                "message" to "$answeredShare% answered"),
        ))
    }

    // ---- legacy posting form ----

    /** Ads added (or edited) through the legacy posting form: their fields by ad id. */
    val postedAds = java.util.concurrent.ConcurrentHashMap<String, Map<String, String>>()

    /** Uploaded photo sets by riak key: the rotation (degrees) of each slot turned or removed (null), in the set's order (uploads, then the last keep's). */
    val photoSets = java.util.concurrent.ConcurrentHashMap<String, MutableMap<Int, Int?>>()

    /** The uploaded files of the photo sets, by riak key and slot ("key/slot"). */
    private val photoFiles = java.util.concurrent.ConcurrentHashMap<String, ByteArray>()

    /** The slots of a set's photos still kept, in the set's order: as the last keep listed them, later uploads after. */
    private fun keptSlots(riakKey: String): List<Int> = photoSets[riakKey]?.filterValues { it != null }?.keys?.toList().orEmpty()

    /** The form's field errors: a title (or a make that names the ad) and a known category are needed. */
    private fun postErrors(fields: Map<String, String>): Map<String, String> = listOfNotNull(
        ("title" to "Enter a title").takeIf { fields["title"].isNullOrBlank() && fields["make"].isNullOrBlank() },
        ("category_id" to "Choose a category").takeIf { data.category(fields["category_id"]) == null },
    ).toMap()

    /** Form fields that are the ad's own (not its params) when a posted ad joins the data. */
    private val adFields = setOf("id", "category_id", "title", "description", "status", "riak_key", "region_id", "city_id", "district_id", "currency", "phone", "email")

    /** The price's checkboxes the form sends beside it: net price, negotiable. */
    private val priceFlags = listOf("gross_net", "negotiate")

    /** The form's own values that the ad keeps beside its params (the contact's name, the price's flags); its form data gives them back. */
    private val ownValues = listOf("person") + priceFlags

    /** The form's own fields that are no params: its place (sent as region, city and district too) and the condition (the ad's new_used). */
    private val formFields = setOf("location", "new_used")

    /**
     * Adds an ad (id null: it joins the data as the user's, live or with status draft a draft) or edits one of the
     * user's (or one added here): status ok with the ad id, or the field
     * errors; a user whose `allow_posting` is false is over the ad limit (status limited, with the page to lift it).
     */
    private fun postAd(id: String?, fields: Map<String, String>): MockResponse {
        if (id != null && !postedAds.containsKey(id) && data.ad(id)?.path("seller_id")?.asInt() != data.userId) {
            return status(403, "not your ad")
        }
        if (id == null && !data.user.path("allow_posting").asBoolean(true)) return ok(linkedMapOf("status" to "limited",
            "data_url" to "https://localhost/account/limit", "status_details" to "Ad limit reached"))
        val errors = postErrors(fields)
        if (errors.isNotEmpty()) return ok(linkedMapOf("status" to "error", "errors" to errors))
        // A new ad's id follows every id the data and the ads posted here have had, so none is given twice.
        val adId = id ?: ((data.ads.map { it.text("id").toLong() } + postedAds.keys.map(String::toLong)).maxOrNull()?.plus(1) ?: 1).toString()
        // The ad's own values as the form sends them (its photos those of its set still kept, its image the first); an edit changes those it sends.
        val photos = fields["riak_key"]?.let { key -> keptSlots(key).map { server.url(photoPath(key, it)).toString() } }
        val own = linkedMapOf("category_id" to fields["category_id"],
            "title" to fields["title"].orEmpty().ifBlank { listOfNotNull(fields["make"], fields["model"]).joinToString(" ") },
            "currency" to (fields["currency"] ?: "PLN"), "region_id" to fields["region_id"], "city_id" to fields["city_id"], "district_id" to fields["district_id"],
            "description" to fields["description"], "riak_key" to fields["riak_key"], "photos" to photos, "image" to photos?.firstOrNull(), "phone" to fields["phone"], "email" to fields["email"],
            "new_used" to fields["new_used"]?.let { when (it) { "1" -> "new"; "0" -> "used"; else -> it } }, "params" to fields - adFields - formFields - ownValues) +
            ownValues.associateWith { fields[it] }
        if (id == null) data.ads.add(mapper.valueToTree(linkedMapOf<String, Any?>("id" to adId, "seller_id" to data.userId,
            "status" to if (fields["status"] == "draft") "draft" else "active",
            "created_at" to java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()) + own.filterValues { it != null }))
        else (data.ad(id) as com.fasterxml.jackson.databind.node.ObjectNode?)?.setAll<JsonNode>(mapper.valueToTree<com.fasterxml.jackson.databind.node.ObjectNode>(own.filterValues { it != null }))
        postedAds[adId] = fields
        return ok(linkedMapOf("status" to "ok", "ad_id" to adId))
    }

    /**
     * The posting form's data of an ad to edit: its category, title, condition, own values and creation time (as i2 gives it);
     * an ad posted with photos has its photo set's kept photos, one of the data with a picture a photo set of one photo.
     */
    private fun editForm(id: String, url: HttpUrl): MockResponse {
        val ad = data.ad(id) ?: return ok(linkedMapOf("status" to "error", "message" to "no such ad"))
        val posted = ad.path("riak_key").textOrNull()
        val riakKey = posted ?: "ad-$id".takeIf { ad.text("image").isNotEmpty() }?.also { photoSets.getOrPut(it) { mutableMapOf(1 to 0) } }
        val slots = posted?.let(::keptSlots) ?: listOfNotNull(riakKey?.let { 1 })
        return ok(linkedMapOf("token" to "edit-$id", "addingData" to linkedMapOf(
            "id" to id, "categoryId" to ad.text("category_id"), "title" to ad.text("title"), "newUsed" to "used",
            "riakKey" to riakKey, "slotsOrder" to slots,
            "photos" to slots.map { linkedMapOf("3" to url.resolve(photoPath(riakKey!!, it)).toString()) },
            "createdAt" to ad.path("created_at").textOrNull()?.let { java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.parse(it)) },
        ) + adValues(ad)))
    }

    /** The form data of a copy of one of the user's ads, posted as a new ad: its category, title, condition and own values, without its id and photos. */
    private fun duplicateForm(id: String): MockResponse {
        val ad = data.ad(id)?.takeIf { it.path("seller_id").asInt() == data.userId } ?: return ok(linkedMapOf("status" to "error", "message" to "not your ad"))
        return ok(linkedMapOf("addingData" to linkedMapOf("categoryId" to ad.text("category_id"), "title" to ad.text("title"), "newUsed" to "used") + adValues(ad)))
    }

    /** An ad's own values as its form data gives them: its params, its currency and the form's own values it keeps as characteristics (labelled as their choices are), its description and place. */
    private fun adValues(ad: JsonNode): Map<String, Any?> {
        val labels = (data.filters + postingParameters()).flatMap { parameter ->
            (parameter.path("values") + parameter.path("values_by_parent").flatMap { it }).map { (parameter.text("id") to it.text("key")) to it.text("name") }
        }.toMap()
        return linkedMapOf("description" to ad.text("description"), "regionId" to ad.path("region_id").textOrNull(),
            "cityId" to ad.path("city_id").textOrNull(), "districtId" to ad.path("district_id").textOrNull(), "cityLabel" to data.cityName(ad.path("city_id").textOrNull()),
            "phone" to ad.path("phone").textOrNull(), "emailAddress" to ad.path("email").textOrNull(),
            "characteristics" to (ad.path("params").fields().asSequence().map { it.toPair() } + (listOf("currency") + ownValues).filter(ad::has).map { it to ad.path(it) }).map { (id, value) ->
                // A checkbox's value is true or false, as the form's checkboxes take it.
                linkedMapOf("id" to id, "value" to if (id in priceFlags || parameter(id)?.text("display_type") == "checkbox") value.asText() == "1"
                    else linkedMapOf("label" to (labels[id to value.asText()] ?: value.asText()), "key" to value.asText()))
            }.toList())
    }

    /** A photo's address: a turned photo's carries its turn, so a picture kept by its address is fetched again once turned. */
    private fun photoPath(riakKey: String, slot: Int): String = "/photos/$riakKey/$slot.jpg" + (photoSets[riakKey]?.get(slot)?.takeIf { it != 0 }?.let { "?turn=$it" } ?: "")

    /** A photo of a set, the file uploaded to its slot (a data ad's, never uploaded, a plain JPEG) turned as its slot was; none once its slot is removed. */
    private fun photoFile(riakKey: String, slot: Int): MockResponse {
        val rotation = photoSets[riakKey]?.get(slot) ?: return status(404, "no photo")
        val jpeg = photoFiles["$riakKey/$slot"] ?: java.io.ByteArrayOutputStream().also {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 6, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it)
        }.toByteArray()
        return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(okio.Buffer().write(turned(jpeg, rotation)))
    }

    /** The picture turned clockwise by [degrees], as a JPEG; a file that is no picture (or not turned) stays as it is. */
    private fun turned(file: ByteArray, degrees: Int): ByteArray {
        if (degrees == 0) return file
        val image = javax.imageio.ImageIO.read(file.inputStream()) ?: return file
        val sideways = degrees % 180 != 0
        val turned = java.awt.image.BufferedImage(if (sideways) image.height else image.width, if (sideways) image.width else image.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        turned.createGraphics().apply {
            translate(turned.width / 2.0, turned.height / 2.0)
            rotate(Math.toRadians(degrees.toDouble()))
            drawImage(image, -image.width / 2, -image.height / 2, null)
            dispose()
        }
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(turned, "jpg", it) }.toByteArray()
    }

    /** The ad as it would be shown, or the field errors. */
    private fun previewAd(fields: Map<String, String>): MockResponse {
        val errors = postErrors(fields)
        if (errors.isNotEmpty()) return ok(linkedMapOf("status" to "error", "errors" to errors))
        return ok(linkedMapOf("status" to "ok", "ad" to linkedMapOf(
            "id" to "", "title" to fields["title"], "description" to fields["description"], "category_id" to fields["category_id"],
        )))
    }

    /** Files attached to legacy chat messages: one set, each upload takes the next slot. */
    private val attachedFiles = java.util.concurrent.atomic.AtomicInteger()

    /** The attached files' contents (their "file" part), by slot. */
    val attachments: MutableMap<Int, ByteArray> = java.util.concurrent.ConcurrentHashMap()

    private fun attachFile(request: RecordedRequest): MockResponse = attachedFiles.incrementAndGet().let { slot ->
        filePart(request)?.let { attachments[slot] = it }
        ok(linkedMapOf("status" to "ok", "riak_key" to "attachments", "slot" to slot, "url" to "/attachments/$slot"))
    }

    /** Files posted to the upload service (v1/temp-files), by the filename its answer gave them. */
    val tempFiles: MutableMap<String, ByteArray> = java.util.concurrent.ConcurrentHashMap()

    /** Stores the posted file for a Bearer token; answers its filename and link (an image's or else a document's). */
    private fun tempFile(request: RecordedRequest, url: HttpUrl): MockResponse {
        if (!request.getHeader("Authorization").orEmpty().matches(Regex("Bearer \\S+"))) return status(401, "no upload token")
        // Named and stored at once, so two uploads at the same time get two names.
        val name = synchronized(tempFiles) { "temp-${tempFiles.size + 1}".also { tempFiles[it] = request.body.readByteArray() } }
        val kind = if (request.getHeader("Content-Type").orEmpty().startsWith("image/")) "image" else "document"
        return ok(linkedMapOf("data" to linkedMapOf("filename" to name),
            "links" to linkedMapOf(kind to linkedMapOf("href" to url.resolve("/v1/temp-files/$name").toString()))))
    }

    /** The contents of a multipart request's "file" part, or null without one. */
    private fun filePart(request: RecordedRequest): ByteArray? {
        val boundary = request.getHeader("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        return okhttp3.MultipartReader(request.body.clone(), boundary).use { parts ->
            generateSequence { parts.nextPart() }.firstOrNull { it.headers["Content-Disposition"].orEmpty().contains("name=\"file\"") }?.body?.readByteArray()
        }
    }

    /** A posting photo (the "file" part): kept in the next slot of the photo set riak_key (a new set when none is named); answers its key, slot and links. */
    private fun uploadPhoto(request: RecordedRequest, url: HttpUrl): MockResponse {
        val file = filePart(request) ?: return status(400, "no file")
        val riakKey = url.queryParameter("riak_key")?.ifEmpty { null } ?: "photos-${photoSets.size + 1}"
        val set = photoSets.getOrPut(riakKey) { mutableMapOf() }
        val slot = synchronized(set) { ((set.keys.maxOrNull() ?: 0) + 1).also { photoFiles["$riakKey/$it"] = file; set[it] = 0 } }
        val link = url.resolve(photoPath(riakKey, slot)).toString()
        return ok(linkedMapOf("status" to "ok", "riak_key" to riakKey, "slot" to slot.toString(), "url" to link,
            "url_thumb" to link, "url_biggest" to link))
    }

    /** rotate turns one slot by 90, 180 or 270 degrees; remove removes one slot; keep removes all slots but the listed, which take the listed order. */
    private fun photoAction(action: String, fields: Map<String, String>): MockResponse {
        val set = photoSets.getOrPut(fields["riak_key"]?.ifEmpty { null } ?: return status(400, "no riak_key")) { mutableMapOf() }
        when (action) {
            "rotate" -> {
                val slot = fields["slot"]?.toIntOrNull() ?: return status(400, "no slot")
                val rotation = fields["rotation"]?.toIntOrNull()?.takeIf { it in listOf(90, 180, 270) }
                    ?: return ok(linkedMapOf("status" to "error", "message" to "bad rotation"))
                set[slot] = ((set[slot] ?: 0) + rotation) % 360
            }
            "remove" -> set[fields["slot"]?.toIntOrNull() ?: return status(400, "no slot")] = null
            else -> {
                val kept = fields["slots"].orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
                set.keys.filter { it !in kept }.forEach { set[it] = null }
                kept.filter(set::containsKey).forEach { set[it] = set.remove(it) }
            }
        }
        return ok(linkedMapOf("status" to "ok"))
    }

    private fun <T> signedIn(answer: () -> T): T = if (data.signedIn) answer() else throw NotSignedIn()

    private class NotSignedIn : RuntimeException("not signed in")

    // ---- helpers ----

    private fun formFields(request: RecordedRequest): Map<String, String> {
        val body = request.body.clone().readUtf8()
        if (body.isEmpty()) return emptyMap()
        return body.split("&").filter { it.contains("=") }.associate { part ->
            val (name, value) = part.split("=", limit = 2)
            java.net.URLDecoder.decode(name, "UTF-8") to java.net.URLDecoder.decode(value, "UTF-8")
        }
    }

    private fun ok(body: Any?): MockResponse = MockResponse()
        .setResponseCode(200)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(mapper.writeValueAsString(body))

    private fun status(code: Int, message: String): MockResponse = MockResponse()
        .setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(mapper.writeValueAsString(linkedMapOf("error" to message)))
}

/** How long an ad stays on the site after it is posted, in days. */
private const val AD_VALIDITY_DAYS = 30L

/** The sort options of the search results (api/v1/search): search key and label. */
private val SORT_OPTIONS = listOf(
    listOf("created_at:desc", "Newest first"),
    listOf("created_at:asc", "Oldest first"),
    listOf("filter_float_price:asc", "Price: lowest first"),
    listOf("filter_float_price:desc", "Price: highest first"),
    listOf("score:desc", "Relevance"),
)

internal fun JsonNode.text(name: String): String = path(name).asText("")

internal fun JsonNode.textOrNull(): String? = if (isMissingNode || isNull) null else asText()
