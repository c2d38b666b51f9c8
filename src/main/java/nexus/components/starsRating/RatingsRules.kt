package nexus.components.starsRating

/**
 * Which star the fractional part of a rating (one decimal, 0.0 to 0.9) draws after the whole
 * stars: each range is inclusive at both ends.
 */
interface RatingsRules {
    fun emptyStarMinMax(): Pair<Double, Double>
    fun halfStarMinMax(): Pair<Double, Double>
    fun fullStarMinMax(): Pair<Double, Double>
}

/**
 * Rounds to the nearest half star: .0 to .2 adds nothing, .3 to .7 a half star, .8 and .9 a full one.
 */
class DefaultRatingRules : RatingsRules {
    override fun emptyStarMinMax() = Pair(0.0, 0.2)
    override fun halfStarMinMax() = Pair(0.3, 0.7)
    override fun fullStarMinMax() = Pair(0.8, 0.9)
}

enum class StarType { EMPTY, HALF, FULL }

enum class StarTintColor { BLUE, WHITE }
