package com.syletia.laquesis.main;

/**
 * The two refresh cycles of the test definitions: while the app is in the foreground and while it
 * is in the background. value travels in the alarm intent.
 */
public enum AlarmType {
    FOREGROUND(0, "Foreground"),
    BACKGROUND(1, "Background");

    public final int value;
    public final String description;

    AlarmType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /** An unknown value is read as BACKGROUND, the receiver's default. */
    public static AlarmType from(int value) {
        for (AlarmType type : values()) {
            if (type.value == value) return type;
        }
        return BACKGROUND;
    }
}
