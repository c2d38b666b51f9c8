package com.syletia.laquesis.surveys.utits;

/** The view types of the survey list; value is the RecyclerView view type. */
public enum ViewHolderType {
    STATIC_TEXT(0),
    RADIO(1),
    RATING(2),
    CHECKBOX(3),
    SINGLELINE_INPUT(4),
    MULTILINE_INPUT(5);

    private final int value;

    ViewHolderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Null for a value no type has. */
    public static ViewHolderType fromInt(int value) {
        for (ViewHolderType type : values()) {
            if (type.value == value) return type;
        }
        return null;
    }
}
