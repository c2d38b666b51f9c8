package experiment

/**
 * Exposes a single check for whether experiment variant B is active.
 */
interface FiltersExperiment {
    /** Returns true if the current variant is B */
    fun isVariantB(): Boolean
}
