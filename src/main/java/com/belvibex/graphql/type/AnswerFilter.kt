/*
 * Exposes a field-less schema descriptor naming the AnswerFilter object type.
 */
package com.belvibex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AnswerFilter {
    companion object {
        val type: ObjectType = ObjectType.Builder("AnswerFilter").build()
    }
}
