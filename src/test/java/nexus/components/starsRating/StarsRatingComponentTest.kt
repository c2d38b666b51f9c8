package nexus.components.starsRating

import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.norravia.cars.ds.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StarsRatingComponentTest {

    private fun star(view: StarsRatingComponent, id: Int) =
        shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun halfARatingDrawsAHalfStarAfterTheWholeOnes() {
        val view = StarsRatingComponent.Builder.build(ApplicationProvider.getApplicationContext(), 3.5, null)
        assertEquals(R.drawable.ic_action_and_edition_star_filled, star(view, R.id.star_3))
        assertEquals(R.drawable.ic_action_and_edition_star_half, star(view, R.id.star_4))
        assertEquals(R.drawable.ic_action_and_edition_star_default, star(view, R.id.star_5))
    }

    @Test
    fun aHighFractionRoundsUpToAFullStar() {
        val view = StarsRatingComponent.Builder.build(ApplicationProvider.getApplicationContext(), 1.8, DefaultRatingRules())
        assertEquals(R.drawable.ic_action_and_edition_star_filled, star(view, R.id.star_2))
        assertEquals(R.drawable.ic_action_and_edition_star_default, star(view, R.id.star_3))
    }
}
