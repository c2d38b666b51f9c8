package com.belvibex.verticals.base.eventbus;

/**
 * Posted on the EventBus when the ad on screen must be loaded again (for example after it was edited).
 */
public class RefreshAdScreenEvent {
}
