/*
 * Builds a PhotoSet from a JSON tree. deserialize reads the tree and buildPhotoSet walks each
 * entry of the root. Every non-null entry becomes one bucket. buildPhotoBucket drains that entry's
 * field iterator, and buildPhoto turns each field into a size key and URL text.
 */
package com.belvibex.verticals.base.data

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

class PhotoSetDeserializer : JsonDeserializer<PhotoSet>() {

    data class Photo(val photoSize: PhotoSize, val photoUrl: String)

    private fun buildPhoto(photoElement: Map.Entry<String, JsonNode>): Photo {
        val photoURL = photoElement.value.asText()
        val photoSlot = photoElement.key
        /**
         * A non-numeric key throws NumberFormatException, and an unmatched number falls back to
         * NORMAL.
         */
        val photoSize = PhotoSize.getPhotoSize(photoSlot)

        return Photo(photoSize, photoURL!!)
    }

    private fun buildPhotoBucket(photoBucket: MutableIterator<MutableMap.MutableEntry<String, JsonNode>>): PhotoBucket {
        val photoBucketObject = PhotoBucket()

        while (photoBucket.hasNext()) {
            val photoElement = photoBucket.next()
            val photo = buildPhoto(photoElement)

            // Keys that resolve to the same size overwrite each other: "0" then "9" both give
            // NORMAL, so the later URL is kept.
            photoBucketObject.photos[photo.photoSize] = photo.photoUrl
        }

        return photoBucketObject
    }

    private fun buildPhotoSet(rootNode: JsonNode): PhotoSet {
        val photoSet = PhotoSet()

        for (photoBucketElement in rootNode) {
            // Null entries are skipped rather than added as empty buckets.
            if (!photoBucketElement.isNull) {
                val photoIterator = photoBucketElement.fields()
                val photoBucket = buildPhotoBucket(photoIterator!!)
                photoSet.photos.add(photoBucket)
            }
        }

        return photoSet
    }

    override fun deserialize(jp: JsonParser, context: DeserializationContext): PhotoSet {
        val rootNode = jp.readValueAsTree<JsonNode>()
        val photoSet = buildPhotoSet(rootNode!!)

        return photoSet
    }
}
