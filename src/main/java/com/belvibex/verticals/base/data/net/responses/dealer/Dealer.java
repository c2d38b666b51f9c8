/*
 * Holds a dealer profile read from JSON by Jackson, with its stands, phones and opening hours, and
 * exposes both the dealer and each stand through the same DealerData interface. Unknown JSON keys
 * are ignored, and the list and map fields start empty, so a missing key yields an empty
 * collection rather than null. A Stand answers id, name, address, email, zoom, hours, phones and
 * coordinates from its own fields. It takes categories, logo, description, badge, website, user
 * type, registration date and the two flags from its parent Dealer, so setDealer must be called on
 * a stand before those getters are used.
 */
package com.belvibex.verticals.base.data.net.responses.dealer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.belvibex.verticals.cars.dealer.DealerData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Getters return the stored objects themselves, so a caller that changes a returned list or map
 * changes this dealer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dealer implements Serializable, DealerData<Dealer.OpeningHourV2> {

    @JsonProperty("activeCategories")
    private List<String> activeCategories = new ArrayList<>();
    @JsonProperty("address")
    private String address;
    /**
     * The JSON key reliabilityBadgeUrl lands here; getBadgeUrl returns it and stands forward to
     * it.
     */
    @JsonProperty("reliabilityBadgeUrl")
    private String badgeUrl;
    @JsonProperty("dealerLogo")
    private Map<String, String> dealerLogo = new HashMap<>();
    @JsonProperty("description")
    private String description;
    @JsonProperty("dealerContactEmail")
    private String email;
    @JsonProperty("dealerLogoInAdPage")
    private boolean hasDealerLogoInAdPage;
    @JsonProperty("hasDealerPackageMapFeature")
    private boolean hasMapFeature;
    /**
     * Coordinates arrive as JSON numbers here, unlike Stand, which keeps them as strings and
     * parses them on every call.
     */
    @JsonProperty("mapLat")
    private float mapLat;
    @JsonProperty("mapLon")
    private float mapLon;
    @JsonProperty("mapZoom")
    private int mapZoom;
    @JsonProperty("name")
    private String name;
    @JsonProperty("openingHours")
    private List<OpeningHourV2> openingHours = new ArrayList<>();
    @JsonProperty("phones")
    private List<Phone> phones = new ArrayList<>();
    @JsonProperty("userRegistrationDate")
    private String registrationDate;
    /**
     * Stands read here have no link back to this dealer until setDealer is called on each of them.
     */
    @JsonProperty("stands")
    private List<Stand> stands = new ArrayList<>();
    @JsonProperty("userType")
    private String userType;
    @JsonProperty("url")
    private String websiteUrl;
    /**
     * numericUserId is what getId returns; a missing key leaves it 0.
     */
    @JsonProperty("numericUserId")
    private int userId;

    /**
     * Reads the private websiteUrl of the given dealer; Stand.getWebsiteUrl goes through it, and a
     * null dealer throws NullPointerException.
     */
    public static String extractWebsiteUrl(Dealer dealer) {
        return dealer.websiteUrl;
    }

    @Override
    public List<String> getActiveCategories() {
        return activeCategories;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getBadgeUrl() {
        return badgeUrl;
    }

    @Override
    public Map<String, String> getDealerLogo() {
        return dealerLogo;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public int getId() {
        return userId;
    }

    @Override
    public float getMapLat() {
        return mapLat;
    }

    @Override
    public float getMapLon() {
        return mapLon;
    }

    @Override
    public int getMapZoom() {
        return mapZoom;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<OpeningHourV2> getOpeningHours() {
        return openingHours;
    }

    @Override
    public List<Phone> getPhones() {
        return phones;
    }

    @Override
    public String getRegistrationDate() {
        return registrationDate;
    }

    @Override
    public List<Stand> getStands() {
        return stands;
    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public String getWebsiteUrl() {
        return websiteUrl;
    }

    @Override
    public boolean hasDealerLogoInAdPage() {
        return hasDealerLogoInAdPage;
    }

    @Override
    public boolean hasMapFeature() {
        return hasMapFeature;
    }

    public enum LOGO {small, medium, big}

    /**
     * One day's opening hours in the camelCase JSON form; isOpen starts FALSE so it reads false
     * when the key is absent, and getDayName returns the translated name, not dayNameEn or
     * dayNamePt.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class OpeningHourV2 implements OpeningHour, Serializable {
        @JsonProperty("dayNameEn")
        String dayNameEn;
        @JsonProperty("id")
        public int id;
        @JsonProperty("dayNameTranslated")
        String dayName;
        @JsonProperty("dayNamePt")
        String dayNamePt;
        @JsonProperty("weekDay")
        int weekDay;
        @JsonProperty("isOpen")
        public Boolean isOpen = Boolean.FALSE;
        @JsonProperty("openAt")
        String openAt;
        @JsonProperty("closeAt")
        String closeAt;

        @Override
        public String getCloseAt() {
            return closeAt;
        }

        @Override
        public String getDayName() {
            return dayName;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getOpenAt() {
            return openAt;
        }

        @Override
        public Boolean isOpen() {
            return isOpen;
        }
    }

    /**
     * Number and prefix come from separate phone and prefix keys and are kept as strings; either
     * is null when its key is absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Phone implements Serializable {
        @JsonProperty("phone")
        private String number;
        @JsonProperty("prefix")
        private String prefix;

        public Phone() {}

        public String getPhone() {
            return number;
        }

        public String getPrefix() {
            return prefix;
        }
    }

    /**
     * A dealer's stand seen as its own DealerData: stand-specific values come from JSON, and the
     * remaining getters forward to the parent dealer.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Stand implements Serializable, DealerData<OpeningHourV2> {
        @JsonProperty("address")
        private String address;
        @JsonProperty("cityId")
        private int cityId;
        @JsonProperty("countryId")
        private int countryId;
        private Dealer dealer;
        @JsonProperty("districtId")
        private int districtId;
        @JsonProperty("email")
        private String email;
        @JsonProperty("id")
        private int id;
        /**
         * Kept as strings; getMapLat and getMapLon parse them on each call.
         */
        @JsonProperty("mapLat")
        private String mapLat;
        @JsonProperty("mapLon")
        private String mapLon;
        @JsonProperty("mapZoom")
        private int mapZoom;
        @JsonProperty("name")
        private String name;
        @JsonProperty("openingHours")
        private List<OpeningHourV2> openingHours = new ArrayList<>();
        @JsonProperty("phones")
        private List<Phone> phones = new ArrayList<>();
        @JsonProperty("postcode")
        private String postcode;

        public Stand() {}

        @Override
        public List<String> getActiveCategories() {
            return dealer.getActiveCategories();
        }

        /**
         * Always returns an empty list.
         * @return an empty List
         */
        @Override
        public List<Stand> getStands() {
            // A new list is created on every call, so adding to it changes nothing in the stand.
            return new ArrayList<>();
        }

        @Override
        public String getUserType() {
            return dealer.getUserType();
        }

        @Override
        public String getRegistrationDate() {
            return dealer.getRegistrationDate();
        }

        @Override
        public boolean hasMapFeature() {
            return dealer.hasMapFeature();
        }

        @Override
        public float getMapLon() {
            // Float.parseFloat throws NullPointerException when mapLon was absent and
            // NumberFormatException when it is not a number, for example "38.72" gives 38.72f
            // while "abc" throws.
            return Float.parseFloat(mapLon);
        }

        @Override
        public float getMapLat() {
            // Same parsing and failure cases as getMapLon, applied to mapLat.
            return Float.parseFloat(mapLat);
        }

        @Override
        public boolean hasDealerLogoInAdPage() {
            return dealer.hasDealerLogoInAdPage();
        }

        @Override
        public Map<String, String> getDealerLogo() {
            return dealer.getDealerLogo();
        }

        @Override
        public String getDescription() {
            return dealer.getDescription();
        }

        @Override
        public String getBadgeUrl() {
            return dealer.getBadgeUrl();
        }

        @Override
        public String getWebsiteUrl() {
            // Goes through the static helper rather than dealer.getWebsiteUrl(); both return the
            // same stored value.
            return Dealer.extractWebsiteUrl(dealer);
        }

        /**
         * Sets only id and name; the lists start empty and dealer stays null until setDealer.
         */
        public Stand(int id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String getAddress() {
            return address;
        }

        public int getCityId() {
            return cityId;
        }

        public int getCountryId() {
            return countryId;
        }

        public int getDistrictId() {
            return districtId;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public int getMapZoom() {
            return mapZoom;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public List<OpeningHourV2> getOpeningHours() {
            return openingHours;
        }

        @Override
        public List<Phone> getPhones() {
            return phones;
        }

        public String getPostCode() {
            return postcode;
        }

        /**
         * Must run before any forwarding getter is called on this stand.
         */
        public void setDealer(Dealer dealer) {
            this.dealer = dealer;
        }

    }
}
