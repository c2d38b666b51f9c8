/*
 * Builds DaggerMessagingComponent the way a host would and calls its use cases directly, with no
 * UI. Its inputs are a signed-in session, an Apollo client on a local MarketplaceBackend, an
 * in-memory KeyValueStorage and a fixed trade-in catalogue. One test reads a conversation from the
 * backend, one runs a plate look-up that fills the trade-in form, and one rates offers against an
 * advert's boundaries. stop closes the client before shutting the server down.
 */
package com.belvibex.messaging.wiring

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.MarketplaceBackend
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.KeyValueStorage
import com.belvibex.domain.account.Session
import com.belvibex.domain.account.User
import com.belvibex.domain.auth.Email
import com.belvibex.messaging.conversation.Conversation
import com.belvibex.messaging.experimentation.FeatureFlag
import com.belvibex.messaging.experimentation.MessagingExperimentation
import com.belvibex.messaging.experimentation.MessagingExperimentationProvider
import com.belvibex.messaging.experimentation.MessagingExperiments
import com.belvibex.messaging.experimentation.MessagingFeatureFlags
import com.belvibex.messaging.marketdata.otomoto.OtomotoMessagingMarketData
import com.belvibex.messaging.message.MessageListItem
import com.belvibex.messaging.offerfeedback.OfferFeedback
import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInFieldDefinition.SelectOption
import com.belvibex.messaging.tradein.TradeInFields
import com.belvibex.messaging.tradein.TradeInRepository
import com.belvibex.messaging.tradein.TradeInValidator
import com.belvibex.messaging.utils.udf.AsyncValue
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessagingComponentTest {

    /**
     * Each test instance gets its own server parsed from the same fixture.
     */
    private val backend = MarketplaceBackend(javaClass.getResource("/backend/data.json")!!.readText())
    private val apollo = ApolloClient.Builder().serverUrl(backend.start().resolve("graphql").toString()).build()

    private val session = Session(object : Session.SessionStorage {
        override suspend fun delete(user: User) = Unit
        override suspend fun fetch() = User("1001", "uuid-1001", Email.create("jan.kowalski@example.com"), "Jan", User.UserType.PRIVATE)
        override suspend fun save(user: User) = Unit
    }).also { runBlocking { it.init() } }

    /**
     * Plain and secured keys share one map, so the two kinds of key overwrite each other.
     * getBoolean is true only for stored text equal to true, ignoring case, and a missing key
     * gives false.
     */
    private val storage = object : KeyValueStorage {
        val values = mutableMapOf<String, String>()
        override fun clear() = values.clear()
        override fun get(key: String) = values[key]
        override fun getBoolean(key: String) = values[key].toBoolean()
        override fun getSecured(key: String) = values[key]
        override fun put(key: String, value: String) { values[key] = value }
        override fun put(key: String, value: Boolean) { values[key] = value.toString() }
        override fun putSecured(key: String, value: String) { values[key] = value }
        override fun remove(key: String) { values.remove(key) }
        override fun removeSecured(key: String) { values.remove(key) }
    }

    /** The host's catalogue: Audi A4 only, decoded from the plate WA12345. */
    private val tradeIn = object : TradeInRepository {
        // Only BRAND and MODEL have catalogue values, and MODEL has options only once make is
        // audi, so the model depends on the brand chosen first.
        override suspend fun getCatalogValues(field: TradeInFields, parentValues: Map<String, String>) = when (field) {
            TradeInFields.BRAND -> listOf(SelectOption("audi", "Audi"))
            TradeInFields.MODEL -> if (parentValues["make"] == "audi") listOf(SelectOption("a4", "A4")) else emptyList()
            else -> emptyList()
        }
        // Every field asked for here gets the same single option.
        override suspend fun getPostingParameterValues(field: TradeInFields, parentValues: Map<String, String>) =
            listOf(SelectOption("petrol", "Petrol"))
        // Every field gets the same single local option.
        override fun getLocalValues(field: TradeInFields) = listOf(SelectOption("2020", "2020"))
        // Only this exact upper-case plate decodes, and any other value returns an empty map.
        override suspend fun getVinOrPlateValues(field: TradeInFields, value: String) =
            if (value == "WA12345") mapOf("make" to "audi", "model" to "a4") else emptyMap()
    }

    private val component = DaggerMessagingComponent.factory().create(
        ApplicationProvider.getApplicationContext<Application>(),
        object : MessagingExperimentationProvider {
            override fun get() = MessagingExperimentation(MessagingFeatureFlags(FeatureFlag("CARS-53056", false)), MessagingExperiments())
        },
        session, apollo, OkHttpClient(), OtomotoMessagingMarketData("pl.otomoto.provider"), storage, tradeIn,
        object : TradeInValidator {
            override fun validate(field: TradeInFieldDefinition) = null
        },
    )

    @After
    fun stop() {
        apollo.close()
        backend.shutdown()
    }

    @Test
    fun theHostBuiltComponentOpensAChatFromTheBackend() = runBlocking {
        // Reads conversation c-1 with a null second argument. Any result other than Success fails
        // the cast.
        val conversation = (component.getConversationUseCase().invoke("c-1", null) as AsyncValue.Success<Conversation>).data

        // Only plain text messages are kept, in the order the conversation holds them.
        val texts = conversation.messages.filterIsInstance<MessageListItem.Text>().map { it.message.text }
        assertEquals(listOf("Is the car still available?", "Yes, you can see it on Saturday."), texts)
    }

    @Test
    fun aPlateLookupFillsMakeAndModelOfTheTradeInForm() = runBlocking {
        val fields = component.getTradeInFieldDefinitionsUseCase().invoke()
        // With no plate given yet, the model field starts disabled.
        assertTrue(fields.first { it.field == TradeInFields.MODEL }.isEnabled.not())

        val plate = fields.first { it.field == TradeInFields.PLATE_NUMBER }
        // Only the plate's text changes. copy keeps every other property of the field and of its
        // type.
        val changed = plate.copy(type = (plate.type as TradeInFieldDefinition.Type.Plate).copy(text = "WA12345"))
        // The use case receives the whole list plus the changed field and returns the updated
        // list.
        val updated = component.updateTradeInFieldsUseCase().invoke(fields, changed)

        assertEquals("audi", updated.first { it.field == TradeInFields.BRAND }.valueString)
        val model = updated.first { it.field == TradeInFields.MODEL }
        assertEquals("a4", model.valueString)
        // The model becomes enabled once the look-up has set a make.
        assertTrue(model.isEnabled)
    }

    @Test
    fun anOfferIsRatedAgainstTheAdvertsBoundariesFromTheBackend() = runBlocking {
        // The boundaries for advert 6100000003 come from the backend fixture, and rate converts
        // each Int offer to BigDecimal.
        val boundaries = component.getOfferFeedbackBoundariesUseCase().invoke("6100000003")
        val rate = { offer: Int -> component.offerToFeedbackUseCase().invoke(offer.toBigDecimal(), boundaries) }

        // Lower offers land in worse bands, so the fixture's boundaries must split 51000, 45000
        // and 40000 into three different ratings.
        assertEquals(OfferFeedback.VERY_GOOD, rate(51000))
        assertEquals(OfferFeedback.LOW, rate(45000))
        assertEquals(OfferFeedback.BELOW_MINIMUM, rate(40000))
    }
}
