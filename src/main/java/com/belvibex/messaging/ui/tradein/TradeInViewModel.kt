/*
 * The state's field list is the form's only store: every handler reads the current fields from it
 * and writes a whole new list back. Plain edits and validations replace one field at once. VIN,
 * plate, select and cleared-plate changes run through the update use case on a coroutine and are
 * merged with any edits made meanwhile. Results leave only as effects: clearing focus, or closing
 * with vehicle data or with null.
 */
package com.belvibex.messaging.ui.tradein

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belvibex.messaging.tradein.TradeInFieldDefinition
import com.belvibex.messaging.tradein.TradeInFields
import com.belvibex.messaging.tradein.TradeInVehicleInformation
import com.belvibex.messaging.tradein.usecase.GetTradeInFieldDefinitionsUseCase
import com.belvibex.messaging.tradein.usecase.UpdateTradeInFieldsUseCase
import com.belvibex.messaging.tradein.usecase.ValidateFieldUseCase
import com.belvibex.messaging.utils.udf.AsyncValue
import com.belvibex.messaging.utils.udf.FailureType
import com.belvibex.messaging.utils.udf.StateViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

/**
 * The trade-in form: loads the market's fields, keeps what the buyer typed, fills the form from a
 * VIN or plate when that field is left, validates a field when it is left and every field on
 * submit; a valid form closes the sheet with the vehicle data.
 */
