// Stand-in for the marketplace backend: the GraphQL endpoint. It matches the Apollo request by its
// operationName and computes the `data` of the operation from the variables and MarketplaceData.
package backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.Instant
import java.time.temporal.ChronoUnit

class MarketplaceGraphQl(private val data: MarketplaceData) {
    /** The server's root url, for links to uploaded files (v1/temp-files) sent as chat attachments. */
    var baseUrl = ""

    /**
     * The request's query text and selection set are never read: the operation is chosen by
     * operationName alone and answered with a fixed set of fields, __typename included. A GraphQL
     * server instead runs the sent document and returns only the fields it selects. Any operation
     * missing from this list gets the validation error below, even when its query is valid.
     */
    fun answer(request: JsonNode): Map<String, Any?> {
        // Variables are read through path() with defaults, so a missing variable, or one of the
        // wrong type, turns into 0, false or empty text and the answer goes on. GraphQL variable
        // coercion would reject a value that doesn't match the operation's declared type.
        val variables = request.path("variables")
        val answer: Any? = when (val operation = request.path("operationName").asText()) {
            "Viewer", "ViewerQuery" -> linkedMapOf("viewer" to viewer())
            "GetSearchCountersQuery" -> linkedMapOf("advertSearchSummary" to linkedMapOf(
                "totalCount" to data.search(criteria(variables.path("criteria"))).size))
            "ScreenComponentsQuery" -> linkedMapOf("screenComponents" to screenComponents(variables))
            "GetLocationsRegionsQuery" -> linkedMapOf("locationSearch" to linkedMapOf("regions" to regions(variables)))
            "FavouriteAdsIdsQuery" -> linkedMapOf("viewer" to favourites(variables))
            "FavouriteAdDeleteMutation" -> linkedMapOf("viewer" to deleteFavourite(variables.path("adId").asText()))
            "GetAllSavedSearchesQuery" -> linkedMapOf("viewer" to savedSearchesPage(variables.path("offset").asInt(0)))
            "SavedSearchCreateMutation" -> linkedMapOf("viewer" to createSavedSearch(variables))
            "SavedSearchDeleteMutation" -> linkedMapOf("viewer" to savedSearchesChange("delete") { searches ->
                searches.removeAll { it.text("id") == variables.path("id").asText() }
            })
            "SavedSearchesDeleteAllMutation" -> linkedMapOf("viewer" to savedSearchesChange("deleteAll") { searches ->
                searches.clear(); true
            })
            "UpdateNotifyMutation" -> linkedMapOf("viewer" to savedSearchesChange("updateNotify") { searches ->
                val input = variables.path("input")
                searches.filter { it.text("id") == input.path("id").asText() }
                    .onEach { it.put("notify", input.path("notify").asBoolean()) }.isNotEmpty()
            })
            "GetConversationsQuery" -> linkedMapOf("viewer" to conversations(variables))
            "GetConversationQuery" -> linkedMapOf("viewer" to conversation(variables.path("id").asText()))
            "GetAdvertForNewConversationQuery" -> linkedMapOf("advert" to advertForNewConversation(variables.path("id").asText()))
            "GetContactReasonsQuery" -> linkedMapOf("advertGetContactReasons" to data.ad(variables.path("id").asText())?.let {
                listOf("ARRANGE_VIEWING", "MORE_INFORMATION", "MAKE_OFFER") + tradeInReason(it) + "DIFFERENT_QUESTION" })
            "SendFirstMessageMutation" -> linkedMapOf("sendFirstMessage" to sendFirstMessage(variables.path("input")))
            "GetMessagingMediaUploadTokenQuery" -> linkedMapOf("viewer" to if (!data.signedIn) null else
                linkedMapOf("messagingMediaUploadToken" to linkedMapOf("token" to "upload-${data.userId}")))
            "ConversationSendMessageMutation" -> linkedMapOf("conversationSendMessage" to sendMessage(variables.path("input")))
            "ConversationActionMutation" -> linkedMapOf("inboxConversationAction" to conversationAction(variables.path("input")))
            "ConversationReplyToMessageMutation" -> linkedMapOf("conversationReplyToMessage" to replyToOffer(variables.path("input")))
            "ConversationBlockParticipantMutation" -> linkedMapOf("conversationBlockParticipant" to
                setBlocked(variables.path("participantId").asText(), true))
            "ConversationUnblockParticipantMutation" -> linkedMapOf("conversationUnblockParticipant" to
                setBlocked(variables.path("participantId").asText(), false))
            "GetOfferFeedbackBoundariesQuery" -> linkedMapOf("advert" to offerFeedbackBoundaries(variables.path("adId").asText()))
            "LoanSimulationQuery" -> linkedMapOf("financing" to linkedMapOf("loanSimulation" to loanSimulation(variables.path("input"))))
            "VehicleHistoryReportQuery" -> vehicleHistoryReport()
            "GetBuyerProfileQuery" -> buyerProfileAds(variables)
            "SellerByAdvertIdQuery" -> linkedMapOf("advert" to sellerByAdvert(variables.path("advertId").asText(), variables.path("withRatings").asBoolean()))
            "SellerRatingsQuery" -> linkedMapOf("sellerRatings" to sellerRatings(variables.path("sellerId").asInt()))
            "SellerReviewsQuery" -> linkedMapOf("sellerReviews" to sellerReviews(variables))
            "SellerReviewsFiltersQuery" -> linkedMapOf("sellerReviewsFilters" to listOf(
                linkedMapOf("code" to "recommendation", "label" to "Recommending", "value" to "positive"),
                linkedMapOf("code" to "recommendation", "label" to "Not recommending", "value" to "negative")))
            "FeaturedDealerQuery" -> linkedMapOf("featuredDealer" to featuredDealer(variables.path("filters")))
            "CurrentPeriodQuery" -> linkedMapOf("viewer" to if (!data.signedIn) null else linkedMapOf("billing" to
                linkedMapOf("periodGet" to linkedMapOf("currentSpending" to currentSpending()))))
            "HistoryQuery" -> linkedMapOf("viewer" to if (!data.signedIn) null else linkedMapOf("payment" to
                linkedMapOf("getHistory" to paymentHistory(variables.path("page").asInt(1), variables.path("itemsPerPage").asInt(10)))))
            "PendingPaymentsQuery" -> linkedMapOf("viewer" to if (!data.signedIn) null else linkedMapOf("payment" to
                linkedMapOf("getUnpaid" to unpaid(variables.path("page").asInt(1), variables.path("itemsPerPage").asInt(10)))))
            "WalletMovementsQuery" -> linkedMapOf("viewer" to if (!data.signedIn) null else linkedMapOf("wallet" to
                wallet(variables.path("page").asInt(1), variables.path("perPage").asInt(10), variables.text("search"))))
            "LoanSimulationSettingsEntryPointQuery" -> linkedMapOf("financing" to financingSettings(variables.path("entryPoints")))
            "GetPostingUniqueItemCharacteristicsQuery" -> linkedMapOf("catalog" to linkedMapOf("uniqueItemCharacteristics" to
                uniqueItemCharacteristics(variables.path("filters").firstOrNull())))
            "CharacteristicValuesQuery" -> linkedMapOf("catalog" to linkedMapOf("characteristicValues" to characteristicValues(variables)))
            "GetPostingPriceTariffQuery" -> linkedMapOf("viewer" to linkedMapOf("tariff" to linkedMapOf("tariffsGet" to
                listOf(linkedMapOf("tiers" to tariffTiers(variables.path("advertDetailsInput")))))))
            else -> return linkedMapOf("errors" to listOf(linkedMapOf(
                "message" to "Unknown operation $operation",
                "extensions" to linkedMapOf("code" to "GRAPHQL_VALIDATION_FAILED"))))
        }
        return linkedMapOf("data" to answer)
    }

