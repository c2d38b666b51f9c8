package com.parameters

import com.belviria.infrastructure.db.CurrencyEntity
import com.belviria.infrastructure.db.ParameterEntity
import com.belviria.infrastructure.db.PostDatabase
import com.belviria.infrastructure.db.ValueEntity
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.Parameters
import javax.inject.Inject

/**
 * Copies the startup parameters into the posting database (PostDatabase): which parameters each
 * category has, the currencies, and the value lists of each parameter per category. A value that
 * belongs to parents (the models of a make) is listed under each of its parents; the others under
 * the empty parent. Each call replaces what the tables held before.
 */
class ParamsDbMapper @Inject constructor(private val database: PostDatabase) {

    fun mapParamsToDB(parameters: Parameters?) {
        parameters ?: return
        database.runInTransaction {
            with(database.formDao()) {
                deleteParameters()
                insertParameters(parameterEntities(parameters))
                deleteCurrencies()
                insertCurrencies(parameters.currencies.filter { it.code != null }
                    .map { CurrencyEntity(it.code, it.symbol.orEmpty()) })
                deleteValues()
                insertValues(valueEntities(parameters))
            }
        }
    }

    private fun parameterEntities(parameters: Parameters): List<ParameterEntity> =
        parameters.parameters.orEmpty()
            .filter { it.parameter?.key != null }
            .flatMap { parameter ->
                parameter.categories.mapNotNull { it.toIntOrNull() }.map { ParameterEntity(parameter.parameter.key, it) }
            }
            .distinct()

    private fun valueEntities(parameters: Parameters): List<ValueEntity> =
        parameters.values.flatMap { value ->
            val byParent = LinkedHashMap<String, LinkedHashMap<String, String>>()
            value.values.keys.forEach { key ->
                (value.forParents?.get(key) ?: listOf("")).forEach { parent ->
                    byParent.getOrPut(parent) { LinkedHashMap() }[key] = value.values.vals[key] ?: key
                }
            }
            value.keys.flatMap { name ->
                value.categories.mapNotNull { it.toIntOrNull() }.flatMap { category ->
                    byParent.map { (parent, values) ->
                        ValueEntity(name = name, category = category, values = values, parent = parent)
                    }
                }
            }
        }
}
