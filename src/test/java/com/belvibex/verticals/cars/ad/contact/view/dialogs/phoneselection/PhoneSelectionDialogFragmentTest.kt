/*
 * Hosts PhoneSelectionDialogFragment in a test application that injects its view model factory by
 * hand. It then checks that tapping a number returns it through the fragment result API. The test
 * registers the result listener before showing the dialog, lays out the dialog's list so the rows
 * exist, taps the second row, and reads the number back from the result bundle.
 */
package com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.tracking.annotation.EventTrackerInterface
import com.belvibex.tracking.annotation.EventType
import com.belvibex.verticals.cars.R
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class PhoneSelectionTestApplication : Application(), HasAndroidInjector {
    /**
     * Tracker that supplies no mandatory params and discards every event.
     */
    private val tracker = object : EventTrackerInterface {
        override fun getMandatoryParams(name: String, type: EventType): Map<String, String> = emptyMap()
        override fun track(name: String, type: EventType, params: Map<String, String>) = Unit
    }

    /**
     * Every injection target is cast to PhoneSelectionDialogFragment, so this application serves
     * only that fragment. Each initial state given to the factory is wrapped in a view model that
     * uses the tracker above.
     */
    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { target ->
        (target as PhoneSelectionDialogFragment).viewModelFactory = object : PhoneSelectionViewModel.Factory {
            override fun create(initialState: PhoneSelectionState) = PhoneSelectionViewModel(tracker, initialState)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PhoneSelectionTestApplication::class)
class PhoneSelectionDialogFragmentTest {

    @Test
    fun theSellersNumberPickedInTheSheetIsReturnedToDial() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var result: Bundle? = null
        // Registered with the activity as its lifecycle owner before the dialog is shown. setup()
        // has moved the activity past STARTED, so a result set later reaches the listener.
        activity.supportFragmentManager.setFragmentResultListener(
            PhoneSelectionDialogFragment.FRAGMENT_RESULT_KEY, activity
        ) { _, bundle -> result = bundle }

        val dialog = PhoneSelectionDialogFragment.newInstance(
            listOf("600100200", "600300400"), PhoneSelectionTrackingArgs("7", "6100000001", "29", "cars")
        )
        dialog.show(activity.supportFragmentManager, "phones")
        shadowOf(Looper.getMainLooper()).idle()

        val list = dialog.requireView().findViewById<RecyclerView>(R.id.list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // One row per number passed to newInstance.
        assertEquals(2, list.adapter!!.itemCount)
        // Position 1 holds the second number, 600300400.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.phoneBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("600300400", result?.getString(PhoneSelectionDialogFragment.BUNDLE_RESULT_KEY))
    }
}