    /** The catalog's choices of a characteristic; a dependent one's (the models) are those of its parent's value in the filters. */
    private fun characteristicValues(variables: JsonNode): Map<String, Any?> {
        val filter = data.filter(variables.text("type")) ?: return linkedMapOf("__typename" to "CatalogFetchError",
            "errorCode" to 404, "message" to "Unknown characteristic ${variables.text("type")}")
        val parentValue = filter.path("parent").textOrNull()?.let { parent ->
            variables.path("filters").firstOrNull { it.text("type") == parent }?.text("value")
        }
        return linkedMapOf("__typename" to "CatalogCharacteristicValues", "values" to
            data.choices(filter, parentValue).map { linkedMapOf("value" to it.text("key"), "label" to it.text("name")) })
    }

    /** The posting fee of each price band of the advert's category (data.json's posting tariffs), in the price's currency. */
    private fun tariffTiers(advert: JsonNode): List<Map<String, Any?>> =
        data.root.path("posting").path("tariffs").path(advert.text("categoryID")).map { tier ->
            linkedMapOf("minAdvertPrice" to tier.path("min").asDouble(), "maxAdvertPrice" to tier.path("max").takeIf { it.isNumber }?.asDouble(),
                "price" to linkedMapOf("value" to tier.text("fee"), "currencyCode" to advert.path("price").text("currency")))
        }

    /**
     * AdvertSearchCriteria: filters (name/value pairs, as the legacy search keys; a range bound comes as
     * `<key>:from`) and search terms.
     */
    private fun criteria(criteria: JsonNode): Map<String, List<String>> {
        val result = linkedMapOf<String, MutableList<String>>()
        criteria.path("filters").forEach { filter ->
            result.getOrPut(filter.text("name").removeSuffix("]")) { mutableListOf() }.add(filter.text("value"))
        }
        criteria.path("searchTerms").map { it.asText() }.filter { it.isNotBlank() }.takeIf { it.isNotEmpty() }?.let {
            result["q"] = it.toMutableList()
        }
        return result
    }

    /**
     * This billing period's spending: each item with its unit and gross price (quantity times unit, amounts as
     * decimal strings), the totals and the day the next period starts; no billing data is a PeriodError.
     */
    private fun currentSpending(): Map<String, Any?> {
        val billing = data.root.path("billing")
        if (billing.isMissingNode) return linkedMapOf("__typename" to "PeriodError", "message" to "No billing period", "errorCode" to "NO_PERIOD")
        fun money(value: java.math.BigDecimal, currency: String) =
            linkedMapOf("amount" to linkedMapOf("value" to value.setScale(2).toPlainString(), "currencyCode" to currency))
        val items = billing.path("items").map { item ->
            val unit = java.math.BigDecimal(item.text("unit_price"))
            Triple(item, unit, unit.multiply(java.math.BigDecimal(item.path("quantity").asInt())))
        }
        val currency = items.firstOrNull()?.first?.text("currency") ?: "PLN"
        val total = items.fold(java.math.BigDecimal.ZERO) { sum, item -> sum + item.third }
        return linkedMapOf(
            "__typename" to "CurrentSpending",
            "totalGrossPrice" to money(total, currency),
            "totalNetPrice" to money(total, currency),
            "items" to items.map { (item, unit, gross) ->
                linkedMapOf("quantity" to item.path("quantity").asInt(), "description" to item.text("description"),
                    "grossPrice" to money(gross, item.text("currency")), "unitPrice" to money(unit, item.text("currency")))
            },
            "nextStartingDate" to billing.text("next_starting_date"),
        )
    }

    /** A page of the user's past payments, newest first. */
    private fun paymentHistory(page: Int, itemsPerPage: Int): Map<String, Any?> {
        val entries = data.root.path("payments").path("history").sortedByDescending { it.text("date") }
        return linkedMapOf("__typename" to "HistoryList", "total" to entries.size,
            "entries" to entries.drop((page - 1) * itemsPerPage).take(itemsPerPage).map {
                linkedMapOf("transactionId" to it.text("id"), "date" to it.text("date"), "amount" to it.text("amount"),
                    "currencyCode" to it.text("currency"), "source" to it.text("source"))
            })
    }

    /** A page of the user's unpaid orders; each one's ATM amount is the sum of its products' prices. */
    private fun unpaid(page: Int, itemsPerPage: Int): Map<String, Any?> {
        val orders = data.root.path("payments").path("unpaid").toList()
        return linkedMapOf("__typename" to "UnpaidList", "total" to orders.size,
            "entries" to orders.drop((page - 1) * itemsPerPage).take(itemsPerPage).map { order ->
                linkedMapOf("sessionId" to order.path("session_id").asInt(), "createdAt" to order.text("created_at"),
                    "atmReference" to linkedMapOf("provider" to "atm", "service" to "payments",
                        "atmEntity" to order.text("atm_entity"), "atmReference" to order.text("atm_reference"),
                        "amount" to order.path("products").sumOf { it.path("price").asDouble() },
                        "currencyCode" to order.text("currency")),
                    "advert" to linkedMapOf("id" to order.text("ad_id")),
                    "products" to order.path("products").map { linkedMapOf("id" to it.path("id").asInt(), "title" to it.text("title")) })
            })
    }

    /**
     * The user's wallet: the balance is the sum of all movements (top-ups positive, spending negative); a page of the
     * movements, newest first, whose titles contain [search]; the credits with whether they expired by now.
     */
    private fun wallet(page: Int, perPage: Int, search: String): Map<String, Any?> {
        val wallet = data.root.path("payments").path("wallet")
        val movements = wallet.path("movements").sortedByDescending { it.path("timestamp").asLong() }
        val found = movements.filter { it.text("title").contains(search, ignoreCase = true) }
        return linkedMapOf(
            "balance" to movements.sumOf { it.path("amount").asDouble() },
            "credits" to wallet.path("credits").map {
                linkedMapOf("amount" to it.path("amount").asDouble(), "expireDate" to linkedMapOf(
                    "isExpired" to Instant.parse(it.text("expires") + "T00:00:00Z").isBefore(Instant.now()),
                    "timeStamp" to it.text("expires")))
            },
            "movementsGet" to linkedMapOf("page" to page, "totalPages" to (found.size + perPage - 1) / perPage,
                "totalMovements" to found.size,
                "movements" to found.drop((page - 1) * perPage).take(perPage).map {
                    linkedMapOf("sessionId" to it.text("session_id"), "adId" to it.text("ad_id"),
                        "timestamp" to it.path("timestamp").asLong(), "title" to it.text("title"), "amount" to it.path("amount").asDouble())
                }),
        )
    }

