/*
 * Checks that a ValueValidator built from a field's own rules throws ValidationException on bad
 * text and returns normally otherwise: Email text must be non-blank and shaped like an address,
 * while Description may be empty but filled text must be long enough and hold no web address.
 */
package com.belviria.domain.validators

import com.belviria.domain.Description
import com.belviria.domain.Email
import com.belvibex.verticals.base.utils.validators.ValidationException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValueValidatorTest {

    /**
     * Builds the validator from the rules the field carries, so these tests follow any change to
     * those rules.
     */
    private fun validatorOf(rulesOwner: com.belviria.domain.entities.Field) = ValueValidator(rulesOwner.validationRules)

    @Test(expected = ValidationException::class)
    fun requiredFieldRejectsEmptyText() {
        validatorOf(Email()).validate("  ")
    }

    @Test(expected = ValidationException::class)
    fun emailRuleRejectsMalformedAddress() {
        validatorOf(Email()).validate("jan.kowalski")
    }

    @Test
    fun optionalDescriptionMayStayEmptyButAcceptsLongText() {
        // Empty text passes here, unlike the nine-character "Too short" text below.
        validatorOf(Description()).validate("")
        validatorOf(Description()).validate("A well kept family car, serviced every year, one owner.")
    }

    @Test(expected = ValidationException::class)
    fun descriptionShorterThanMinimumFails() {
        validatorOf(Description()).validate("Too short")
    }

    @Test(expected = ValidationException::class)
    fun descriptionWithWebAddressFails() {
        validatorOf(Description()).validate("See more photos of this car at www.example.com today")
    }
}
