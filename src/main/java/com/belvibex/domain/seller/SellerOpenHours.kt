package com.belvibex.domain.seller

/**
 * One day of the week (dayIndex 1 = Monday) with its opening and closing time, e.g. "08:00".
 */
data class SellerOpenHours(
    val dayIndex: Int,
    val openAt: String,
    val closeAt: String,
    val isOpen: Boolean,
)
