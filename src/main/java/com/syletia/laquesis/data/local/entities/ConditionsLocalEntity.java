/*
 * Holds one locally stored trigger condition, a property, an operator and a value, which are set
 * only by the constructor and read back through getters.
 */
package com.syletia.laquesis.data.local.entities;

import java.util.List;
import java.util.Map;

/** A trigger condition as stored inside a trigger. */
public class ConditionsLocalEntity {
    private String property;
    private String operator;
    private String value;

    public ConditionsLocalEntity(String property, String operator, String value) {
        this.property = property;
        this.operator = operator;
        this.value = value;
    }

    public String getProperty() {
        return property;
    }

    public String getOperator() {
        return operator;
    }

    public String getValue() {
        return value;
    }
}
