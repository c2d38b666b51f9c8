package com.belvibex.savedsearch.data

import com.apollographql.apollo3.ApolloClient
import javax.inject.Inject

/**
 * Sends the min id of a saved search after it is opened (see updateMindIdResult).
 */
class MindIdRepository @Inject constructor(val apolloClient: ApolloClient)
