/*
 * Builds the app's Viewer from a viewer query response and the session credentials, taking the
 * account uuid from the sub claim of the id token's payload.
 */
package com.belvibex.auth.viewer

import android.util.Base64
import com.belvibex.auth.ViewerQuery
import com.belvibex.graphql.type.UserType
import com.norravia.authentication.OlxAuthCredentials
import javax.inject.Inject
import org.json.JSONObject

class ViewerMapper @Inject constructor() {

    /**
     * Absent fields become empty strings, an unknown user type becomes UNKNOWN and a missing inbox
     * count becomes 0; a missing or unreadable token leaves id empty.
     */
    fun map(viewer: ViewerQuery.Viewer, credentials: OlxAuthCredentials?): Viewer = Viewer(
        numericId = viewer.user.id?.toString().orEmpty(),
        id = subjectOf(credentials).orEmpty(),
        email = viewer.user.email.orEmpty(),
        displayName = viewer.user.displayName.orEmpty(),
        businessStatus = when (viewer.user.userType) {
            UserType.PRIVATE -> Viewer.BusinessStatus.PRIVATE
            UserType.PROFESSIONAL -> Viewer.BusinessStatus.PROFESSIONAL
            else -> Viewer.BusinessStatus.UNKNOWN
        },
        unreadMessages = viewer.inbox?.unreadMessages?.units ?: 0
    )

    /**
     * The same viewer under new credentials: the uuid comes from the new id token when it has one.
     */
    fun map(viewer: Viewer, credentials: OlxAuthCredentials?): Viewer =
        subjectOf(credentials)?.let { viewer.copy(id = it) } ?: viewer

    private fun subjectOf(credentials: OlxAuthCredentials?): String? {
        // A JWT is header.payload.signature, and the second part is read; a token without a second
        // part gives null.
        val payload = credentials?.idToken?.split('.')?.getOrNull(1) ?: return null
        return try {
            // Decodes unpadded base64url. A malformed payload or bad JSON ends in the catch and
            // gives null, and so does an empty sub.
            val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            JSONObject(json).optString("sub").takeIf { it.isNotEmpty() }
        } catch (exception: Exception) {
            null
        }
    }
}
