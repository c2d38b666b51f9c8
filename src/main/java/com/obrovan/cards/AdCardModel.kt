package com.obrovan.cards

/**
 * The ad a design-system ad card shows (the home favourites section); only its id is read.
 */
data class AdCardModel(val id: String)
