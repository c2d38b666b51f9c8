/*
 * Runs the rules in list order on the trimmed text and stops at the first ValidationException
 * thrown; rule.value holds the bound for MIN, MAX and the two length rules.
 */
package com.belviria.domain.validators

import android.util.Patterns
import com.belviria.domain.entities.ValidationRule
import com.belvibex.verticals.base.utils.validators.ValidationException

/**
 * Checks a field's text against its rules in order; the first rule broken throws a
 * ValidationException with its message. An empty value passes every rule but REQUIRED.
 */
class ValueValidator(private val rules: List<ValidationRule>) {

    enum class Validators {
        REQUIRED, EMAIL, NUMBER, MIN, MAX, MIN_LENGHT, MAX_LENGHT, DISALLOW_EMAIL, DISALLOW_WWW
    }

    @Throws(ValidationException::class)
    fun validate(value: String) {
        // The text is trimmed before it is checked, so a value of spaces only counts as empty and
        // fails only REQUIRED.
        rules.forEach { rule -> check(rule, value.trim()) }
    }

    private fun check(rule: ValidationRule, value: String) {
        if (value.isEmpty()) {
            if (rule.key == Validators.REQUIRED) throw ValidationException("This field is required")
            return
        }
        val param = rule.value
        when (rule.key) {
            // An empty value was already rejected above, so REQUIRED has nothing left to check
            // here.
            Validators.REQUIRED -> Unit
            Validators.EMAIL -> if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                throw ValidationException("Enter a valid e-mail address")
            }
            Validators.NUMBER -> if (value.toLongOrNull() == null) {
                throw ValidationException("Enter a number")
            }
            // Text that is not a number counts as Long.MIN_VALUE, so it fails MIN; e.g. "abc" with
            // MIN 0 throws.
            Validators.MIN -> if (param != null && (value.toLongOrNull() ?: Long.MIN_VALUE) < param) {
                throw ValidationException("The value must be at least $param")
            }
            // In the same way, text that is not a number counts as Long.MAX_VALUE and fails MAX;
            // digits beyond the Long range count as not a number as well.
            Validators.MAX -> if (param != null && (value.toLongOrNull() ?: Long.MAX_VALUE) > param) {
                throw ValidationException("The value must be at most $param")
            }
            // Counts the characters of the trimmed text; e.g. a 16-character VIN fails MIN_LENGHT
            // 17.
            Validators.MIN_LENGHT -> if (param != null && value.length < param) {
                throw ValidationException("Enter at least $param characters")
            }
            Validators.MAX_LENGHT -> if (param != null && value.length > param) {
                throw ValidationException("Enter at most $param characters")
            }
            // Uses find, not matches, so an e-mail address anywhere in the text fails.
            Validators.DISALLOW_EMAIL -> if (Patterns.EMAIL_ADDRESS.matcher(value).find()) {
                throw ValidationException("E-mail addresses are not allowed here")
            }
            Validators.DISALLOW_WWW -> if (Patterns.WEB_URL.matcher(value).find() && value.contains("www", true)) {
                throw ValidationException("Web addresses are not allowed here")
            }
        }
    }
}
