package com.belvibex.messaging.experimentation

/**
 * Represents an experiment with its key and variant.
 */
data class Experiment(
    val key: String,
    val variant: String,
) {

    /**
     * Checks if the experiment is turned ON based on the variant name.
     * The experiment is considered ON if the variant is "B" (case insensitive).
     */
    val isOn: Boolean
        get() = variant.equals(ON_VARIANT, ignoreCase = true)

    /**
     * Only a variant of exactly "B" or "b" counts as ON; any other name, including "B1", reads as
     * OFF.
     */
    companion object {

        /**
         * The variant name that represents the "ON" state of an experiment.
         * Changing this value will affect all experiments that use the `isOn` property.
         */
        private const val ON_VARIANT = "B"
    }
}
