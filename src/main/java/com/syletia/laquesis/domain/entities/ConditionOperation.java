package com.syletia.laquesis.domain.entities;

/** The operator of a trigger condition, read from its text (name or symbol, any case). */
public enum ConditionOperation {
    EQUAL("=", "=="),
    NOT_EQUAL("!=", "<>"),
    NULL,
    NOT_NULL,
    GREATER_THAN(">"),
    LESS_THAN("<");

    private final String[] symbols;

    ConditionOperation(String... symbols) {
        this.symbols = symbols;
    }

    /** Returns null for an unknown operator; such a condition never holds. */
    public static ConditionOperation fromString(String operator) {
        if (operator == null) return null;
        String value = operator.trim();
        for (ConditionOperation operation : values()) {
            if (operation.name().equalsIgnoreCase(value)) return operation;
            for (String symbol : operation.symbols) {
                if (symbol.equals(value)) return operation;
            }
        }
        return null;
    }
}
