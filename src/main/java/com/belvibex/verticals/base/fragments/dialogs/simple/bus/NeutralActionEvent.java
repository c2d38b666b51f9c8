package com.belvibex.verticals.base.fragments.dialogs.simple.bus;

/**
 * Posted on the EventBus when the neutral button of a bus dialog is pressed.
 */
public class NeutralActionEvent {

    public final int requestCode;

    public NeutralActionEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
