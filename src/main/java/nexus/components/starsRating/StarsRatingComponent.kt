/*
 * Shows a five-star rating in a horizontal layout inflated from a component layout. The count of
 * filled stars follows the whole part of the rating, and the next star shows its fractional part.
 * Setting rating or rules runs updateStars, which rounds the fraction to one decimal and checks it
 * against the empty, half and full ranges of the current RatingsRules. It then passes the chosen
 * StarType to renderStars, which swaps the five ImageView drawables, while setting tintColor
 * recolors all five stars. The layout must be inflated before any setter runs, because each setter
 * looks up the star views by id, and Builder applies rating, rules and tint in that order.
 */
package nexus.components.starsRating

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import java.util.Locale

import com.norravia.cars.ds.R
import utils.inflate
import utils.extensions.readAttrs

class StarsRatingComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The default 0.0 goes straight into the backing field without running the setter, so nothing
     * is drawn until init or a caller sets rating.
     */
    var rating: Double = 0.0
        set(value) {
            field = value
            // The field is stored first because renderStars reads the property rating, not the
            // value passed here.
            updateStars(value)
        }
    /**
     * Declared before init, so it already holds DefaultRatingRules when init sets rating and the
     * setter reads the rules.
     */
    var rules: RatingsRules = DefaultRatingRules()
        set(value) {
            field = value
            // Re-renders the current rating so that a new set of ranges takes effect at once.
            updateStars(rating)
        }

    var tintColor: StarTintColor = StarTintColor.BLUE
        set(value) {
            field = value
            updateStarsTintColor()
        }

    init {
        // Must run before readAttrs, because setting rating or tintColor there calls findViewById
        // on the star views.
        inflate(R.layout.component_stars_rating, true)

        readAttrs(R.styleable.DSStarsRating, attrs) {
            // A missing or non-numeric attribute ends up as 0.0 through the catch in
            // stringToDouble.
            rating = (getText(R.styleable.DSStarsRating_rating) ?: "").toString().stringToDouble()
            // Any nonzero enum value selects WHITE, and zero or an absent attribute selects BLUE.
            if (getInt(R.styleable.DSStarsRating_tintColor, 0) != 0)
            {
                tintColor = StarTintColor.WHITE
                updateStarsTintColor()
            } else {
                tintColor = StarTintColor.BLUE
                updateStarsTintColor()
            }
        }
    }

    // Whole stars are filled; the star after them shows the fractional part as given by starType.
    private fun renderStars(
        rating: Double,
        starType: StarType
    ) {
        // Only 0 through 5 are matched, and toInt truncates toward zero, so 4.9 gives 4 while a
        // rating of 6 or more, or of -1 or less, leaves every star unchanged; case 5 ignores
        // starType and fills all five.
        when(rating.toInt()) {
            0 -> {
                when(starType) {
                    StarType.HALF -> {
                        findViewById<ImageView>(R.id.star_1).setImageResource(R.drawable.ic_action_and_edition_star_half)
                    }
                    StarType.FULL -> {
                        findViewById<ImageView>(R.id.star_1).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                    }
                    else -> {
                        findViewById<ImageView>(R.id.star_1).setImageResource(R.drawable.ic_action_and_edition_star_default)
                    }
                }
                findViewById<ImageView>(R.id.star_2).setImageResource(R.drawable.ic_action_and_edition_star_default)
                findViewById<ImageView>(R.id.star_3).setImageResource(R.drawable.ic_action_and_edition_star_default)
                findViewById<ImageView>(R.id.star_4).setImageResource(R.drawable.ic_action_and_edition_star_default)
                findViewById<ImageView>(R.id.star_5).setImageResource(R.drawable.ic_action_and_edition_star_default)
            }
            // Each case fills the stars below the partial one, sets the partial star from starType
            // and resets the rest to the default drawable, so images left by an earlier rating are
            // replaced.
            1 -> {
                findViewById<ImageView>(R.id.star_1).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                when(starType) {
                    StarType.HALF -> {
                        findViewById<ImageView>(R.id.star_2).setImageResource(R.drawable.ic_action_and_edition_star_half)
                    }
                    StarType.FULL -> {
                        findViewById<ImageView>(R.id.star_2).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                    }
                    else -> {
                        findViewById<ImageView>(R.id.star_2).setImageResource(R.drawable.ic_action_and_edition_star_default)
                    }
                }
                findViewById<ImageView>(R.id.star_3).setImageResource(R.drawable.ic_action_and_edition_star_default)
                findViewById<ImageView>(R.id.star_4).setImageResource(R.drawable.ic_action_and_edition_star_default)
                findViewById<ImageView>(R.id.star_5).setImageResource(R.drawable.ic_action_and_edition_star_default)
            }
            2 -> {
                findViewById<ImageView>(R.id.star_1).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                findViewById<ImageView>(R.id.star_2).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                when(starType) {
                    StarType.HALF -> {
                        findViewById<ImageView>(R.id.star_3).setImageResource(R.drawable.ic_action_and_edition_star_half)
                    }
                    StarType.FULL -> {
                        findViewById<ImageView>(R.id.star_3).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                    }
                    else -> {
                        findViewById<ImageView>(R.id.star_3).setImageResource(R.drawable.ic_action_and_edition_star_default)
                    }
                }
                findViewById<ImageView>(R.id.star_4).setImageResource(R.drawable.ic_action_and_edition_star_default)
                findViewById<ImageView>(R.id.star_5).setImageResource(R.drawable.ic_action_and_edition_star_default)
            }
            3 -> {
                findViewById<ImageView>(R.id.star_1).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                findViewById<ImageView>(R.id.star_2).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                findViewById<ImageView>(R.id.star_3).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                when(starType) {
                    StarType.HALF -> {
                        findViewById<ImageView>(R.id.star_4).setImageResource(R.drawable.ic_action_and_edition_star_half)
                    }
                    StarType.FULL -> {
                        findViewById<ImageView>(R.id.star_4).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                    }
                    else -> {
                        findViewById<ImageView>(R.id.star_4).setImageResource(R.drawable.ic_action_and_edition_star_default)
                    }
                }
                findViewById<ImageView>(R.id.star_5).setImageResource(R.drawable.ic_action_and_edition_star_default)
            }
            4 -> {
                findViewById<ImageView>(R.id.star_1).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                findViewById<ImageView>(R.id.star_2).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                findViewById<ImageView>(R.id.star_3).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                findViewById<ImageView>(R.id.star_4).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                when(starType) {
                    StarType.HALF -> {
                        findViewById<ImageView>(R.id.star_5).setImageResource(R.drawable.ic_action_and_edition_star_half)
                    }
                    StarType.FULL -> {
                        findViewById<ImageView>(R.id.star_5).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                    }
                    else -> {
                        findViewById<ImageView>(R.id.star_5).setImageResource(R.drawable.ic_action_and_edition_star_default)
                    }
                }
            }
            5 -> {
                findViewById<ImageView>(R.id.star_1).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                findViewById<ImageView>(R.id.star_2).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                findViewById<ImageView>(R.id.star_3).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                findViewById<ImageView>(R.id.star_4).setImageResource(R.drawable.ic_action_and_edition_star_filled)
                findViewById<ImageView>(R.id.star_5).setImageResource(R.drawable.ic_action_and_edition_star_filled)
            }
        }
    }

    /**
     * Serves both the XML attribute text and the rounded fraction in updateStars.
     */
    private fun String.stringToDouble() : Double {
        return try {
            this.toDouble()
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    private fun updateStars(starsDouble: Double) {
        val localeFormat = Locale.US
        val rounding = "%.${1}f"
        // Fractional part rounded to one decimal, matched against the rules' ranges
        val starFraction = String.format(localeFormat, rounding, starsDouble - starsDouble.toInt()).stringToDouble()
        // The ranges are tested in the order empty, half, full, so the earlier range wins where
        // they overlap; a fraction in none of them runs no branch and the star images stay as they
        // were.
        when {
            (starFraction >= rules.emptyStarMinMax().first &&
                    starFraction <= rules.emptyStarMinMax().second) -> {
                renderStars(rating, StarType.EMPTY)
            }
            (starFraction >= rules.halfStarMinMax().first &&
                    starFraction <= rules.halfStarMinMax().second) -> {
                // If 2.74 is matched as HALF, renderStars fills stars one and two, makes star
                // three half and leaves stars four and five at the default drawable.
                renderStars(rating, StarType.HALF)
            }
            (starFraction >= rules.fullStarMinMax().first &&
                    starFraction <= rules.fullStarMinMax().second) -> {
                renderStars(rating, StarType.FULL)
            }
        }
    }



    private fun updateStarsTintColor() {
        var tintColorResource = R.color.ds_color_blue_05
        // BLUE maps to the blue color resource, and every other StarTintColor value maps to white.
        when(tintColor) {
            StarTintColor.BLUE -> { tintColorResource = R.color.ds_color_blue_05}
            else -> {tintColorResource = R.color.ds_color_white}
        }
        // All five stars get the same color, which ContextCompat.getColor resolves against this
        // view's context.
        findViewById<ImageView>(R.id.star_1).setColorFilter(ContextCompat.getColor(context, tintColorResource))
        findViewById<ImageView>(R.id.star_2).setColorFilter(ContextCompat.getColor(context, tintColorResource))
        findViewById<ImageView>(R.id.star_3).setColorFilter(ContextCompat.getColor(context, tintColorResource))
        findViewById<ImageView>(R.id.star_4).setColorFilter(ContextCompat.getColor(context, tintColorResource))
        findViewById<ImageView>(R.id.star_5).setColorFilter(ContextCompat.getColor(context, tintColorResource))
    }

    object Builder {
        /**
         * rules may be null, in which case DefaultRatingRules is used.
         */
        fun build(context: Context, rating: Double, rules: RatingsRules?, tintColor: StarTintColor = StarTintColor.BLUE): StarsRatingComponent =
            StarsRatingComponent(context).also {
                it.also {
                    // Each assignment goes through its setter, so the stars are drawn once for
                    // rating and again when rules is set; rules comes after rating so the final
                    // render uses the supplied ranges, and the tint is applied last.
                    it.rating = rating
                    it.rules = rules ?: DefaultRatingRules()
                    it.tintColor = tintColor
                }
            }
    }
}
