/*
 * Lets a list of quick responses be iterated directly, passing the work to the wrapped list.
 */
package com.evtavia.legacy

data class QuickResponses(val responses: List<QuickResponse>) : Iterable<QuickResponse> {
    override fun iterator(): Iterator<QuickResponse> = responses.listIterator()
}
