/*
 * Checks which drawable each of StarsRatingComponent's stars gets for a rating, and that the three
 * star kinds differ in drawn pixels. The builder takes a context, a rating and rules, which may be
 * null. star() reads the resource id Robolectric recorded for an ImageView's drawable.
 */
package nexus.components.starsRating

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.norravia.cars.ds.R
import backend.savePng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StarsRatingComponentTest {

    /**
     * createdFromResId is the id the drawable was loaded from, which names the star kind without
     * comparing images.
     */
    private fun star(view: StarsRatingComponent, id: Int) =
        shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    /** Full, half and empty stars, tinted alike, still look apart. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun halfARatingDrawsAHalfStarAfterTheWholeOnes() {
        // For 3.5, stars 1 to 3 are full, star 4 is half and star 5 is empty.
        val view = StarsRatingComponent.Builder.build(ApplicationProvider.getApplicationContext(), 3.5, null)
        assertEquals(R.drawable.ic_action_and_edition_star_filled, star(view, R.id.star_3))
        assertEquals(R.drawable.ic_action_and_edition_star_half, star(view, R.id.star_4))
        assertEquals(R.drawable.ic_action_and_edition_star_default, star(view, R.id.star_5))

        // Measuring with 0 specs (unspecified) and laying out at the measured size gives each star
        // a real width and height to draw into.
        view.measure(0, 0); view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        savePng(view, "stars")
        // The drawn (opaque) pixels of each star: a full star has more than a half one, which has more than an empty one.
        val (full, half, empty) = listOf(R.id.star_3, R.id.star_4, R.id.star_5).map { id ->
            val star = view.findViewById<ImageView>(id)
            // Each star draws into its own bitmap. The count keeps pixels whose alpha is above 128
            // (ushr 24 isolates the alpha byte), mapping index it to x = it % width and y = it /
            // width.
            val bitmap = Bitmap.createBitmap(star.width, star.height, Bitmap.Config.ARGB_8888).also { star.draw(Canvas(it)) }
            (0 until bitmap.width * bitmap.height).count { bitmap.getPixel(it % bitmap.width, it / bitmap.width) ushr 24 > 128 }
        }
        assertTrue("$full $half $empty", full > half && half > empty)
    }

    @Test
    fun aHighFractionRoundsUpToAFullStar() {
        // With DefaultRatingRules, 1.8 rounds up to two full stars, so star 2 is filled and star 3
        // is empty with no half star.
        val view = StarsRatingComponent.Builder.build(ApplicationProvider.getApplicationContext(), 1.8, DefaultRatingRules())
        assertEquals(R.drawable.ic_action_and_edition_star_filled, star(view, R.id.star_2))
        assertEquals(R.drawable.ic_action_and_edition_star_default, star(view, R.id.star_3))
    }
}
