/*
 * Evaluates a single condition between an expected string and a value, using the
 * ConditionOperation given at construction.
 */
package com.syletia.laquesis.domain.entities;

public class OperationComparison {

    private final ConditionOperation conditionOperation;

    public OperationComparison(ConditionOperation conditionOperation) {
        this.conditionOperation = conditionOperation;
    }

    private boolean areEqualsIgnoringCase(String expected, String value) {
        return (expected == null && value == null) ||
                (expected != null && value != null && expected.trim().equalsIgnoreCase(value.trim()));
    }

    private Long toLongOrNull(String value) {
        // Only plain digit strings parse, so "-5", "1.5" or " 7" give null and make the numeric
        // comparisons false.
        return value != null && value.matches("\\d+") ? Long.parseLong(value) : null;
    }

    /**
     * A null operation, or one not handled below, gives false. EQUAL and NOT_EQUAL trim and ignore
     * case, and two nulls count as equal; NULL and NOT_NULL look only at expected and treat blank
     * as null. GREATER_THAN and LESS_THAN put expected on the left: with GREATER_THAN,
     * compare("10", "3") is true.
     */
    public boolean compare(String expected, String value) {
        if (conditionOperation == null) {
            return false;
        }

        switch (conditionOperation) {
            case EQUAL:
                return areEqualsIgnoringCase(expected, value);
            case NOT_EQUAL:
                return !areEqualsIgnoringCase(expected, value);
            case NULL:
                return expected == null || expected.trim().equals("");
            case NOT_NULL:
                return expected != null && !expected.trim().equals("");
            case GREATER_THAN: {
                Long expectedNum = toLongOrNull(expected);
                Long valueNum = toLongOrNull(value);
                return expectedNum != null && valueNum != null && expectedNum > valueNum;
            }
            case LESS_THAN: {
                Long expectedNum = toLongOrNull(expected);
                Long valueNum = toLongOrNull(value);
                return expectedNum != null && valueNum != null && expectedNum < valueNum;
            }
            default:
                return false;
        }

    }
}
