/*
 * Posts any event object to the default greenrobot EventBus, obtained lazily on first use.
 */
package com.belvibex.domain

import javax.inject.Inject

class EventBus
@Inject constructor() {

    private val bus by lazy { org.greenrobot.eventbus.EventBus.getDefault() }

    //@formatter:off
    fun raise(event: Any): Unit = bus.post(event)
    //@formatter:on
}
