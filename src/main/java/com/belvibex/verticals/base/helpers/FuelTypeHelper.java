/*
 * Builds, once per process, a lookup from fuel key to display data taken from the remote config in
 * AppConfig. The first getInstance call decides the contents, and later AppConfig arguments are
 * ignored. Lookups return null when the config had no fuels or when the key is unknown.
 */
package com.belvibex.verticals.base.helpers;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.belvibex.verticals.base.data.config.Config;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import java.util.HashMap;
import java.util.List;

public class FuelTypeHelper {

    private HashMap<String, FuelDefinition> fuelsMap;
    private static FuelTypeHelper instance = null;

    private FuelTypeHelper(AppConfig appConfig) {
        List<Config.Fuels> fuels = appConfig.getCountry().getRemoteConfig().getFuels();

        // With no fuels the map stays null, and getFuelDefinition treats that the same as an empty
        // map.
        if (fuels == null || fuels.isEmpty()) {
            return;
        }

        fuelsMap = new HashMap<>();

        for (Config.Fuels fuel : fuels) {
            FuelDefinition fuelDefinition = new FuelDefinition();
            FuelDefinition.setFuelAcronym(fuelDefinition, fuel.name);
            // Two colors set both values. One color leaves the second at 0, which marks the fuel
            // as not mixed. Any other count leaves both at the int default of 0. Color.parseColor
            // throws IllegalArgumentException on an unparseable string, which aborts construction.
            switch (fuel.colors.size()) {
                case 2:
                    FuelDefinition.setFuelColorFirst(fuelDefinition, Color.parseColor(fuel.colors.get(0)));
                    FuelDefinition.setFuelColorSecond(fuelDefinition, Color.parseColor(fuel.colors.get(1)));
                    break;

                case 1:
                    FuelDefinition.setFuelColorFirst(fuelDefinition, Color.parseColor(fuel.colors.get(0)));
                    FuelDefinition.setFuelColorSecond(fuelDefinition, 0);
                    break;

                default:
                    break;
            }
            // A repeated key replaces the earlier definition.
            fuelsMap.put(fuel.key, fuelDefinition);
        }
    }

    public static FuelTypeHelper getInstance(AppConfig appConfig) {
        if (instance == null) {
            instance = new FuelTypeHelper(appConfig);
        }

        return instance;
    }


    public FuelDefinition getFuelDefinition(String key) {
        if (fuelsMap == null || fuelsMap.isEmpty()) {
            return null;
        }

        return fuelsMap.get(key);
    }

    public static class FuelDefinition {

        private String fuelAcronym;
        @ColorInt
        private int fuelColorFirst;
        @ColorInt
        private int fuelColorSecond;

        public static void setFuelAcronym(FuelDefinition def, String fuelAcronym) {
            def.fuelAcronym = fuelAcronym;
        }

        public static void setFuelColorFirst(FuelDefinition def, @ColorInt int fuelColorFirst) {
            def.fuelColorFirst = fuelColorFirst;
        }

        public static void setFuelColorSecond(FuelDefinition def, @ColorInt int fuelColorSecond) {
            def.fuelColorSecond = fuelColorSecond;
        }

        public String getFuelAcronym() {
            return fuelAcronym;
        }

        @ColorInt
        public int getFuelColorFirst() {
            return fuelColorFirst;
        }

        @ColorInt
        public int getFuelColorSecond() {
            return fuelColorSecond;
        }

        /**
         * Mixed means a second color is set. A second color that parses to 0 (fully transparent
         * black) also reads as not mixed.
         */
        public boolean isFuelMixed() {
            return fuelColorSecond != 0;
        }
    }
}
