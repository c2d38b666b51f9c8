/*
 * Holds the app configuration that Jackson maps from JSON, ignoring unknown keys at every level:
 * active feature tags, the default country, useful links, fuel definitions, forced-update data,
 * agreement texts and social login switches. The nested classes mirror the matching JSON objects.
 */
package com.belvibex.verticals.base.data.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Config implements Serializable {

    public static final String TAG_DISABLE_AD_INSERTION = "disable_ad_insertion";
    public static final String TAG_AD_PRICE_CALCULATOR = "comperiabox";
    public static final String TAG_NINJA = "ninja";
    public static final String TAG_ONBOARDING = "onboarding";

    /**
     * Stays null, not empty, when its key is missing, as do the other list and object fields
     * except socialLogin.
     */
    @JsonProperty("active_features")
    public ArrayList<String> activeFeatures;
    @JsonProperty("default_country_id")
    public String defaultCountryId;
    @JsonProperty("useful_links")
    public ArrayList<UsefulLink> usefulLinks;
    @JsonProperty("fuels")
    public ArrayList<Fuels> fuels;
    @JsonProperty("force_update")
    public ForceUpdate forceUpdate;
    @JsonProperty("agreement_toc")
    public String tocAgreement;
    @JsonProperty("agreement_newsletter")
    public String newsletterAgreement;
    /**
     * Which social logins the login screen offers; a config without the key offers none.
     */
    @JsonProperty("social_login")
    public SocialLogin socialLogin = new SocialLogin();

    public SocialLogin getSocialLogin() {
        return socialLogin;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SocialLogin implements Serializable {
        /**
         * Both flags are primitives, so a missing key leaves them false and the matching login
         * stays off.
         */
        @JsonProperty("facebook")
        public boolean facebookEnabled;
        @JsonProperty("google")
        public boolean googleEnabled;

        public boolean isFacebookEnabled() {
            return facebookEnabled;
        }

        public boolean isGoogleEnabled() {
            return googleEnabled;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Fuels implements Serializable {
        @JsonProperty("id")
        public String id;
        @JsonProperty("key")
        public String key;
        @JsonProperty("name")
        public String name;
        @JsonProperty("colors")
        public ArrayList<String> colors;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ForceUpdate implements Serializable {
        /**
         * Primitive boolean, so a config without is_force_update reads as false; version and
         * storeUrl stay null.
         */
        @JsonProperty("is_force_update")
        public boolean isForceUpdate;
        @JsonProperty("version")
        public String version;
        @JsonProperty("app_store_url")
        public String storeUrl;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UsefulLink implements Serializable {
        @JsonProperty("name")
        public String name;
        @JsonProperty("url")
        public String url;
        /**
         * Defaults to an empty string, so key is null only if the JSON sends an explicit null.
         */
        @JsonProperty("key")
        public String key = "";
    }
}
