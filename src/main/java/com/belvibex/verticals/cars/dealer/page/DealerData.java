/*
 * Read-only view of a dealer's profile: name, contact data, logo, categories, opening hours and
 * map settings. It extends Serializable, so implementations can be written with Java
 * serialization. The type parameter lets implementations return their own OpeningHour subtype from
 * getOpeningHours.
 */
package com.belvibex.verticals.cars.dealer.page;

import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;
import com.belvibex.verticals.base.data.net.responses.dealer.OpeningHour;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface DealerData<T extends OpeningHour> extends Serializable {
    List<String> getActiveCategories();

    String getAddress();

    String getBadgeUrl();

    Map<String, String> getDealerLogo();

    String getDescription();

    String getEmail();

    int getId();

    List<T> getOpeningHours();

    List<Dealer.Phone> getPhones();

    String getRegistrationDate();

    String getUserType();

    String getWebsiteUrl();

    float getMapLat();

    float getMapLon();

    boolean hasMapFeature();

    int getMapZoom();

    String getName();
}
