/*
 * A screen's contract: it draws state, runs effects and supplies its intents.
 */
package com.belvibex.messaging.utils.udf

import androidx.lifecycle.LiveData

interface StateView<Intents, State, Effects> {
    fun render(state: State)

    fun runEffect(effect: Effects)

    fun bindIntents(): LiveData<Intents>
}
