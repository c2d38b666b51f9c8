/*
 * Decides whether the VIN field is required and passes Vin.create a rule list that matches; only
 * the cars category can make the VIN required.
 */
package com.belviria.domain.factories

import com.belviria.domain.Vin
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.PostCategory
import com.belviria.domain.entities.ValidationRule
import com.belviria.domain.utils.IsDealer
import com.belviria.domain.validators.ValueValidator.Validators
import javax.inject.Inject

/**
 * Builds the VIN field: 17 characters when given; a dealer's car, or a new car, must have one.
 */
class VinFactory @Inject constructor(private val isDealer: IsDealer) {

    fun create(catId: Int): Field = build(catId == PostCategory.Ids.CARS.value && isDealer.run())

    /**
     * For cars, a new car makes the VIN required even when the user is not a dealer; other
     * categories never require it.
     */
    fun create(catId: Int, year: Int, isNew: Boolean): Field =
        build(catId == PostCategory.Ids.CARS.value && (isDealer.run() || isNew))

    private fun build(isRequired: Boolean): Field {
        val lengthRules = listOf(
            ValidationRule(Validators.MIN_LENGHT, VIN_LENGTH),
            ValidationRule(Validators.MAX_LENGHT, VIN_LENGTH)
        )
        // Equal min and max lengths make 17 the only length a non-empty VIN can have; without
        // REQUIRED, an empty VIN passes both length rules.
        return Vin.create(
            isRequired,
            if (isRequired) listOf(ValidationRule(Validators.REQUIRED)) + lengthRules else lengthRules
        )
    }

    private companion object {
        const val VIN_LENGTH = 17
    }
}