    private fun viewer(): Map<String, Any?>? {
        if (!data.signedIn) return null
        val user = data.user
        return linkedMapOf(
            "user" to linkedMapOf(
                "id" to data.userId,
                "displayName" to user.text("display_name"),
                "userType" to user.text("user_type"),
                "email" to user.text("email"),
            ),
            "inbox" to linkedMapOf("unreadMessages" to linkedMapOf("units" to data.unreadMessages())),
        )
    }

    private fun screenComponents(variables: JsonNode): Map<String, Any?> {
        val categoryId = variables.text("categoryId")
        if (data.category(categoryId) == null) {
            return linkedMapOf("__typename" to "ScreenComponentsError", "message" to "Unknown category $categoryId")
        }
        val filters = data.filtersOf(categoryId)
        val ads = data.search(mapOf("category_id" to listOf(categoryId)))
        // A group's filters name it as their parent; a group stands when one of its filters does.
        val groups = data.root.path("filter_groups").filter { group ->
            group.path("filters").any { id -> filters.any { it.text("id") == id.asText() } }
        }
        fun groupOf(filter: JsonNode) =
            groups.firstOrNull { group -> group.path("filters").any { it.asText() == filter.text("id") } }?.text("id")
        return linkedMapOf(
            "__typename" to "ScreenComponentsOutput",
            "screen" to variables.text("screen"),
            "platform" to variables.path("platform").asText("ANDROID"),
            "categoryID" to categoryId,
            "components" to groups.map { group ->
                linkedMapOf(
                    "id" to group.text("id"),
                    "type" to "GROUP",
                    "parentID" to null,
                    "name" to group.text("name"),
                    "description" to group.path("description").textOrNull(),
                    "tag" to group.text("id"),
                    "displayConfig" to linkedMapOf("hasMultiple" to false, "renderAs" to "GROUPEXPAND", "suffix" to null, "inputMode" to null),
                )
            } + linkedMapOf(
                // The place field: the app opens its location picker for it and sends the pick as region_id/city_id.
                "id" to "location", "type" to "SINGLE", "parentID" to null, "name" to "Location", "description" to null, "tag" to "location",
                "displayConfig" to linkedMapOf("hasMultiple" to false, "renderAs" to "LOCATION", "suffix" to null, "inputMode" to null),
            ) + filters.map { filter ->
                // Filters are known to the app by their search keys, which it sends back as criteria.
                linkedMapOf(
                    "id" to filter.text("search_key"),
                    "type" to "SINGLE",
                    "parentID" to (groupOf(filter) ?: filter.path("parent").textOrNull()?.let { data.filter(it)?.text("search_key") }),
                    "name" to filter.text("label"),
                    "description" to null,
                    "tag" to filter.text("search_key"),
                    "displayConfig" to linkedMapOf(
                        "hasMultiple" to (filter.text("display_type") == "multi_select"),
                        "renderAs" to when (filter.text("display_type")) {
                            "range" -> "RANGE"
                            "checkbox" -> "CHECKBOX"
                            "select", "multi_select" -> "SELECT"
                            else -> "INPUT"
                        },
                        "suffix" to if (filter.text("id") == "mileage") "km" else null,
                        "inputMode" to if (filter.path("is_numeric").asBoolean()) "NUMERIC" else "TEXT",
                    ),
                )
            },
            "states" to filters.filter { it.has("values") || it.has("values_by_parent") }.map { filter ->
                val id = filter.text("id")
                val parent = filter.path("parent").textOrNull()
                if (parent != null) {
                    // A child filter opens once its parent has a value.
                    linkedMapOf(
                        "__typename" to "OpenForInputOnDemandFilterState",
                        "filterId" to filter.text("search_key"),
                        "conditions" to listOf(linkedMapOf("filterId" to data.filter(parent)?.text("search_key"), "type" to "NOT_EMPTY", "value" to null)),
                    )
                } else {
                    linkedMapOf(
                        "__typename" to "OpenForInputFilterState",
                        "filterId" to filter.text("search_key"),
                        "conditions" to emptyList<Any>(),
                        "defaultSelectedValues" to emptyList<String>(),
                        "values" to listOf(linkedMapOf("values" to data.choices(filter).map { choice ->
                            linkedMapOf(
                                "id" to choice.text("key"),
                                "name" to choice.text("name"),
                                "description" to null,
                                "counter" to ads.count { it.path("params").path(id).asText() == choice.text("key") },
                            )
                        })),
                    )
                }
            },
        )
    }

    /** The regions as pages of `limit` (all when absent), page numbers from 1. */
    private fun regions(variables: JsonNode): List<Map<String, Any?>> {
        val all = data.regions
        val limit = variables.path("limit").takeIf { it.isInt }?.asInt() ?: all.size.coerceAtLeast(1)
        val page = variables.path("page").takeIf { it.isInt }?.asInt() ?: 1
        return all.drop((page - 1).coerceAtLeast(0) * limit).take(limit).map { region ->
            linkedMapOf("id" to region.text("id"), "address" to region.text("name"), "name" to region.text("name"))
        }
    }

    private fun favourites(variables: JsonNode): Map<String, Any?>? {
        if (!data.signedIn) return null
        val ids = data.user.path("favourites").map { it.asText() }
        val pagination = variables.path("pagination")
        val offset = pagination.path("offset").asInt(0)
        val limit = pagination.path("limit").takeIf { it.isInt }?.asInt() ?: ids.size
        return linkedMapOf("favourites" to linkedMapOf("list" to linkedMapOf(
            "__typename" to "FavouritesListResult",
            "nodes" to ids.drop(offset).take(limit),
            "totalCount" to linkedMapOf("value" to ids.size),
        )))
    }

    /** A page of ten of the signed-in user's saved searches from the offset. */
    private fun savedSearchesPage(offset: Int): Map<String, Any?>? {
        if (!data.signedIn) return null
        val all = data.user.path("saved_searches").toList()
        val page = all.drop(offset).take(10)
        return linkedMapOf("savedSearches" to linkedMapOf("list" to linkedMapOf(
            "totalCount" to all.size,
            "hasNext" to (offset + page.size < all.size),
            "nodes" to page.map { search ->
                linkedMapOf(
                    "id" to search.text("id"), "atlasId" to search.text("atlas_id"),
                    "notify" to search.path("notify").asBoolean(), "searchResultsCount" to search.path("new_ads").asInt(0),
                    "labels" to search.path("labels").map { label ->
                        linkedMapOf("name" to label.text("name"), "nameLabel" to label.text("name_label"),
                            "valueLabel" to label.text("value_label"))
                    },
                    "atlasLabels" to emptyList<Any>(),
                    "appliedFilters" to search.path("filters").map { linkedMapOf("name" to it.text("name"), "value" to it.text("value")) },
                )
            },
        )))
    }

