/*
 * Checked exception carrying a validation failure message.
 */
package com.belvibex.verticals.base.utils.validators;

public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}
