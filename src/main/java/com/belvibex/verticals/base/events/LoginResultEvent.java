package com.belvibex.verticals.base.events;

/**
 * Posted on the EventBus when a sign-in started outside the login screen (the Allegro dialog) ends.
 */
public class LoginResultEvent {

    public final boolean success;

    public LoginResultEvent(boolean success) {
        this.success = success;
    }
}
