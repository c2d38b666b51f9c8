package com.belvibex.verticals.cars.socialsharefloatactionsmenu.ui.listeners;

import com.belvibex.verticals.cars.socialsharefloatactionsmenu.common.interfaces.SocialShareButtonsStateInterface;

/**
 * The share-button state a screen hands to its share buttons.
 */
public interface SocialShareActiveChecker extends SocialShareButtonsStateInterface {
}
