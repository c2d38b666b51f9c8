/*
 * Contact reasons: a plain list of filters, and a suspending load by id whose result comes wrapped
 * in AsyncValue.
 */
package com.belvibex.messaging.contactreason

import com.belvibex.messaging.utils.udf.AsyncValue

interface ContactReasonsRepository {

    fun getContactReasonFilters(): List<ContactReasonUIData>

    suspend fun getContactReasons(id: String): AsyncValue<List<ContactReasonUIData>>
}
