package com.belvibex.verticals.base.fragments.myaccount.dialogs;

/**
 * Told how the operation behind a progress-and-retry dialog ended.
 */
public interface ProgressRetryDialogListener<T, E> {

    void onEndSuccessfully(T result);

    void onEndWithError(E error);
}
