/*
 * Two seller badge flags: verified dealer and fast-reply user.
 */
package com.belvibex.verticals.base.data.listing

data class Badges(
    val isVerifiedDealer: Boolean,
    val isFastReplyUser: Boolean
)
