package com.belvibex.verticals.cars.listing.paging

// Default listener that ignores bound items.
internal object PagingFragmentOnItemBindListener : (Any) -> Unit by { }
