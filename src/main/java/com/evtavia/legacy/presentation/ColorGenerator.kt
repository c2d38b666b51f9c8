package com.evtavia.legacy.presentation

/**
 * Colors are packed ARGB ints, which appear negative when alpha is high.
 */
@Suppress("MagicNumber")
class ColorGenerator private constructor(private val colors: List<Int>) {

    /**
     * Pick a color
     * @param key The object used to choose the color
     * @return int color
     */
    fun getColor(key: Any) =
        colors[Math.abs(key.hashCode()) % colors.size]

    companion object {

        // Predefined values
        var DEFAULT = create(listOf(-957596, -686759, -416706, -1784274, -9977996, -10902850, -14642227, -5414233, -8366207))
        var MATERIAL = create(listOf(-1739917, -1023342, -4560696, -6982195, -8812853, -10177034, -11549705, -11677471, -11684180, -8271996, -5319295, -30107, -2825897, -10929, -18611, -6190977, -7297874))

        /**
         * Create a ColorGenerator with the color list set to colorList
         */
        fun create(colorList: List<Int>) =
            ColorGenerator(colorList)
    }
}
