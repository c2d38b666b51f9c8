package com.belvibex.verticals.base.fragments.dialogs.simple;

/**
 * Notified with the code of the dialog whose positive button was pressed.
 */
public interface SimplePositiveDialogListener {
    void onPositiveButtonClicked(int dialogCode);
}
