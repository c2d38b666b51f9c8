package com.belvibex.verticals.base.logic.result;

import com.belvibex.verticals.base.logic.tasks.TaskResponse;

/**
 * The outcome of a load as the loaders and workers of the legacy screens hand it over: a
 * TaskResponse whose error is also named the exception and whose error code is the HTTP status
 * the load ended with.
 */
public class LoadResult<T> extends TaskResponse<T> {

    public Exception getException() {
        return getError();
    }

    public void setException(Exception exception) {
        setError(exception);
    }

    public int getStatusCode() {
        return getErrorCode();
    }

    public void setStatusCode(int statusCode) {
        setErrorCode(statusCode);
    }
}
