/*
 * Holds a fixed table from field keys to Polish display labels, shared through one eagerly created
 * instance.
 */
package com.belvibex.verticals.base.config;

import java.util.HashMap;
import java.util.Map;

public class Translator {
    private final static Map<String, String> TRANSLATIONS;

    static {
        // Filled once in the static block, before OUR_INSTANCE is created.
        TRANSLATIONS = new HashMap<>();
        TRANSLATIONS.put("category", "kategoria");
        TRANSLATIONS.put("brand", "marka");
        TRANSLATIONS.put("model", "model");
        TRANSLATIONS.put("year", "rok produkcji");
        TRANSLATIONS.put("mileage", "przebieg");
        TRANSLATIONS.put("engine_capacity", "pojemność skokowa");
    }

    private final static Translator OUR_INSTANCE = new Translator();

    public String getTranslationForKey(String key) {
        // Unknown keys, including null, give an empty string rather than null.
        return TRANSLATIONS.containsKey(key) ? TRANSLATIONS.get(key) : "";
    }

    public static Translator getInstance() {
        return OUR_INSTANCE;
    }
}
