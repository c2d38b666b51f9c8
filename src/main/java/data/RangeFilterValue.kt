/*
 * Holds a from/to range value where either bound may be null, and builds one from a
 * semicolon-separated string.
 */
package data

data class RangeFilterValue(val from: String? = null, val to: String? = null): FilterValue() {
    companion object {
        // Parses "from;to", where either bound may be missing
        fun fromString(v: String): FilterValue {
            if (v.isEmpty()) return RangeFilterValue()

            val filtered = v.split(";").filter { it.isNotEmpty() }

            return when {
                filtered.isEmpty() -> RangeFilterValue()
                filtered.size > 1 -> RangeFilterValue(filtered[0], filtered[1])
                // Empty parts are dropped, so ";5" leaves only "5", and the leading semicolon
                // makes it the upper bound; "5;" gives from = "5".
                v.startsWith(";") -> RangeFilterValue(to = filtered[0])
                else -> RangeFilterValue(from = filtered[0])
            }
        }
    }
}
