package com.belvibex.verticals.base.logic.tasks;

/**
 * The outcome of a background task (loader, job or worker): the data it produced, or the error it
 * ended with and the error code the server gave.
 */
public class TaskResponse<T> {
    private T data;
    private Exception error;
    private int errorCode;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Exception getError() {
        return error;
    }

    public void setError(Exception error) {
        this.error = error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
