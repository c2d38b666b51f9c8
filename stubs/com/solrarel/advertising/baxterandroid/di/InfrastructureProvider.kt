// Stand-in for the baxter ads SDK: the dispatcher its background work runs on.
package com.solrarel.advertising.baxterandroid.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object InfrastructureProvider {
    var dispatcher: CoroutineDispatcher = Dispatchers.Default
}
