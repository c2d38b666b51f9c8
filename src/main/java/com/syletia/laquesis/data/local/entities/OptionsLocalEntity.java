/*
 * Holds one locally stored answer option: its id, its int order and its value text, all fixed by
 * the constructor and read through getters.
 */
package com.syletia.laquesis.data.local.entities;

import java.util.List;
import java.util.Map;

/** An answer option as stored inside a question. */
public class OptionsLocalEntity {
    private String id;
    private int order;
    private String value;

    public OptionsLocalEntity(String id, int order, String value) {
        this.id = id;
        this.order = order;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getValue() {
        return value;
    }
}
