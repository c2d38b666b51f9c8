/*
 * Receives either a result of type T or the Exception ending the call.
 */
package com.syletia.laquesis.common;

public interface Callback<T> {
    void onSuccess(T response);

    void onError(Exception e);
}
