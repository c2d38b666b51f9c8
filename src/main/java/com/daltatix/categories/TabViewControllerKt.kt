/*
 * Maps a category name, lowercased first so case is ignored, to a drawable resource id; several
 * names share one drawable, and any unknown name yields 0, which is not a valid resource id.
 */
package com.daltatix.categories

import com.belvibex.domain.model.categories.Category
import pl.otomoto.R

/**
 * For example "Motorbikes" becomes "motorbikes" and gets the same drawable as "motos".
 */
internal fun findIcon(forCategory: Category) = when (forCategory.name.lowercase()) {
    "cars" -> R.drawable.category_ic_car
    "boats" -> R.drawable.category_ic_boats
    "parts" -> R.drawable.category_ic_part
    "motos", "motorbikes" -> R.drawable.category_ic_motocycle
    "trailers" -> R.drawable.category_ic_trailer
    "trucks" -> R.drawable.category_ic_flat_nose_truck
    "commercials" -> R.drawable.category_ic_lory
    "commercial" -> R.drawable.category_ic_lory
    "construction" -> R.drawable.category_ic_truck
    "agro" -> R.drawable.category_ic_tractor
    "motorhomes" -> R.drawable.category_ic_rvs
    "tractor" -> R.drawable.category_ic_tractor
    else -> 0
}