    /** Saves a search of the sent filters for the signed-in user; its ids count up. */
    private fun createSavedSearch(variables: JsonNode): Map<String, Any?>? {
        if (!data.signedIn) return null
        val array = (data.user as ObjectNode).withArray("saved_searches")
        val search = synchronized(array) {
            val number = 1 + (array.maxOfOrNull { it.text("id").removePrefix("ss").toIntOrNull() ?: 0 } ?: 0)
            array.addObject().apply {
                put("id", "ss$number"); put("atlas_id", "atlas$number"); put("notify", true)
                put("min_id", variables.path("minId").asText()); put("subscription_key", variables.path("subscriptionKey").asText())
                set<JsonNode>("filters", variables.path("filters").deepCopy())
                set<JsonNode>("labels", ObjectMapper().valueToTree(savedSearchLabels(variables.path("filters"))))
            }
        }
        return linkedMapOf("savedSearches" to linkedMapOf("create" to linkedMapOf(
            "id" to search.text("id"), "atlasId" to search.text("atlas_id"), "success" to true)))
    }

    /** Saves a search of these filters (name to value) for the signed-in user, as its creation does. */
    fun saveSearch(filters: List<Pair<String, String>>) {
        createSavedSearch(ObjectMapper().valueToTree(mapOf("filters" to filters.map { (name, value) -> mapOf("name" to name, "value" to value) })))
    }

    /** The labels a saved search shows for its filters: the category, each filter's label with the picked name or bound, the place. */
    private fun savedSearchLabels(filters: JsonNode): List<Map<String, String>> = filters.mapNotNull { filter ->
        val name = filter.text("name")
        val value = filter.text("value")
        val param = data.filters.firstOrNull { it.text("search_key") == name.substringBefore(":") }
        val (code, label, shown) = when {
            name == "category_id" -> Triple("category", "Category", data.category(value)?.text("name") ?: value)
            name == "location_name" -> Triple("location", "Location", value)
            name == "q" -> Triple("q", "Search", value)
            param == null -> return@mapNotNull null
            name.endsWith(":from") -> Triple(param.text("id"), param.text("label"), "from $value")
            name.endsWith(":to") -> Triple(param.text("id"), param.text("label"), "to $value")
            else -> Triple(param.text("id"), param.text("label"), data.choiceName(param.text("id"), value))
        }
        linkedMapOf("name" to code, "name_label" to label, "value_label" to shown)
    }

    /**
     * Changes the signed-in user's saved searches (`user.saved_searches`: id, atlas_id, notify) and
     * answers `savedSearches.<field>.success` with whether the change found its searches.
     */
    private fun savedSearchesChange(field: String, change: (MutableList<ObjectNode>) -> Boolean): Map<String, Any?>? {
        if (!data.signedIn) return null
        val array = (data.user as ObjectNode).withArray("saved_searches")
        val success = synchronized(array) {
            val searches = array.filterIsInstance<ObjectNode>().toMutableList()
            // The list is put back only when it changed, so a reader never sees it empty while alerts switch.
            change(searches).also { if (searches != array.toList()) { array.removeAll(); array.addAll(searches) } }
        }
        return linkedMapOf("savedSearches" to linkedMapOf(field to linkedMapOf("success" to success)))
    }

    /** Removes the ad from the user's favourites; success is false when it was not among them. */
    private fun deleteFavourite(adId: String): Map<String, Any?>? {
        if (!data.signedIn) return null
        val favourites = data.user.path("favourites") as? ArrayNode ?: return null
        val index = synchronized(favourites) {
            favourites.indexOfFirst { it.asText() == adId }.also { if (it >= 0) favourites.remove(it) }
        }
        return linkedMapOf("favourites" to linkedMapOf("delete" to linkedMapOf("success" to (index >= 0))))
    }

    private fun conversations(variables: JsonNode): Map<String, Any?>? {
        if (!data.signedIn) return null
        val role = variables.path("role").textOrNull()
        // The inbox lists the chats not archived; the query has no way to ask for the archive.
        val all = data.conversations.filter { (role == null || it.text("role") == role) && !it.path("archived").asBoolean() }
            .sortedByDescending { lastMessage(it)?.text("posted_at").orEmpty() }
        val start = variables.path("after").textOrNull()?.let { after -> all.indexOfFirst { it.text("id") == after } + 1 } ?: 0
        val first = variables.path("first").takeIf { it.isInt }?.asInt() ?: all.size
        val page = all.drop(start).take(first)
        return linkedMapOf(
            "user" to linkedMapOf("accountStatus" to data.user.text("account_status")),
            "inbox" to linkedMapOf("conversations" to linkedMapOf(
                "pageInfo" to linkedMapOf("hasPreviousPage" to (start > 0), "hasNextPage" to (start + page.size < all.size)),
                "edges" to page.map { conversation ->
                    val last = lastMessage(conversation)
                    val seller = data.seller(conversation.path("participant_id").asInt())
                    linkedMapOf("cursor" to conversation.text("id"), "node" to linkedMapOf(
                        "id" to conversation.text("id"),
                        "advert" to advert(conversation.text("ad_id"), withPrice = false),
                        "lastMessage" to last?.let { linkedMapOf("postedAt" to it.text("posted_at"), "text" to it.text("body"), "metadata" to null) },
                        "contactReason" to conversation.path("contact_reason").textOrNull(),
                        "hasAttachment" to false,
                        "hasUnreadMessage" to unread(conversation),
                        "hasBlockedParticipant" to conversation.path("blocked").asBoolean(),
                        "participant" to seller?.let { linkedMapOf("id" to it.text("id"), "uuid" to it.text("uuid"), "email" to it.text("email")) },
                        "isFavorite" to conversation.path("favorite").asBoolean(),
                        "viewerRole" to conversation.text("role"),
                    ))
                },
            )),
        )
    }

