package com.belviria.presentation.viewmodel.decorator

/**
 * The form fields filled from a vehicle's unique characteristics, each with the key the
 * characteristics answer carries it under.
 */
class PostingUniqueCharacteristicsDecorator(val keys: Map<String, String>)
