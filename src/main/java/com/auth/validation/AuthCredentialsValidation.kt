package com.auth.validation

import com.auth.views.PasswordMeterValue

/**
 * Checks of the sign-in and sign-up form fields. Each check returns the string resource of the
 * error to show, or null when the value is valid.
 */
interface AuthCredentialsValidation {
    fun validateEmail(email: String): Int?

    fun validatePassword(email: String, password: String, isSignUp: Boolean): Int?

    fun validatePasswordStrength(password: String): PasswordMeterValue

    fun validateRepeatPassword(password: String, repeatPassword: String): Int?
}
