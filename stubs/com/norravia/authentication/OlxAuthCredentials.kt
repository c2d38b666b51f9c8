// Stand-in for the hosted login SDK: the tokens of a session.
package com.norravia.authentication

data class OlxAuthCredentials(
    val idToken: String,
    val accessToken: String,
    val refreshToken: String?,
)
