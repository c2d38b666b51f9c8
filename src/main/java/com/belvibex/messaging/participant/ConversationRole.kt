/*
 * The two roles a conversation participant can hold: buyer or seller.
 */
package com.belvibex.messaging.participant

enum class ConversationRole {
    BUYER, SELLER
}