    private fun conversation(id: String): Map<String, Any?>? {
        if (!data.signedIn) return null
        val conversation = data.conversations.firstOrNull { it.text("id") == id }
        val detail: Map<String, Any?> = if (conversation == null) {
            linkedMapOf("__typename" to "ConversationError", "code" to "GENERIC")
        } else {
            linkedMapOf(
                "__typename" to "Conversation",
                "id" to conversation.text("id"),
                "participant" to participant(conversation),
                "hasBlockedParticipant" to conversation.path("blocked").asBoolean(),
                "isArchived" to conversation.path("archived").asBoolean(),
                "isFavorite" to conversation.path("favorite").asBoolean(),
                "role" to conversation.text("role"),
                "advert" to advert(conversation.text("ad_id"), withPrice = true),
                "entries" to conversation.path("messages").map { message ->
                    linkedMapOf(
                        "__typename" to "Message",
                        "id" to message.text("id"),
                        "senderId" to message.text("sender_id"),
                        "postedAt" to message.text("posted_at"),
                        "metadata" to offerMetadata(message),
                        "attachments" to message.path("attachments").map { linkedMapOf("id" to it.text("id"), "name" to it.text("name"),
                            "url" to (it.path("url").textOrNull() ?: "${baseUrl}v1/temp-files/${it.text("id")}"),
                            "type" to if (it.text("name").substringAfterLast('.').lowercase() in setOf("png", "jpg", "jpeg", "webp")) "IMAGE" else "DOCUMENT") },
                        "body" to message.text("body"),
                    )
                },
            )
        }
        return linkedMapOf(
            "__typename" to "Viewer",
            "inbox" to linkedMapOf("conversationDetail" to detail),
            "benefits" to linkedMapOf("benefitsSubscriptionGet" to data.user.path("benefits").map {
                linkedMapOf("benefit" to linkedMapOf("type" to it.asText()), "validity" to linkedMapOf("isExpired" to false))
            }),
            "package" to null,
        )
    }

    /** The ad a new conversation is about, with its seller. */
    private fun advertForNewConversation(adId: String): Map<String, Any?>? {
        val ad = data.ad(adId) ?: return null
        val category = data.category(ad.text("category_id"))
        val seller = data.seller(ad.path("seller_id").asInt())
        return linkedMapOf(
            "__typename" to "Advert",
            "id" to ad.text("id"),
            "title" to ad.text("title"),
            "category" to linkedMapOf("id" to ad.text("category_id"), "name" to category?.text("name"),
                "parentId" to category?.path("parent_id")?.textOrNull()),
            "thumbnail" to linkedMapOf("url" to ad.text("image")),
            "price" to linkedMapOf("amount" to linkedMapOf(
                "currencyCode" to ad.text("currency"), "value" to ad.path("params").path("price").asText())),
            "seller" to if (seller == null) {
                linkedMapOf("__typename" to "SellerNotFoundError", "message" to "No seller")
            } else {
                linkedMapOf(
                    "__typename" to if (seller.path("professional").asBoolean()) "ProfessionalSeller" else "PrivateSeller",
                    "id" to seller.text("id"), "name" to seller.text("name"), "businessName" to seller.text("name"),
                    "uuid" to seller.text("uuid"), "maskedPhones" to emptyList<String>(), "phones" to emptyList<String>(),
                    "registeredAt" to null, "websiteUrl" to null,
                )
            },
        )
    }

    /** A trade-in can be proposed when the ad's seller lists the trade-in service. */
    private fun tradeInReason(ad: JsonNode): List<String> =
        listOfNotNull("TRADE_IN".takeIf { code -> data.seller(ad.path("seller_id").asInt())?.path("services")?.any { it.text("code") == code } == true })

    /**
     * A VIN or plate look-up (filter type "vin" or "registration"): the catalog characteristics (the parameters with
     * choices: make, model, year, fuel, equipment) of the ad whose parameter of that name matches, ignoring case and spaces.
     */
    private fun uniqueItemCharacteristics(filter: JsonNode?): Map<String, Any?> {
        val withChoices = (data.filters + data.root.path("posting").path("parameters").toList())
            .filter { it.has("values") || it.has("values_by_parent") }.map { it.text("id") }.toSet()
        val key = filter?.text("type").orEmpty()
        val wanted = filter?.text("value").orEmpty().replace(" ", "").uppercase()
        val params = data.ads.map { it.path("params") }
            .firstOrNull { it.path(key).asText().replace(" ", "").uppercase() == wanted && wanted.isNotEmpty() }
            ?: return linkedMapOf("__typename" to "CatalogFetchError", "errorCode" to "NOT_FOUND", "message" to "No vehicle")
        return linkedMapOf("__typename" to "UniqueCatalogItemCharacteristics", "characteristics" to
            params.fieldNames().asSequence().filter { it in withChoices }.toList().map {
                linkedMapOf("type" to it, "values" to listOf(linkedMapOf("value" to params.text(it), "label" to params.text(it))))
            })
    }

    /** A first message about an ad goes to the user's conversation about it, or starts one. */
    private fun sendFirstMessage(input: JsonNode): Map<String, Any?>? {
        if (!data.signedIn) return null
        val ad = data.ad(input.text("advertId")) ?: return null
        val conversation = data.conversations.firstOrNull { it.text("ad_id") == ad.text("id") && it.text("role") == "BUYER" }
            ?: ObjectMapper().createObjectNode().apply {
                put("id", "c-${data.conversations.size + 1}")
                put("ad_id", ad.text("id"))
                put("role", "BUYER")
                put("participant_id", ad.path("seller_id").asInt())
                put("favorite", false)
                put("archived", false)
                putArray("messages")
            }.also { data.conversations.add(it) }
        if (input.hasNonNull("contactReason")) (conversation as ObjectNode).put("contact_reason", input.text("contactReason"))
        addMessage(conversation, input.text("body"))
        if (input.hasNonNull("tradeIn")) (conversation.path("messages").last() as ObjectNode).set<JsonNode>("trade_in", input.path("tradeIn"))
        if (input.hasNonNull("offer")) (conversation.path("messages").last() as ObjectNode).putObject("offer")
            .put("amount", input.path("offer").decimalValue().toBigInteger().toString()).put("currency", ad.text("currency"))
        return linkedMapOf("id" to conversation.text("id"))
    }

    private fun sendMessage(input: JsonNode): Map<String, Any?>? {
        if (!data.signedIn) return null
        val conversation = data.conversations.firstOrNull { it.text("id") == input.text("conversationId") } ?: return null
        addMessage(conversation, input.text("body"))
        if (input.hasNonNull("attachments")) (conversation.path("messages").last() as ObjectNode).set<JsonNode>("attachments", input.path("attachments"))
        return linkedMapOf("__typename" to "ConversationSendMessageOutput")
    }

