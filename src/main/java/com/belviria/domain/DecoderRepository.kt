package com.belviria.domain

import com.belviria.domain.entities.Characteristic
import io.reactivex.Observable

/**
 * Turns a VIN or licence plate into the vehicle characteristics it stands for.
 */
interface DecoderRepository {
    suspend fun decode(value: String): Observable<List<Characteristic>>

    suspend fun decodeWithGraphQL(value: String): List<Characteristic>
}
