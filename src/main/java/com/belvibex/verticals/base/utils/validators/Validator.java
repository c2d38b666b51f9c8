/*
 * Checks the text of a plain form field such as an e-mail or password field. The checks run in
 * this order: required, minimum length, then e-mail format, and the first failure throws its
 * message. Its own Builder fills the rules, and validate overrides the parent's, so only these
 * fields are read. Because it extends InputTextEditValidator, it can stand wherever that validator
 * is taken.
 */
package com.belvibex.verticals.base.utils.validators;

import android.util.Patterns;

/**
 * A text rule set for plain form fields (account forms): required, a minimum length and, for
 * e-mail fields, the e-mail address format. The first broken rule throws its message.
 */
public class Validator extends InputTextEditValidator {

    private String requiredMessage;
    /**
     * Defaults to 0. Text that is not empty has at least one character, so the length check never
     * fails until minLength sets a value.
     */
    private int minLength;
    private String minLengthMessage;
    private String emailMessage;

    @Override
    public void validate(String value) throws ValidationException {
        String text = value == null ? "" : value.trim();
        if (text.isEmpty()) {
            if (requiredMessage != null) {
                throw new ValidationException(requiredMessage);
            }
            return;
        }
        // For example, with minLength 6, "abc" has length 3 and throws minLengthMessage. The
        // length is counted after trimming.
        if (text.length() < minLength) {
            throw new ValidationException(minLengthMessage);
        }
        // The format is checked only when email was called on the builder; otherwise any text of
        // sufficient length passes.
        if (emailMessage != null && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            throw new ValidationException(emailMessage);
        }
    }

    public static class Builder {

        private final Validator validator = new Validator();

        public Builder required(String message) {
            validator.requiredMessage = message;
            return this;
        }

        public Builder minLength(int length, String message) {
            validator.minLength = length;
            validator.minLengthMessage = message;
            return this;
        }

        public Builder email(String message) {
            validator.emailMessage = message;
            return this;
        }

        public Validator build() {
            return validator;
        }
    }
}
