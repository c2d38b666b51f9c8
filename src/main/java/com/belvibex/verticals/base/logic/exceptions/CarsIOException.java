package com.belvibex.verticals.base.logic.exceptions;

import java.io.IOException;

/**
 * A failed backend call, with the HTTP status code it ended with (see ErrorHelper).
 */
public class CarsIOException extends IOException {

    private final int errorCode;

    public CarsIOException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
