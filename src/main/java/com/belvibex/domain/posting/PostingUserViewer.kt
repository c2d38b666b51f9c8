/*
 * A posting user's name, email, business-account flag, phone and list of locations.
 */
package com.belvibex.domain.posting

data class PostingUserViewer(
    val name: String,
    val email: String,
    val isBusinessAccount: Boolean,
    val phone: String,
    val locationViewer: List<PostingUserLocationViewer>
)
