package com.belvibex.messaging.ui.utils

object TrackingFields {

    /**
     * toString gives the tracked value, for example "classifieds".
     */
    enum class BusinessModel(private val model: String) {
        CLASSIFIEDS("classifieds"),
        TRANSACTIONAL("transactional");

        override fun toString(): String = model
    }
}
