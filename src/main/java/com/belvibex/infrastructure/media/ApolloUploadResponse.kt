/*
 * Describes an upload response as kotlinx.serialization types: a filename in data and a map of
 * named link objects in links.
 */
package com.belvibex.infrastructure.media

import kotlinx.serialization.Serializable

@Serializable
data class ApolloUploadResponse(
    val data: Data,
    val links: Links
) {

    @Serializable
    data class Data(
        val filename: String = ""
    )

    @Serializable
    class Links(
    ) : HashMap<String, Map<String, Any?>>() {
        /**
         * Checks "document" before "image" and uses only the first key present. If that entry has
         * no String href, the result is empty even when the other key exists.
         */
        fun getOrigin(): String {
            val origins = listOf("document", "image")
            for (key: String in origins) {
                if (this.containsKey(key)) {
                    return this[key]?.get("href") as? String ?: ""
                }
            }
            return ""
        }
    }
}
