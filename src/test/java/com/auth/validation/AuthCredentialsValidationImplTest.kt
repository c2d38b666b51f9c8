/*
 * Checks the credential rules of AuthCredentialsValidationImpl. Each text check returns the string
 * resource id of the rule that failed, or null when the input passes, while
 * validatePasswordStrength returns a PasswordMeterValue level. The boolean third argument of
 * validatePassword picks the sign-up rules; when it is false, only an empty password is rejected.
 */
package com.auth.validation

import android.app.Application
import com.auth.views.PasswordMeterValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.otomoto.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthCredentialsValidationImplTest {

    private val validation = AuthCredentialsValidationImpl()

    @Test
    fun signInOnlyNeedsAPassword() {
        assertEquals(R.string.auth_error_password_empty, validation.validatePassword("a@b.example", "", false))
        // With the flag false, a five-character password passes, yet the sign-up call below
        // rejects the same value as too short.
        assertNull(validation.validatePassword("a@b.example", "short", false))
    }

    @Test
    fun signUpPasswordMustBeLongAndNotHoldTheEmail() {
        assertEquals(R.string.auth_error_password_too_short, validation.validatePassword("a@b.example", "short", true))
        // The password holds the email with its letters in another case, so the email check
        // ignores case. At 13 characters it is longer than the 11-character password that passes
        // below, so the length rule does not fire first.
        assertEquals(R.string.auth_error_password_contains_email, validation.validatePassword("a@b.example", "xA@B.example1", true))
        assertNull(validation.validatePassword("a@b.example", "long enough", true))
    }

    @Test
    fun strengthGrowsWithLengthAndKindsOfCharacters() {
        assertEquals(PasswordMeterValue.VERY_WEAK, validation.validatePasswordStrength("abc"))
        assertEquals(PasswordMeterValue.WEAK, validation.validatePasswordStrength("abcdefgh"))
        // Fourteen characters that mix upper case, lower case, digits and a symbol reach the top
        // level, while eight lower-case letters stop at WEAK and three stop at VERY_WEAK.
        assertEquals(PasswordMeterValue.VERY_STRONG, validation.validatePasswordStrength("Abcdefgh12#xyz"))
    }

    @Test
    fun emailAndRepeatChecks() {
        assertEquals(R.string.auth_error_email_invalid, validation.validateEmail("not an email"))
        assertNull(validation.validateEmail("a@b.example"))
        assertEquals(R.string.auth_error_passwords_differ, validation.validateRepeatPassword("one", "two"))
    }
}
