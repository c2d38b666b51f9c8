package com.belvibex.verticals.base.logic;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Sorts the cause of a failed call into the kinds the screens have messages for: 1 no internet
 * connection, 2 a response that could not be parsed, 0 anything else.
 */
public final class ErrorClassifier {

    public static final int NO_INTERNET = 1;
    public static final int JSON_PARSING = 2;
    public static final int OTHER = 0;

    private ErrorClassifier() {
    }

    public static int getErrorType(Throwable cause) {
        if (cause instanceof UnknownHostException || cause instanceof ConnectException
                || cause instanceof SocketTimeoutException) {
            return NO_INTERNET;
        }
        if (cause instanceof JsonProcessingException) {
            return JSON_PARSING;
        }
        return OTHER;
    }
}