class TradeInViewModel @AssistedInject constructor(
    private val getTradeInFieldDefinitionsUseCase: GetTradeInFieldDefinitionsUseCase,
    private val updateTradeInFieldsUseCase: UpdateTradeInFieldsUseCase,
    private val validateFieldUseCase: ValidateFieldUseCase,
    @Assisted private val args: TradeInBottomSheetArgs,
) : StateViewModel<TradeInStateView, TradeInIntent, TradeInEffect, TradeInState>() {

    @AssistedFactory
    interface Factory {
        fun create(args: TradeInBottomSheetArgs): TradeInViewModel
    }

    companion object {
        /**
         * The factory ignores the requested class and always builds this view model with the given
         * args.
         */
        fun provideFactory(factory: Factory, args: TradeInBottomSheetArgs) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(args) as T
        }
    }

    override fun initialState() = TradeInState()

    /**
     * The list is empty unless the form has loaded, so field intents that arrive earlier find
     * nothing to act on.
     */
    private val fields: List<TradeInFieldDefinition>
        get() = (currentState.fieldItems as? AsyncValue.Success)?.data.orEmpty()
            .filterIsInstance<TradeInFieldItem.FieldDefinition>().map { it.fieldDefinition }

    override fun onUserIntent(intent: TradeInIntent) {
        when (intent) {
            TradeInIntent.LoadForm -> loadForm()
            // Closing without submitting passes null, so no vehicle data goes out.
            TradeInIntent.Close -> sendEffect(TradeInEffect.Close(null))
            TradeInIntent.Submit -> submit()
            is TradeInIntent.FieldValueChanged -> fieldChanged(intent.fieldDefinition)
            is TradeInIntent.FieldFocusChanged -> if (!intent.hasFocus) fieldLeft(intent.fieldDefinition)
            is TradeInIntent.FieldDone -> {
                sendEffect(TradeInEffect.ClearFocus)
                fieldLeft(intent.fieldDefinition)
            }
            is TradeInIntent.FieldCleared -> (intent.fieldDefinition.type as? TradeInFieldDefinition.Type.Plate)?.let {
                update(intent.fieldDefinition.copy(type = it.copy(text = ""), validationError = null))
            }
        }
    }

    private fun loadForm() {
        setState { copy(fieldItems = AsyncValue.Loading) }
        viewModelScope.launch {
            // Any exception from the use case becomes a generic failure state.
            val items: AsyncValue<List<TradeInFieldItem>> = try {
                AsyncValue.Success(getTradeInFieldDefinitionsUseCase().map { TradeInFieldItem.FieldDefinition(it) })
            } catch (e: Exception) {
                AsyncValue.Failure(FailureType.GenericFailure)
            }
            setState { copy(fieldItems = items) }
        }
    }

    /**
     * A chosen option reloads the options under it at once; typed text is only kept until the
     * field is left.
     */
    private fun fieldChanged(field: TradeInFieldDefinition) {
        if (field.type is TradeInFieldDefinition.Type.Select) {
            update(validateFieldUseCase(field))
        } else {
            setFields(fields.map { if (it.field == field.field) field.copy(validationError = null) else it })
        }
    }

    private fun fieldLeft(field: TradeInFieldDefinition) {
        // Works from the stored definition, not the one in the intent, and returns early for a
        // field the form does not hold.
        val current = fields.firstOrNull { it.field == field.field } ?: return
        // VIN and plate go through the update use case, which returns the whole field list. Any
        // other field is only validated in place.
        if (field.field == TradeInFields.VIN || field.field == TradeInFields.PLATE_NUMBER) {
            update(validateFieldUseCase(current))
        } else {
            setFields(fields.map { if (it.field == field.field) validateFieldUseCase(it) else it })
        }
    }

    private fun update(changed: TradeInFieldDefinition) {
        // Taken before the call, so the merge can tell which fields changed while the call ran.
        val before = fields
        viewModelScope.launch {
            val after = updateTradeInFieldsUseCase(before, changed)
            val now = fields
            // A field whose stored value changed since the snapshot keeps that value; every other
            // field takes the result. If the buyer types a model while a VIN lookup runs, the
            // model keeps the typed text. Fields absent from the result are dropped.
            setFields(after.map { new ->
                val current = now.firstOrNull { it.field == new.field }
                if (current != null && current != before.firstOrNull { it.field == new.field }) current else new
            })
        }
    }

    private fun setFields(fields: List<TradeInFieldDefinition>) {
        setState { copy(fieldItems = AsyncValue.Success(fields.map { TradeInFieldItem.FieldDefinition(it) })) }
    }

    private fun submit() {
        // Every field is validated at once, so all errors show together. A form with no fields
        // never closes.
        val validated = fields.map { validateFieldUseCase(it) }
        if (validated.isEmpty() || validated.any { !it.isValid }) {
            setFields(validated)
            return
        }
        sendEffect(TradeInEffect.ClearFocus)
        sendEffect(TradeInEffect.Close(toVehicleInformation(validated)))
    }

    private fun toVehicleInformation(fields: List<TradeInFieldDefinition>): TradeInVehicleInformation {
        // Empty values become null, so a blank field counts as absent. A field listed twice keeps
        // its last value.
        val values = fields.associate { it.field to it.valueString?.takeIf(String::isNotEmpty) }
        // Missing make, model and fuel type become empty strings, and unparsable years become
        // null. Missing or unparsable mileage becomes 0; for example, "120 000" is not an Int and
        // gives 0.
        return TradeInVehicleInformation(
            plate = values[TradeInFields.PLATE_NUMBER],
            vin = values[TradeInFields.VIN],
            make = values[TradeInFields.BRAND].orEmpty(),
            model = values[TradeInFields.MODEL].orEmpty(),
            year = values[TradeInFields.YEAR_OF_PRODUCTION]?.toIntOrNull(),
            registrationYear = values[TradeInFields.YEAR_OF_REGISTRATION]?.toIntOrNull(),
            registrationMonth = values[TradeInFields.MONTH_OF_REGISTRATION],
            fuelType = values[TradeInFields.FUEL_TYPE].orEmpty(),
            mileage = values[TradeInFields.KILOMETERS]?.toIntOrNull() ?: 0,
            expectedValue = values[TradeInFields.TRADE_IN_VALUE]?.toBigDecimalOrNull()?.let {
                // The value takes the ad's currency, or the default when the ad has no price. "12
                // 500", with a space, does not parse and leaves no expected value.
                TradeInVehicleInformation.ExpectedValue(it, args.ad.price?.currencyCode ?: DEFAULT_CURRENCY)
            },
        )
    }
}

/**
 * Polish złoty code, used only when the ad has no price.
 */
private const val DEFAULT_CURRENCY = "PLN"
