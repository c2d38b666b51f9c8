package com.belvibex.domain.ads

import com.belvibex.verticals.base.data.ad.Ad

data class LastSearchFiltersModel(
    val carAdsList: List<Ad?>,
    val filters: List<FilterParameter>,
)
