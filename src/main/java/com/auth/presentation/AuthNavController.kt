package com.auth.presentation

/** Navigation into the sign-in flow. */
object AuthNavController {

    /** Where the sign-in was asked for; sent to the login screen as its previous path. */
    enum class Paths(val value: String) {
        LISTING("listing"),
        DEALER("dealer"),
    }
}
