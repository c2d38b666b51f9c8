package com.belvibex.verticals.base.events;

/**
 * Posted on the EventBus when no app could open a map or route; the visible screen tells the user.
 */
public class MapAppNotFoundEvent {
}
