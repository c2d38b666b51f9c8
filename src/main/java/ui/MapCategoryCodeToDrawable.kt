/*
 * Maps a category code to the drawable resource id of its icon, with several codes sharing one
 * icon.
 */
package ui

import com.belvibex.search.R

/**
 * Matching ignores case, so "Cars" and "CARS" both give the car icon; "trucks" and "pesados" share
 * the flat-nose truck icon, and any code not listed gives 0, which is no drawable id.
 */
fun mapCategoryCodeToDrawable(code: String) = when (code.lowercase()) {
    "utilaje-agricole",
    "tractor",
    "maszyny-rolnicze",
    "agro" -> R.drawable.category_ic_tractor
    "motociclete",
    "motocykle-i-quady",
    "motorbikes",
    "motos" -> R.drawable.category_ic_motocycle
    "osobowe",
    "cars",
    "carros",
    "autoturisme" -> R.drawable.category_ic_car
    "construction",
    "utilaje-constructii",
    "maszyny-budowlane" -> R.drawable.category_ic_truck
    "autocaravanas",
    "motorhomes" -> R.drawable.category_ic_rvs
    "przyczepy",
    "remorci",
    "trailers" -> R.drawable.category_ic_trailer
    "trucks",
    "ciezarowe",
    "camioane" -> R.drawable.category_ic_flat_nose_truck
    "dostawcze",
    "autoutilitare",
    "comerciais",
    "commercials",
    "commercial" -> R.drawable.category_ic_lory
    "boats", "barcos" -> R.drawable.category_ic_boats
    "czesci", "pecas", "parts", "piese" -> R.drawable.category_ic_part
    "pesados" -> R.drawable.category_ic_flat_nose_truck
    else -> 0
}
