package com.belvibex.verticals.base.utils.validators;

/**
 * Checks a form input's text against the rules its parameter defines: required, and a numeric
 * minimum and maximum. The first rule broken throws a ValidationException with that rule's
 * message. An empty value breaks only the required rule.
 */
public class InputTextEditValidator {

    private String requiredMessage;
    private Integer min;
    private String minMessage;
    private Integer max;
    private String maxMessage;

    public void validate(String value) throws ValidationException {
        String text = value == null ? "" : value.trim();
        if (text.isEmpty()) {
            if (requiredMessage != null) {
                throw new ValidationException(requiredMessage);
            }
            return;
        }
        if (min != null || max != null) {
            long number;
            try {
                number = Long.parseLong(text);
            } catch (NumberFormatException e) {
                throw new ValidationException(min != null ? minMessage : maxMessage);
            }
            if (min != null && number < min) {
                throw new ValidationException(minMessage);
            }
            if (max != null && number > max) {
                throw new ValidationException(maxMessage);
            }
        }
    }

    public static class Builder {

        private final InputTextEditValidator validator = new InputTextEditValidator();

        public Builder withRequired(String message) {
            validator.requiredMessage = message;
            return this;
        }

        public Builder withMin(int min, String message) {
            validator.min = min;
            validator.minMessage = message;
            return this;
        }

        public Builder withMax(int max, String message) {
            validator.max = max;
            validator.maxMessage = message;
            return this;
        }

        public InputTextEditValidator build() {
            return validator;
        }
    }
}
