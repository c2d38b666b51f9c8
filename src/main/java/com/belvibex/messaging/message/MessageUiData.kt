/*
 * Defines base message UI data with alignment, plus attachments that convert to GraphQL files and
 * are classified from MIME types.
 */
package com.belvibex.messaging.message

import android.view.Gravity
import com.apollographql.apollo3.api.Optional
import com.belvibex.graphql.type.ApolloFile
import com.belvibex.graphql.type.AttachmentType
import java.util.Date

/**
 * Gravity defaults to Gravity.END unless a subclass overrides it.
 */
sealed class MessageUiData(
    open val id: String,
    open val date: Date,
    open val displayDate: String,
    open val gravity: Int = Gravity.END
) {

    data class Attachment(
        val id: String,
        val name: String,
        val type: AttachmentType,
        val url: String
    ) {
        /**
         * Only id and name are sent, so type and url are dropped.
         */
        fun toApolloFile() = ApolloFile(
            id = Optional.presentIfNotNull(id),
            name = Optional.presentIfNotNull(name)
        )

        companion object {
            // The substring checks are case-sensitive and run in order: "image/png" gives IMAGE,
            // "application/pdf" gives DOCUMENT and "video/mp4" gives UNKNOWN__.
            fun parseAttachmentType(mimeType: String): AttachmentType =
                when {
                    mimeType.contains("image") -> AttachmentType.IMAGE
                    mimeType.contains("text") || mimeType.contains("application") -> AttachmentType.DOCUMENT
                    else -> AttachmentType.UNKNOWN__
                }
        }
    }
}
