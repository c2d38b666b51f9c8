/*
 * Photo sizes, each with a numeric slot used as the size key when parsing photo JSON.
 */
package com.belvibex.verticals.base.data

enum class PhotoSize(var slot: Int) {
    TINY(1),
    SMALL(2),
    NORMAL(0),
    LARGE(3);

    companion object {
        private val mapPhotoSlots = HashMap<Int, PhotoSize>()

        init {
            for (photoSize in PhotoSize.values()) {
                mapPhotoSlots[photoSize.slot] = photoSize
            }
        }

        fun getPhotoSize(slotNumber: String?): PhotoSize {
            // Null or an unmatched number such as "7" yields NORMAL; non-numeric text throws.
            return mapPhotoSlots[slotNumber?.let { Integer.parseInt(it) }] ?: NORMAL
        }
    }
}
