/*
 * Checked exception that carries only a message and no cause.
 */
package com.belvibex.verticals.base.fragments.post.ad.errors;

public class GetFormDataException extends Exception {
    public GetFormDataException(String messasge) {
        super(messasge);
    }
}
