/*
 * RxJava two-argument function that casts both inputs to Boolean and returns
 * ConfigurationModel.logicalAnd of them; a non-Boolean input throws ClassCastException.
 */
package app.startup.adapters;

import com.belvibex.verticals.cars.startup.model.models.ConfigurationModel;

import io.reactivex.functions.BiFunction;

/**
 * Combines two boolean flags through ConfigurationModel.
 */
public final class ConfigurationCombiner implements BiFunction {
    @Override
    public final Object apply(Object xConfig, Object yConfig) {
        return ConfigurationModel.logicalAnd((Boolean) xConfig, (Boolean) yConfig);
    }
}
