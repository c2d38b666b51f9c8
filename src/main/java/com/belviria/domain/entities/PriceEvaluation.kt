/*
 * Presets a Field as an optional, untitled price evaluation, keyed by Fields.PRICE_EVALUATION
 * unless another id is given.
 */
package com.belviria.domain.entities

import com.belviria.domain.Fields
import com.belviria.domain.Value

class PriceEvaluation(
    id: String = Fields.PRICE_EVALUATION,
    value: Value<*>? = null
) :
    Field(
        id = id,
        title = "",
        type = "price_evaluation",
        isRequired = false,
        value = value
    )