    private fun addMessage(conversation: JsonNode, body: String) {
        val count = data.conversations.sumOf { it.path("messages").size() }
        (conversation.path("messages") as ArrayNode).addObject()
            .put("id", "m-${count + 1}")
            .put("sender_id", data.userId)
            .put("posted_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
            .put("body", body)
            .put("read", true)
    }

    /** An offer message ("offer": amount and currency) or a reply to one ("offer_message_id", "offer_decision"). */
    private fun offerMetadata(message: JsonNode): Map<String, Any?>? {
        val offer = message.path("offer")
        if (offer.isMissingNode && !message.has("offer_message_id")) return null
        return linkedMapOf(
            "__typename" to "UserOfferMetadata",
            "offer" to if (offer.isMissingNode) null else linkedMapOf("amount" to linkedMapOf(
                "currencyCode" to offer.text("currency"), "value" to offer.path("amount").asText())),
            "offerReplyMessageId" to message.path("offer_reply_message_id").textOrNull(),
            "offerDecision" to message.path("offer_decision").textOrNull(),
            "offerMessageId" to message.path("offer_message_id").textOrNull(),
        )
    }

    /** The seller's reply to an offer of the conversation: a message pointing back at the offer, which is then answered. */
    private fun replyToOffer(input: JsonNode): Map<String, Any?>? {
        if (!data.signedIn) return null
        val offerId = input.text("offerMessageId")
        val conversation = data.conversations.firstOrNull { c -> c.path("messages").any { it.text("id") == offerId } } ?: return null
        val offer = conversation.path("messages").first { it.text("id") == offerId } as ObjectNode
        if (offer.has("offer_reply_message_id") || offer.path("offer").isMissingNode) return null
        val decision = input.text("decision")
        addMessage(conversation, if (decision == "COUNTER_OFFER") input.text("counterOffer") else "")
        val reply = conversation.path("messages").last() as ObjectNode
        reply.put("offer_message_id", offerId).put("offer_decision", decision)
        reply.set<JsonNode>("offer", offer.path("offer"))
        offer.put("offer_reply_message_id", reply.text("id"))
        return linkedMapOf("__typename" to "ConversationReplyToMessageOutput")
    }

    /** Blocks or unblocks the participant (by uuid) in every conversation of the user with them. */
    private fun setBlocked(uuid: String, blocked: Boolean): Map<String, Any?>? {
        if (!data.signedIn) return null
        val found = data.conversations.filter { data.seller(it.path("participant_id").asInt())?.text("uuid") == uuid }
        if (found.isEmpty()) return null
        found.forEach { (it as ObjectNode).put("blocked", blocked) }
        return linkedMapOf("__typename" to if (blocked) "ConversationBlockParticipantOutput" else "ConversationUnblockParticipantOutput")
    }

    /** Favourite, archive, restore, delete or mark read the user's conversations with these ids. */
    private fun conversationAction(input: JsonNode): Map<String, Any?>? {
        if (!data.signedIn) return null
        val ids = input.path("ids").map { it.asText() }
        val found = data.conversations.filter { it.text("id") in ids }
        found.forEach { conversation ->
            conversation as ObjectNode
            when (input.text("action")) {
                "MARK_AS_FAVORITE" -> conversation.put("favorite", true)
                "REMOVE_FROM_FAVORITES" -> conversation.put("favorite", false)
                "ARCHIVE" -> conversation.put("archived", true)
                "RESTORE" -> conversation.put("archived", false)
                "MARK_READ" -> conversation.path("messages").forEach { (it as ObjectNode).put("read", true) }
                "DELETE" -> data.conversations.remove(conversation)
            }
        }
        val missing = ids - found.map { it.text("id") }.toSet()
        return linkedMapOf(
            "ids" to found.map { it.text("id") },
            "errors" to missing.map { linkedMapOf("message" to "No conversation $it") },
        )
    }

    /** The other side: the seller when the user buys, else a private buyer. */
    private fun participant(conversation: JsonNode): Map<String, Any?>? {
        val other = data.seller(conversation.path("participant_id").asInt()) ?: return null
        return if (conversation.text("role") == "BUYER") {
            linkedMapOf(
                "__typename" to if (other.path("professional").asBoolean()) "ProfessionalSeller" else "PrivateSeller",
                "id" to other.text("id"),
                "name" to other.text("name"),
                "businessName" to other.text("name"),
                "uuid" to other.text("uuid"),
                "phones" to other.path("phones").map { it.asText() },
                "numberOfActiveAdverts" to data.activeAds().count { it.path("seller_id").asInt() == other.path("id").asInt() },
                "websiteUrl" to other.path("website").textOrNull(),
                "openingHours" to other.path("opening_hours").map {
                    linkedMapOf("dayIndex" to it.path("day").asInt(), "isOpen" to !it.path("open").isMissingNode,
                        "dayOfTheWeek" to java.time.DayOfWeek.of(it.path("day").asInt()).getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH),
                        "openAt" to it.path("open").textOrNull(), "closeAt" to it.path("close").textOrNull())
                },
            )
        } else {
            linkedMapOf(
                "__typename" to "PrivateBuyer",
                "id" to other.text("id"),
                "email" to other.text("email"),
                "personName" to other.text("name"),
                "uuid" to other.text("uuid"),
                "phoneNumber" to other.path("phones").firstOrNull()?.asText(),
                "buyerProfile" to buyerProfile(other, conversation),
            )
        }
    }

    /**
     * The buyer's profile: only for a passenger-car (29) advert, and its activities only for a viewer holding a benefit
     * (the user's "benefits" list): favourites marked and chats the buyer started.
     */
    private fun buyerProfile(buyer: JsonNode, conversation: JsonNode): Map<String, Any?> {
        val category = data.ad(conversation.text("ad_id"))?.text("category_id")
        if (category != "29") return linkedMapOf("__typename" to "CategoryNotSupported", "message" to "Category not supported")
        if (data.user.path("benefits").isEmpty) return linkedMapOf("__typename" to "BenefitRequiredError", "message" to "Benefit required")
        return linkedMapOf(
            "__typename" to "BuyerProfile",
            "numberOfAdsMarkedAsFavorite" to buyer.path("favourites").size(),
            "numberOfConversationsStarted" to data.conversations.count { it.path("participant_id").asInt() == buyer.path("id").asInt() && it.text("role") == "SELLER" },
            "hasVisitedBusinessSite" to buyer.path("visited_business_site").asBoolean(),
        )
    }

    /** A buyer's favourite adverts (by uuid) and own active passenger-car adverts (by numeric id), each up to the limit. */
    private fun buyerProfileAds(variables: JsonNode): Map<String, Any?> {
        val limit = variables.path("adsListLimit").asInt()
        val buyer = data.seller(variables.path("buyerNumericId").asText().toInt())
        fun node(ad: JsonNode) = linkedMapOf(
            "__typename" to "Advert", "id" to ad.text("id"), "title" to ad.text("title"),
            "thumbnail" to linkedMapOf("url" to ad.text("image")),
            "price" to linkedMapOf("amount" to linkedMapOf("currencyCode" to ad.text("currency"), "value" to ad.path("params").path("price").asText())),
        )
        val favourites = buyer?.takeIf { it.text("uuid") == variables.text("buyerUuid") }?.path("favourites")
            ?.mapNotNull { data.ad(it.asText()) }.orEmpty()
        val own = data.activeAds().filter { it.path("seller_id").asText() == variables.text("buyerNumericId") && it.text("category_id") == "29" }
        return linkedMapOf(
            "viewer" to if (!data.signedIn) null else linkedMapOf("__typename" to "Viewer", "favourites" to linkedMapOf("listFullSeller" to linkedMapOf(
                "nodes" to favourites.take(limit).map(::node), "totalCount" to linkedMapOf("value" to favourites.size)))),
            "advertSearch" to linkedMapOf("edges" to own.take(limit).map { linkedMapOf("node" to node(it)) }),
        )
    }

