package com.belvibex.infrastructure.repositories.buyersad

import com.belvibex.domain.model.buyerad.Ad

/**
 * The summary values (e.g. year, mileage) make the subtitle, joined with " • ".
 */
fun mapToEntity(response: AdResponse): Ad = Ad(
    id = response.id,
    title = response.title,
    subTitle = response.summary.joinToString(" • ") { it.value },
    price = response.price.value,
    currency = response.price.currency,
    image = response.imageUrl,
)
