/*
 * Returns a copy of the field whose validationError is whatever the injected TradeInValidator
 * gives, so a null result clears an earlier error.
 */
package com.belvibex.messaging.impl.tradein.usecase

import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInValidator
import com.belvibex.messaging.tradein.usecase.ValidateFieldUseCase
import javax.inject.Inject

class ValidateFieldUseCaseImpl @Inject constructor(
    private val tradeInValidator: TradeInValidator,
) : ValidateFieldUseCase {

    override fun invoke(field: TradeInFieldDefinition): TradeInFieldDefinition =
        field.copy(validationError = tradeInValidator.validate(field))
}
