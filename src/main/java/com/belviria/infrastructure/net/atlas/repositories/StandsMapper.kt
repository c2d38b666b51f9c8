package com.belviria.infrastructure.net.atlas.repositories

import com.belviria.domain.entities.Stand
import com.belviria.infrastructure.net.atlas.responses.Adding
import javax.inject.Inject

/**
 * The dealer's stands of an adding response, as the form offers them; a stand's phone is its first.
 */
class StandsMapper @Inject constructor() {

    fun map(data: Adding): List<Stand> = data.addingData.stands.map {
        Stand(it.id, it.cityId.toString(), it.name.orEmpty(), it.email.orEmpty(), it.phones.firstOrNull()?.phone.orEmpty())
    }
}
