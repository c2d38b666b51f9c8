package com.belvibex.verticals.base.fragments.dialogs.simple.bus;

/**
 * Posted on the EventBus when the negative button of a bus dialog is pressed.
 */
public class NegativeActionEvent {

    public final int requestCode;

    public NegativeActionEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
