/*
 * Callback for a simple dialog's neutral button, identified by dialog code.
 */
package com.belvibex.verticals.base.fragments.dialogs.simple;

public interface SimpleNeutralDialogListener {
    void onNeutralButtonClicked(int dialogCode);
}
