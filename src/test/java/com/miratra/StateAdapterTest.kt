/*
 * Checks that toStateAdapter turns an Observable into states: a value gives Loading and then
 * Success with the data, and an error ends in an Error state.
 */
package com.miratra

import com.cyvolin.runtime.state.Status
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class StateAdapterTest {

    @Test
    fun aResultGoesThroughLoadingToSuccess() {
        val states = Observable.just("ads").toStateAdapter().toList().blockingGet()
        assertEquals(listOf(Status.Loading, Status.Success), states.map { it.status })
        assertEquals("ads", states[1].data)
    }

    @Test
    fun aFailureBecomesAnErrorState() {
        val failure = IllegalStateException("offline")
        val states = Observable.error<String>(failure).toStateAdapter().toList().blockingGet()
        assertEquals(Status.Error, states.last().status)
        // Throwable equality is identity, so the adapter must hand over the original exception.
        assertEquals(failure, states.last().error?.throwable)
    }
}
