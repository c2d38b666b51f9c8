/*
 * Read-only accessors for a dealer's profile: name, description, logo map, map coordinates and
 * zoom, contact details, stands, phones, opening hours, badge and feature flags. Extending
 * Serializable makes every implementation serializable by type, and T fixes which OpeningHour
 * subtype getOpeningHours returns.
 */
package com.belvibex.verticals.cars.dealer;

import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;
import com.belvibex.verticals.base.data.net.responses.dealer.OpeningHour;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface DealerData<T extends OpeningHour> extends Serializable {
    String getName();

    List<String> getActiveCategories();

    Map<String, String> getDealerLogo();

    boolean hasDealerLogoInAdPage();

    String getDescription();

    float getMapLat();

    float getMapLon();

    int getMapZoom();

    int getId();

    String getEmail();

    String getAddress();

    List<Dealer.Stand> getStands();

    List<Dealer.Phone> getPhones();

    List<T> getOpeningHours();

    String getWebsiteUrl();

    String getRegistrationDate();

    String getUserType();

    boolean hasMapFeature();

    String getBadgeUrl();
}
