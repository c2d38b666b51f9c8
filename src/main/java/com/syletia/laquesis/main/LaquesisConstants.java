/*
 * Holds the intent action that opens the developer panel and the keys of the library's broadcasts;
 * the private constructor blocks instantiation.
 */
package com.syletia.laquesis.main;

public final class LaquesisConstants {
    public static final String DEV_PANEL_ACTION = "com.syletia.laquesis.DEV_PANEL";
    public static final String BROAD_CAST_MESSAGE = "laquesis_broadcast_message";
    public static final String BROAD_CAST_UNREGISTER = "laquesis_broadcast_unregister";
    public static final String BROAD_CAST_FLAG_UPDATE = "laquesis_broadcast_flag_update";

    private LaquesisConstants() {
    }
}