    private fun advert(adId: String, withPrice: Boolean): Map<String, Any?>? {
        val ad = data.ad(adId) ?: return null
        val category = data.category(ad.text("category_id"))
        val advert = linkedMapOf<String, Any?>(
            "__typename" to "Advert",
            "id" to ad.text("id"),
            "title" to ad.text("title"),
            "cover" to linkedMapOf("url" to ad.text("image")),
        )
        if (withPrice) {
            advert["price"] = linkedMapOf("amount" to linkedMapOf(
                "currencyCode" to ad.text("currency"), "value" to ad.path("params").path("price").asText()))
        }
        advert["isInactive"] = ad.path("status").asText("active") != "active"
        advert["category"] = category?.let {
            linkedMapOf("id" to it.path("id").asInt(), "name" to it.text("name"), "parentId" to it.path("parent_id").textOrNull()?.toInt())
        }
        return advert
    }

    /** The advert's price and the offer amounts its data sets apart: too low, low, good, very good. */
    private fun offerFeedbackBoundaries(adId: String): Map<String, Any?>? {
        val ad = data.ad(adId) ?: return null
        val advert = advert(adId, withPrice = true)?.toMutableMap() ?: return null
        val limits = ad.path("offer_boundaries")
        advert["offerFeedbackBoundaries"] = if (limits.isMissingNode) null else linkedMapOf(
            "minimumOffer" to limits.text("minimum"), "badOffer" to limits.text("bad"), "goodOffer" to limits.text("good"))
        return advert
    }

    /** Monthly instalment of an annuity loan at the data's annual interest rate, rounded to the cent. */
    private fun loanSimulation(input: JsonNode): Map<String, Any?> {
        val credit = input.path("credit").asDouble()
        val instalments = input.path("instalments").asInt()
        if (credit <= 0 || instalments <= 0) {
            return linkedMapOf("__typename" to "FinancingTechnicalError", "message" to "Credit and instalments must be positive")
        }
        val rate = data.root.path("financing").path("annual_interest_rate").asDouble()
        val monthly = rate / 100 / 12
        val instalment = if (monthly == 0.0) credit / instalments
            else credit * monthly / (1 - Math.pow(1 + monthly, -instalments.toDouble()))
        return linkedMapOf(
            "__typename" to "FinancingLoanSimulationOutput",
            "installment" to Math.round(instalment * 100) / 100.0,
            "interestRate" to rate,
        )
    }

    /** The market's loan limits and its financing entry points among those asked for. */
    private fun financingSettings(entryPoints: JsonNode): Map<String, Any?> {
        val financing = data.root.path("financing")
        val loan = financing.path("loan_settings")
        val asked = entryPoints.map { it.asText() }
        return linkedMapOf(
            "__typename" to "FinancingResult",
            "loanSimulationSettings" to if (loan.isMissingNode) {
                linkedMapOf("__typename" to "FinancingTechnicalError", "message" to "No loan settings")
            } else {
                linkedMapOf(
                    "__typename" to "FinancingLoanSimulationSettingsOutput",
                    "minNumberOfInstallments" to loan.path("min_installments").asInt(),
                    "maxNumberOfInstallments" to loan.path("max_installments").asInt(),
                    "defaultNumberOfInstallments" to loan.path("default_installments").asInt(),
                    "minCreditAmount" to loan.path("min_credit").asInt(),
                    "maxCreditAmount" to loan.path("max_credit").asInt(),
                )
            },
            "entryPointsSettings" to linkedMapOf(
                "__typename" to "FinancingEntryPointsSettingsOutput",
                "settings" to financing.path("entry_points").filter { it.text("entry_point") in asked }.map {
                    linkedMapOf("entryPoint" to it.text("entry_point"), "isEnabled" to it.path("enabled").asBoolean(),
                        "targetURL" to it.path("target_url").textOrNull())
                },
            ),
        )
    }

    /** The advert's seller (contacts, for a dealer its logo, site, services and hours, and when asked its ratings) and the advert's place. */
    private fun sellerByAdvert(adId: String, withRatings: Boolean): Map<String, Any?>? {
        val ad = data.ad(adId) ?: return null
        val sellerId = ad.path("seller_id").asInt()
        // The user is in no seller list: their own ads are answered as a private seller's, with their name and the ad's phone.
        val seller = data.seller(sellerId) ?: (if (sellerId == data.userId) ObjectMapper().valueToTree<JsonNode>(linkedMapOf("id" to sellerId,
            "name" to data.user.text("display_name"), "phones" to listOfNotNull(ad.path("phone").textOrNull()))) else null)
            ?: return linkedMapOf("__typename" to "Advert", "seller" to null)
        val professional = seller.path("professional").asBoolean()
        val sellerData = linkedMapOf<String, Any?>(
            "__typename" to if (professional) "ProfessionalSeller" else "PrivateSeller",
            "id" to seller.text("id"),
            "name" to seller.text("name"),
            "phones" to seller.path("phones").map { it.asText() },
            "address" to linkedMapOf("address" to seller.path("address").textOrNull(), "postalCode" to seller.path("postal_code").textOrNull()),
            "featuresBadges" to seller.path("badges").map { linkedMapOf("label" to it.asText(), "code" to it.asText().uppercase()) },
        )
        if (professional) {
            sellerData["logo"] = seller.path("logo").textOrNull()?.let { linkedMapOf("url" to it) }
            sellerData["websiteUrl"] = seller.path("website").textOrNull()
            sellerData["serviceOptions"] = seller.path("services").map {
                linkedMapOf("code" to it.text("code"), "label" to it.text("label"), "url" to it.text("url"))
            }
            sellerData["dealerPackage"] = null
            sellerData["openingHours"] = seller.path("opening_hours").map {
                linkedMapOf("dayIndex" to it.path("day").asInt(), "openAt" to it.path("open").textOrNull(),
                    "closeAt" to it.path("close").textOrNull(), "isOpen" to !it.path("open").isMissingNode)
            }
        }
        if (withRatings) sellerData["ratings"] = sellerRatings(seller.path("id").asInt())?.let { ratings ->
            @Suppress("UNCHECKED_CAST") fun part(key: String) = ratings[key] as Map<String, Any?>
            linkedMapOf("statistics" to linkedMapOf(
                "total" to linkedMapOf("value" to part("total")["value"], "suffix" to "reviews"),
                "recommend" to part("recommended"),
                "avgRating" to linkedMapOf("label" to "average", "value" to part("avgRating")["value"]),
                "detailedRating" to (ratings["detailedRating"] as List<*>).map { (it as Map<*, *>).let { rating ->
                    linkedMapOf("label" to rating["description"], "value" to rating["ratingValue"]) } },
            ))
        }
        val city = data.city(ad.text("city_id"))?.second
        return linkedMapOf(
            "__typename" to "Advert",
            "seller" to sellerData,
            "location" to linkedMapOf(
                "region" to linkedMapOf("name" to data.regionName(ad.text("region_id"))),
                "coordinates" to city?.let { linkedMapOf("lat" to it.path("lat").asDouble(), "lon" to it.path("lon").asDouble()) },
                "mapConfiguration" to linkedMapOf("zoom" to 13, "radius" to if (professional) 0 else 2000),
            ),
        )
    }

