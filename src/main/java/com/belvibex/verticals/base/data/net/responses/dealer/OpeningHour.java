package com.belvibex.verticals.base.data.net.responses.dealer;

/**
 * The opening hours of a dealer on one day.
 */
public interface OpeningHour {

    int getId();

    String getDayName();

    String getOpenAt();

    String getCloseAt();

    Boolean isOpen();
}
