/*
 * Represents a subscription key outcome: key plus min id, or error.
 */
package com.belvibex.savedsearch

sealed interface SubscriptionKeyResult  {
    data class Success(val subscriptionKey: String, val minId: String) : SubscriptionKeyResult
    object Error : SubscriptionKeyResult
}
