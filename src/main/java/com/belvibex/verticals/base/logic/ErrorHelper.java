package com.belvibex.verticals.base.logic;

import retrofit2.HttpException;

/**
 * Maps a backend failure to the error code the screens use: the HTTP status of an HTTP error,
 * otherwise UNKNOWN_ERROR_CODE (no response, or no cause at all).
 */
public final class ErrorHelper {

    public static final int UNKNOWN_ERROR_CODE = -1;

    private ErrorHelper() {
    }

    public static int getStandardErrorCode(Throwable cause) {
        if (cause instanceof HttpException) {
            return ((HttpException) cause).code();
        }
        return UNKNOWN_ERROR_CODE;
    }
}