    /** A seller's ratings summary from its reviews: count, recommending share, averages overall and per rated point. */
    private fun sellerRatings(sellerId: Int): Map<String, Any?>? {
        val reviews = data.seller(sellerId)?.path("reviews")?.toList().orEmpty()
        if (reviews.isEmpty()) return null
        val points = reviews.flatMap { review -> review.path("ratings").fields().asSequence().map { it.key to it.value.asDouble() }.toList() }
        return linkedMapOf(
            "total" to linkedMapOf("value" to reviews.size),
            "recommended" to linkedMapOf("label" to "recommend", "suffix" to "%",
                "value" to reviews.count { it.path("recommends").asBoolean() }.toDouble() / reviews.size),
            "avgRating" to linkedMapOf("value" to points.map { it.second }.average()),
            "detailedRating" to points.groupBy({ it.first }, { it.second }).map { (name, values) ->
                linkedMapOf("description" to name, "ratingValue" to values.average()) },
        )
    }

    /** One page (`limit`, `offset`) of a seller's reviews, newest first; the recommendation filter keeps the positive or negative ones. */
    private fun sellerReviews(variables: JsonNode): Map<String, Any?> {
        val recommendation = variables.path("searchCriteria").path("filters").firstOrNull { it.text("code") == "recommendation" }?.text("value")
        val reviews = data.seller(variables.path("sellerId").asInt())?.path("reviews")?.toList().orEmpty()
            .filter { recommendation == null || it.path("recommends").asBoolean() == (recommendation == "positive") }
            .sortedByDescending { it.text("date") }
        val offset = variables.path("offset").asInt()
        val page = reviews.drop(offset).take(variables.path("limit").asInt(reviews.size))
        return linkedMapOf("__typename" to "SellerReviewsOutput", "totalLabel" to "${reviews.size} reviews",
            "hasNextPage" to (offset + page.size < reviews.size),
            "reviews" to page.map { review -> linkedMapOf("id" to review.text("id"), "date" to review.text("date"),
                "reviewerName" to review.text("reviewer"),
                "recommended" to linkedMapOf("label" to if (review.path("recommends").asBoolean()) "Recommends" else "Does not recommend",
                    "suffix" to "", "value" to review.path("recommends").asBoolean()),
                "detailedRating" to review.path("ratings").fields().asSequence().map { linkedMapOf("label" to it.key, "value" to it.value.asDouble()) }.toList(),
                "questions" to review.path("questions").map { linkedMapOf("question" to it.text("question"), "answer" to it.text("answer")) }) })
    }

    /**
     * The dealer (a professional seller) with the most active ads among the results of the
     * filters, with all their active ads; the ones among the results are its exact matches. Its
     * box goes after the third ad in every list type. None when no dealer has a result. An ad's
     * thumbnail carries its size ("image;s=WxH") as the service's do, here in the query so the
     * photo's own path is kept; an ad without a photo has none. Its parameters are its year and
     * mileage, and its fuel type and engine power when it has them, named as its page names them.
     */
    private fun featuredDealer(filters: JsonNode): Map<String, Any?>? {
        val criteria = linkedMapOf<String, MutableList<String>>()
        filters.forEach { criteria.getOrPut(it.text("name").removePrefix("search[").substringBefore("]")) { mutableListOf() }.add(it.text("value")) }
        val results = data.search(criteria)
        val sellerId = results.map { it.path("seller_id").asInt() }
            .filter { data.seller(it)?.path("professional")?.asBoolean() == true }
            .groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: return null
        val seller = data.seller(sellerId)!!
        val adverts = data.activeAds().filter { it.path("seller_id").asInt() == sellerId }
        val exact = adverts.filter { it in results }.map { it.text("id") }
        return linkedMapOf(
            "seller" to linkedMapOf(
                "id" to seller.text("id"), "name" to seller.text("name"), "logo" to seller.path("logo").textOrNull()?.let { linkedMapOf("url" to it) },
                "businessName" to seller.text("name"), "phones" to seller.path("phones").map { it.asText() },
                "dealerAdsUrl" to "/dealer/${seller.text("id")}", "badges" to linkedMapOf(
                    "isVerifiedDealer" to seller.path("badges").any { it.asText() == "Verified dealer" }, "isFastReplyUser" to false),
                "registeredAt" to null, "numberOfActiveAdverts" to adverts.size,
            ),
            "adverts" to adverts.map { ad ->
                linkedMapOf(
                    "id" to ad.text("id"), "title" to ad.text("title"), "url" to "/ad/${ad.text("id")}",
                    "price" to linkedMapOf("amount" to linkedMapOf("value" to ad.path("params").path("price").asText(), "currencyCode" to ad.text("currency"))),
                    "category" to linkedMapOf("id" to ad.text("category_id")), "thumbnail" to ad.text("image").ifEmpty { null }?.let { linkedMapOf("url" to "$it?image;s=320x240") },
                    "parameters" to listOf("year", "mileage").map { linkedMapOf("key" to it, "value" to ad.path("params").path(it).asText()) } +
                        listOf("fuel_type", "engine_power").filter { ad.path("params").has(it) }.map { linkedMapOf("key" to it, "value" to data.choiceName(it, ad.path("params").text(it))) },
                )
            },
            "info" to linkedMapOf("exactMatches" to exact, "similarAds" to adverts.map { it.text("id") } - exact.toSet(),
                "placement" to linkedMapOf("simple" to 3, "gallery" to 3, "mosaic" to 3)),
        )
    }

    /** The vehicle history report provider, when the data names one. */
    private fun vehicleHistoryReport(): Map<String, Any?> {
        val report = data.root.path("vehicle_history_report")
        return linkedMapOf("vehicleHistoryReport" to if (report.isMissingNode) null else linkedMapOf(
            "providerLogo" to linkedMapOf("provider" to report.text("provider"), "url" to report.text("logo_url"))))
    }

    private fun lastMessage(conversation: JsonNode): JsonNode? = conversation.path("messages").lastOrNull()

    private fun unread(conversation: JsonNode): Boolean = conversation.path("messages")
        .any { !it.path("read").asBoolean() && it.path("sender_id").asInt() != data.userId }
}
