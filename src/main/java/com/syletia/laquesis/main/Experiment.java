package com.syletia.laquesis.main;

/** Code run for an experiment; it asks the given Variation which variant is active. */
public interface Experiment {
    void variation(Variation variation);
}
