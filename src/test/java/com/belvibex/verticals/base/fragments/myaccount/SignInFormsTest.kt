/*
 * Runs the remind-password, manage-via-email, password-changed and email-changed screens through
 * the running app. Each test fills fields, presses submit or opens a link, then waits for the
 * resulting screen or error. open builds and sets up any FragmentActivity with an optional intent,
 * and type fills a CarsInputTextEdit by id. shown returns the fragment in R.id.container_about,
 * which tells the form apart from SuccessFragment. Sent mail is checked through
 * RunningApp.backend.mails, a collection of address and mail-kind pairs that a test can also seed.
 */
package com.belvibex.verticals.base.fragments.myaccount

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.idleUntil
import com.belvibex.verticals.base.activities.EmailChangedActivity
import com.belvibex.verticals.base.activities.ManageViaEmailActivity
import com.belvibex.verticals.base.activities.PasswordChangedActivity
import com.belvibex.verticals.base.activities.RemindPasswordActivity
import com.belvibex.verticals.base.fragments.SuccessFragment
import com.belvibex.verticals.base.widgets.inputs.CarsInputTextEdit
import com.belvibex.verticals.cars.application.CarsApplication
import com.belvibex.verticals.cars.application.RunningApp
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pl.otomoto.R

/**
 * The legacy sign-in forms against the backend stand-in: remind password, manage ads via
 * e-mail and the password-changed landing the remind e-mail's link opens, injected by
 * the app's own graph (LegacyActivitiesModule).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SignInFormsTest {

    /**
     * JUnit builds a new instance for each test, so every test gets app from its own start call.
     */
    private val app = RunningApp.start() as CarsApplication

    /**
     * The default intent only names the class. The link tests pass one carrying a url extra.
     */
    private fun <T : FragmentActivity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Text goes in through CarsInputTextEdit.setValue rather than key events.
     */
    private fun FragmentActivity.type(id: Int, value: String) = findViewById<CarsInputTextEdit>(id).setValue(value)

    private fun FragmentActivity.shown() = supportFragmentManager.findFragmentById(R.id.container_about)

    @Test
    fun remindPasswordSendsTheEmailAndShowsTheSuccessScreen() {
        val activity = open(RemindPasswordActivity::class.java)
        activity.type(R.id.edtEmail, "jan.kowalski@example.com")
        activity.type(R.id.edtPassword, "secret1")
        activity.type(R.id.edtPasswordRetype, "secret1")

        // The remind and manage screens both submit through btnRestorePassword.
        activity.findViewById<View>(R.id.btnRestorePassword).performClick()
        // The request and the switch to SuccessFragment happen after the click, hence the wait.
        idleUntil { activity.shown() is SuccessFragment }

        assertTrue(activity.shown() is SuccessFragment)
        // The expected record pairs the entered address with the kind remind_password.
        assertTrue(RunningApp.backend.mails.contains("jan.kowalski@example.com" to "remind_password"))
    }

    @Test
    fun differingPasswordsStayOnTheFormWithTheBackendsErrorUnderTheRetypedOne() {
        val activity = open(RemindPasswordActivity::class.java)
        activity.type(R.id.edtEmail, "jan.kowalski@example.com")
        activity.type(R.id.edtPassword, "secret1")
        activity.type(R.id.edtPasswordRetype, "secret2")

        val retyped = activity.findViewById<CarsInputTextEdit>(R.id.edtPasswordRetype)
        activity.findViewById<View>(R.id.btnRestorePassword).performClick()
        // The wait ends when the retyped field enters its error state, and its message is compared
        // below.
        idleUntil { retyped.isError }

        // The form stays shown with its button enabled, so it can be sent again after the error.
        assertEquals("The passwords differ", retyped.error)
        assertTrue(activity.shown() is RemindPasswordFragment)
        assertTrue(activity.findViewById<View>(R.id.btnRestorePassword).isEnabled)
    }

    @Test
    fun manageViaEmailSendsTheLinkToASellerWithAdsAndShowsTheSuccessScreen() {
        val activity = open(ManageViaEmailActivity::class.java)
        activity.type(R.id.edtEmail, "piotr.nowak@example.com")

        activity.findViewById<View>(R.id.btnRestorePassword).performClick()
        idleUntil { activity.shown() is SuccessFragment }

        assertTrue(activity.shown() is SuccessFragment)
        // The title tells the manage-via-email success screen apart from the remind one.
        assertEquals(activity.getString(R.string.manage_via_email_success_title),
            activity.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(RunningApp.backend.mails.contains("piotr.nowak@example.com" to "manage_ads"))
    }

    @Test
    fun theRemindEmailsLinkOpensThePasswordChangedScreenWithItsSuccessPanel() {
        // The remind mail is seeded first, so the link names an address that has been mailed. The
        // email-changed test seeds nothing and gets the error.
        RunningApp.backend.mails.add("jan.kowalski@example.com" to "remind_password")
        // The link is built on the configured domain with the address as a query parameter, and is
        // passed as the url extra.
        val link = System.getProperty(HttpConfig.DOMAIN_PROPERTY) + "account/password/confirm?email=jan.kowalski@example.com"

        val activity = open(PasswordChangedActivity::class.java,
            Intent(app, PasswordChangedActivity::class.java).putExtra("url", link))
        val success = activity.findViewById<View>(R.id.fragment_changed_success)
        // The success panel appears only after the link has been handled, so the test waits for
        // it.
        idleUntil { success.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, success.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fragment_changed_error).visibility)
    }

    @Test
    fun anEmailChangeLinkTheSiteRefusesShowsTheEmailChangeError() {
        // Nothing is seeded for this address, and EmailChangedActivity reports the failure with
        // the change_email_error text.
        val link = System.getProperty(HttpConfig.DOMAIN_PROPERTY) + "account/password/confirm?email=nobody@example.com"

        val activity = open(EmailChangedActivity::class.java, Intent(app, EmailChangedActivity::class.java).putExtra("url", link))
        val error = activity.findViewById<View>(R.id.fragment_changed_error)
        idleUntil { error.visibility == View.VISIBLE }

        assertEquals(app.getString(R.string.change_email_error), activity.findViewById<TextView>(R.id.fragment_changed_error_text).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fragment_changed_success).visibility)
    }
}
