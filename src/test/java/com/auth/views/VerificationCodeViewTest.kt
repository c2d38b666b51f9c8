/*
 * Exercises two auth views under Robolectric. VerificationCodeView reports each code set on it to
 * its listener, paired with a VALID or INVALID state. MarketingConsentsDialogFragment is shown on
 * an activity that is then recreated; the helper returns the fragment found under the given tag
 * before and after recreation.
 */
package com.auth.views

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import backend.dialogBeforeAndAfterRecreation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.otomoto.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VerificationCodeViewTest {

    @Test
    fun onlyASixCharacterCodeIsValid() {
        // The ContextThemeWrapper gives the view the Theme_Cars attributes on top of the
        // application context.
        val view = VerificationCodeView(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Cars))
        val reported = mutableListOf<Pair<VerificationCodeView.State, String>>()
        view.listener = { state, code -> reported.add(state to code) }

        view.setCode("12345")
        view.setCode("123456")

        // Each setCode call reports exactly once and in call order: five characters are INVALID
        // and six are VALID.
        assertEquals(
            listOf(VerificationCodeView.State.INVALID to "12345", VerificationCodeView.State.VALID to "123456"),
            reported
        )
    }

    @Test
    fun aConsentsDialogShownWhenTheActivityIsRecreatedClosesInsteadOfCrashing() {
        val (shown, afterRecreation) = dialogBeforeAndAfterRecreation(R.style.Theme_Cars, "marketing_consent_dialog") { activity ->
            MarketingConsentsDialogFragment.show(activity.supportFragmentManager, {}, true)
        }

        assertTrue(shown is MarketingConsentsDialogFragment)
        // Null after recreation means the fragment manager did not restore the dialog under its
        // tag.
        assertNull(afterRecreation)
    }
}
