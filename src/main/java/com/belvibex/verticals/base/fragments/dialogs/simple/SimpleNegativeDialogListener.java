package com.belvibex.verticals.base.fragments.dialogs.simple;

/**
 * Notified with the code of the dialog whose negative button was pressed.
 */
public interface SimpleNegativeDialogListener {
    void onNegativeButtonClicked(int dialogCode);
}
