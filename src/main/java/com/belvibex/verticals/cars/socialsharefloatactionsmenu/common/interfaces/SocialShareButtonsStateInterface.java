package com.belvibex.verticals.cars.socialsharefloatactionsmenu.common.interfaces;

/**
 * Which share buttons a share bundle or menu shows; an inactive one is hidden.
 */
public interface SocialShareButtonsStateInterface {

    boolean isMessageActive();

    boolean isWhatsAppActive();

    boolean isFacebookActive();

    boolean isFacebookMessengerActive();

    boolean isEmailActive();
}
