package com.belvibex.verticals.cars.socialsharefloatactionsmenu.ui.listeners;

import com.belvibex.verticals.cars.socialsharefloatactionsmenu.common.interfaces.SocialShareClickActionsInterface;

/**
 * The share-button actions a screen hands to its share buttons.
 */
public interface SocialShareClickActions extends SocialShareClickActionsInterface {
}
