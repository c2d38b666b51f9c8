package com.belvibex.verticals.base.fragments.dialogs.simple.bus;

/**
 * Posted on the EventBus when the positive button of a bus dialog is pressed.
 */
public class PositiveActionEvent {

    public final int requestCode;

    public PositiveActionEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
