package com.daltatix.lastsearch.presentation.mapper

import com.belvibex.verticals.base.data.ad.Ad
import com.daltatix.lastsearch.presentation.udf.LastSearchAction
import com.daltatix.lastsearch.ui.compose.SimpleAdCardModel
import javax.inject.Inject

/**
 * One ad of the last search as a small card; an ad without id or title is left out.
 */
class LastSearchAdModelToSimpleAdModelMapper @Inject constructor() {

    fun mapFrom(ad: Ad?, position: Int): SimpleAdCardModel? {
        if (ad == null || ad.id.isEmpty() || ad.title.isEmpty()) return null
        return SimpleAdCardModel(
            imageUrl = "",
            title = ad.title,
            params = ad.subtitle.orEmpty().joinToString(" · "),
            price = ad.label.orEmpty(),
            action = LastSearchAction.AdsClick(ad.id, position),
        )
    }
}
