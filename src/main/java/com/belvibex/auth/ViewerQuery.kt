package com.belvibex.auth

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvibex.auth.adapter.ViewerQuery_ResponseAdapter
import com.belvibex.auth.selections.ViewerQuerySelections
import com.belvibex.graphql.type.UserType

/**
 * Represents the queries executed on Viewer object.
 */
class ViewerQuery : Query<ViewerQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = ViewerQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
            CompiledField.Builder("data", com.belvibex.graphql.type.Query.type)
                    .selections(ViewerQuerySelections.__root).build()

    // The query has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun equals(other: Any?): Boolean = other?.javaClass == javaClass

    override fun hashCode(): Int = ViewerQuery::class.hashCode()

    data class Data(val viewer: Viewer?) : Query.Data

    data class Viewer(val user: User, val inbox: Inbox?)

    data class User(
            val id: Int?,
            val displayName: String?,
            val userType: UserType?,
            val email: String?
    )

    data class Inbox(
            @Deprecated(message = "use hasUnreadMessages to display a red dot instead of counter") val unreadMessages: UnreadMessages?
    )

    data class UnreadMessages(val units: Int?)

    companion object {
        const val OPERATION_ID: String = "5d73374206094e9246b834374419b56c3da3a4c68afc3bad111aa7250ff2ee56"
        const val OPERATION_NAME: String = "Viewer"
        val OPERATION_DOCUMENT: String
            get() =
                "query Viewer { viewer { user { id displayName userType email } inbox { unreadMessages { units } } } }"
    }
}
