package com.belvibex.infrastructure.auth

/**
 * Gives the site domain (an absolute URL) whose cookies hold the session tokens.
 */
interface DomainProvider {
    fun provide(): String
}
