/*
 * What a new account needs: credentials and the marketing consents given.
 */
package com.belvibex.domain.auth

data class SignUpDto(val credentials: Credentials, val consents: List<MarketingConsents>)
