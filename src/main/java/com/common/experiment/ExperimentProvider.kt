package com.common.experiment

/** Answers the variant of an A/B experiment for this user; null when the user is in none. */
interface ExperimentProvider {
    fun getVariant(experimentName: String): String?
}
