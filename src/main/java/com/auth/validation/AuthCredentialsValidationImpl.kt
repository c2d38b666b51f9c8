package com.auth.validation

import android.util.Patterns
import com.auth.views.PasswordMeterValue
import javax.inject.Inject
import pl.otomoto.R

class AuthCredentialsValidationImpl @Inject constructor() : AuthCredentialsValidation {

    override fun validateEmail(email: String): Int? = when {
        email.isBlank() -> R.string.auth_error_email_empty
        !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> R.string.auth_error_email_invalid
        else -> null
    }

    /**
     * Sign-in only needs a password; a new password must also be long enough and must not hold the
     * e-mail address.
     */
    override fun validatePassword(email: String, password: String, isSignUp: Boolean): Int? = when {
        password.isEmpty() -> R.string.auth_error_password_empty
        !isSignUp -> null
        password.length < MIN_PASSWORD_LENGTH -> R.string.auth_error_password_too_short
        email.isNotBlank() && password.contains(email.trim(), ignoreCase = true) ->
            R.string.auth_error_password_contains_email
        else -> null
    }

    /**
     * One point for reaching the minimum length, one for a long password, one for each kind of
     * character beyond the first (lower case, upper case, digits, others).
     */
    override fun validatePasswordStrength(password: String): PasswordMeterValue {
        if (password.length < MIN_PASSWORD_LENGTH) return PasswordMeterValue.VERY_WEAK
        val kinds = listOf(
            password.any { it.isLowerCase() },
            password.any { it.isUpperCase() },
            password.any { it.isDigit() },
            password.any { !it.isLetterOrDigit() }
        ).count { it }
        val score = 1 + (if (password.length >= LONG_PASSWORD_LENGTH) 1 else 0) + (kinds - 1).coerceAtLeast(0)
        val values = PasswordMeterValue.values()
        return values[score.coerceAtMost(values.size - 1)]
    }

    override fun validateRepeatPassword(password: String, repeatPassword: String): Int? =
        if (password == repeatPassword) null else R.string.auth_error_passwords_differ

    private companion object {
        const val MIN_PASSWORD_LENGTH = 8
        const val LONG_PASSWORD_LENGTH = 12
    }
}
