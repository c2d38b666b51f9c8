/*
 * Checks that MakeOfferViewModel, built through its Factory with a no-op tracker, the real
 * feedback use case and fixed boundaries for a 50000 PLN advert, rates each typed offer against
 * those boundaries.
 */
package com.belvibex.messaging.ui.conversation.offer

import android.os.Looper
import com.belvibex.messaging.ad.AdvertUIData
import com.belvibex.messaging.category.Category
import com.belvibex.messaging.impl.offerfeedback.usecase.OfferToFeedbackUseCaseImpl
import com.belvibex.messaging.offerfeedback.OfferFeedback
import com.belvibex.messaging.offerfeedback.OfferFeedbackBoundaries
import com.belvibex.messaging.offerfeedback.usecase.GetOfferFeedbackBoundariesUseCase
import com.belvibex.messaging.participant.ParticipantUIData
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.tracking.implementation.EventTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MakeOfferViewModelTest {

    /**
     * Boundaries 30000, 40000 and 45000; below, 42000, between the second and third, is rated
     * GOOD, and 1000, under all three, is rated BELOW_MINIMUM.
     */
    private val boundaries = OfferFeedbackBoundaries(
        BigDecimal(50000),
        "PLN",
        OfferFeedbackBoundaries.Boundaries(BigDecimal(30000), BigDecimal(40000), BigDecimal(45000)),
    )
    private val viewModel = MakeOfferViewModel.Factory(
        MakeOfferTracker(object : EventTracker() {}),
        OfferToFeedbackUseCaseImpl(),
        object : GetOfferFeedbackBoundariesUseCase {
            // The boundaries arrive as an immediate success for any ad id.
            override suspend fun invoke(adId: String) = AsyncValue.Success(boundaries)
        },
    ).create(
        MakeOfferBottomSheetArgs(
            AdvertUIData("ad1", "Car", category = Category("29", "Cars")),
            ParticipantUIData("u1", "1", "dealer@example.com", "Dealer"),
            emptyMap(),
        ),
    )

    @Test
    fun anOfferIsRatedAgainstTheAdvertsBoundaries() {
        // The loaded boundaries reach state through the main looper, so it is idled before any
        // offer is typed.
        viewModel.onUserIntent(MakeOfferIntent.LoadOfferFeedbackBoundaries("ad1"))
        shadowOf(Looper.getMainLooper()).idle()
        // No idling follows each typed offer: currentState already holds the new rating when the
        // assertion reads it.
        viewModel.onUserIntent(MakeOfferIntent.OfferTextChanged(BigDecimal(42000)))
        assertEquals(OfferFeedback.GOOD, viewModel.currentState.offerFeedback)
        viewModel.onUserIntent(MakeOfferIntent.OfferTextChanged(BigDecimal(1000)))
        assertEquals(OfferFeedback.BELOW_MINIMUM, viewModel.currentState.offerFeedback)
    }
}
