package com.belvibex.verticals.cars.startup.experiment;

import com.common.featureflag.providers.LaquesisProvider;

import javax.inject.Inject;

/**
 * The A/B test of the re-engage push for inactive users; variant B turns it on.
 */
public class ReengageUserExperiment {

    private static final String EXPERIMENT = "CARS-REENGAGE-INACTIVE-USERS";

    private final LaquesisProvider provider;

    @Inject
    public ReengageUserExperiment(LaquesisProvider provider) {
        this.provider = provider;
    }

    public boolean isExperimentOn() {
        return "B".equalsIgnoreCase(provider.getVariant(EXPERIMENT));
    }
}
