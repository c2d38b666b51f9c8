package com.syletia.laquesis.data.repository;

/** Definitions are requested for the Ninja long session; there is none yet, so the fetch waits. */
public class NinjaEmptySessionLongException extends Exception {
    public NinjaEmptySessionLongException() {
        super("Ninja session long is empty");
    }
}
