package com.belvibex.verticals.cars.socialsharefloatactionsmenu.common.interfaces;

/**
 * What a tap on each share button of a share bundle or menu does.
 */
public interface SocialShareClickActionsInterface {

    void onWhatsAppClick();

    void onFacebookClick();

    void onFacebookMessengerClick();

    void onMessageClick();

    void onEmailClick();
}
