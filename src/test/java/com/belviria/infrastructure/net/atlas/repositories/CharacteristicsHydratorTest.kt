/*
 * Runs CharacteristicsHydrator over an ad's characteristics with an in-memory ValuesDao and checks
 * that each value stored for a field gets its local label while every key stays as it was. Makes
 * and fuels come from the batch lookup, models from the lookup by their parent make's key, and a
 * value with no stored entry, here the colour, keeps its key as its label.
 */
package com.belviria.infrastructure.net.atlas.repositories

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.Translator
import com.belviria.domain.Fields
import com.belviria.domain.SingleValue
import com.belviria.domain.entities.Characteristic
import com.belviria.infrastructure.db.ValueEntity
import com.belviria.infrastructure.db.dao.ValuesDao
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CharacteristicsHydratorTest {

    /**
     * Answers the model lookup only for parent key "audi" and otherwise returns null; the batch
     * lookup keeps just the entries for the fields asked for.
     */
    private val stored = object : ValuesDao {
        override fun getValues(field: String, catId: Int, key: String) =
            if (field == Fields.MODEL && key == "audi") ValueEntity(name = Fields.MODEL, category = catId, values = mapOf("a4" to "A4"), parent = key) else null

        override fun getValuesForCharacteristics(catId: Int, fields: List<String>) = listOf(
            ValueEntity(name = Fields.MAKE, category = catId, values = mapOf("audi" to "Audi"), parent = ""),
            ValueEntity(name = Fields.FUEL, category = catId, values = mapOf("diesel" to "Diesel"), parent = "")
        ).filter { it.name in fields }
    }

    @Test
    fun theEditedAdShowsTheLocalLabelsOfItsValues() {
        val translator = Translator(ApplicationProvider.getApplicationContext<Context>().resources)
        val ad = mutableListOf(
            Characteristic(Fields.MAKE, SingleValue.create("audi")),
            Characteristic(Fields.MODEL, SingleValue.create("a4")),
            Characteristic(Fields.FUEL, SingleValue.create("diesel")),
            Characteristic(Fields.COLOR, SingleValue.create("black"))
        )

        // hydrate works on the list's items in place, so the assertions read the same list
        // afterwards.
        CharacteristicsHydrator(stored, translator).hydrate(29, ad)

        assertEquals(listOf("Audi", "A4", "Diesel", "black"), ad.map { (it.value as SingleValue).value.label })
        assertEquals(listOf("audi", "a4", "diesel", "black"), ad.map { (it.value as SingleValue).value.key })
    }
}
