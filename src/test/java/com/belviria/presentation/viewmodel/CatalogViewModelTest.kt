/*
 * Checks catalog decoding against one MockWebServer that answers both the Retrofit CatalogApi and
 * an Apollo client pointed at its /graphql path. Each test enqueues exactly one response before
 * making its call. The first test runs a VIN through CatalogViewModel and CatalogDecoderRepository
 * over an atlas that ignores its criteria. The other two check that a 500 answer yields an empty
 * result instead of an exception.
 */
package com.belviria.presentation.viewmodel

import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.posting.CatalogDecoderService
import com.belvibex.infrastructure.posting.CatalogDecoderServiceImp
import com.belviria.domain.CatalogDecoderRepositoryPath
import com.belviria.domain.Fields
import com.belviria.domain.MultiValue
import com.belviria.domain.SingleValue
import com.belviria.domain.Value
import com.belviria.domain.ValuesRepository
import com.belviria.domain.usecase.CharacteristicValueUseCase
import com.belviria.infrastructure.net.catalog.CatalogApi
import com.belviria.infrastructure.net.catalog.CatalogDecoderRepository
import com.belviria.infrastructure.net.catalog.CatalogEntry
import com.belviria.infrastructure.net.catalog.CatalogInputBuilder
import com.net.buildJacksonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogViewModelTest {

    private val server = MockWebServer()
    private val apollo = ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build()

    /**
     * Returns the same three entries for any criteria, so "hybrid" is never among the catalog's
     * values.
     */
    private val atlas = object : ValuesRepository {
        override suspend fun getValues(criteria: ValuesRepository.Criteria) = MultiValue(
            listOf(Value.Entry("BMW", "bmw"), Value.Entry("X5", "x5"), Value.Entry("2015", "2015"))
        )
    }

    @After
    fun tearDown() {
        // The client is closed before the server it talks to is shut down.
        apollo.close()
        server.shutdown()
    }

    @Test
    fun decodingAVinFillsTheCatalogFields() {
        // The JSON lists make before year, yet the ids below come back as year, make, model,
        // power, so the order is set by the decoding code, not by the body.
        server.enqueue(MockResponse().setBody(
            """{"data":{"make":"bmw","year":"2015","model":"x5","power":245,"fuel_type":"hybrid"}}"""))
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(buildJacksonConverter()).build().create(CatalogApi::class.java)
        val decoder = CatalogDecoderRepository(api, atlas, CatalogDecoderRepositoryPath.VIN,
            object : CatalogDecoderService {
                override suspend fun getCarInfo(vinOrLicensePlate: String) = emptyMap<String, String>()
            })
        val viewModel = CatalogViewModel(Dispatchers.Unconfined, atlas, decoder)

        // decode gives a stream; blockingFirst waits for its first emission.
        val characteristics = viewModel.decode("WBA12345678901234").blockingFirst()

        // The VIN path puts the code after /vins/.
        assertEquals("/vins/WBA12345678901234", server.takeRequest().path)
        // the fuel type is not among the catalog's values, so it is left out
        assertEquals(listOf(Fields.YEAR, Fields.MAKE, Fields.MODEL, Fields.ENGINE_POWER), characteristics.map { it.id })
        assertEquals(listOf(Fields.YEAR, Fields.MAKE, Fields.MODEL, Fields.ENGINE_POWER),
            viewModel.getCharacteristicsInCatalog(characteristics).map { it.id })
        // Once decoded, the same VIN counts as having a decoded value.
        assertTrue(viewModel.hasDecodedValue(SingleValue.create("WBA12345678901234")))
    }

    @Test
    fun aFailedCatalogRequestDecodesAVinToNothing() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))

        // The failed request is swallowed: the call returns an empty map instead of throwing.
        assertEquals(emptyMap<String, String>(), CatalogDecoderServiceImp(apollo, "vin").getCarInfo("WBA12345678901234"))
    }

    @Test
    fun aFailedCatalogRequestGivesNoValues() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        val values = CharacteristicValueUseCase(apollo, CatalogInputBuilder(emptyMap(), emptySet()))

        // The use case is invoked as a function and gives an empty list on a 500.
        assertEquals(emptyList<CatalogEntry>(), values(ValuesRepository.Criteria(Fields.MAKE, 29)))
    }
}
