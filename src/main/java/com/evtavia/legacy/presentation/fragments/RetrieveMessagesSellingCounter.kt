/*
 * Returns the attempt number unchanged and ignores the error it is given.
 */
package com.evtavia.legacy.presentation.fragments

object RetrieveMessagesSellingCounter : (Throwable, Int) -> Int {
    override fun invoke(throwable: Throwable, count: Int): Int {
        return count
    }
}
