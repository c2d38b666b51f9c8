package com.belvibex.verticals.cars.socialsharefloatactionsmenu;

/**
 * The ways an ad can be shared from the share buttons.
 */
public enum SocialNetwork {
    FACEBOOK, FACEBOOK_MESSENGER, WHATSAPP, MESSSAGE_SMS, EMAIL
}
