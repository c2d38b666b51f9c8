/*
 * Saves the startup configuration from a server response into one shared-preferences file and
 * copies the same values into the in-memory AppConfig. storeStartupConfig is the entry point: it
 * turns the response's active-feature list into four flags, then passes each value to a nested
 * helper that has an apply method (in-memory) and a store method (on disk). Later, each helper's
 * get method reads the stored value back with a default. All keys live in the GlobalPrefs file,
 * which every helper reaches through getStartupOperations. The country id and the logged-in user's
 * numeric id and dealer flag are handled directly in storeStartupConfig.
 */
package com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences;

import android.text.TextUtils;

import com.belvibex.verticals.base.data.config.Config;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.StartupResponse;
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.utils.SharedPreferencesOperations;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Facade to hide access to SharedPrefs abstraction for the Startup Feature semantics
 * and wrappers for storing and retrieving Startup Features' configuration values
 */
public class SharedPreferencesStartupConfigFacade {
    /**
     * Keys inside the GlobalPrefs file. Each helper reads and writes only its own key, and a get
     * with a default falls back to that default while its key has not been written.
     */
    private static final String SHARED_PREFERENCES_TOC_AGREEMENT = "tocAgreement";
    private static final String SHARED_PREFERENCES_NEWSLETTER_AGREEMENT = "newsletterAgreement";
    private static final String SHARED_PREFERENCES_ENABLE_AD_POSTING = "EnableAdPosting";
    private static final String SHARED_PREFERENCES_ENABLE_NINJA = "EnableNinja";
    private static final String SHARED_PREFERENCES_ENABLE_ONBOARDING = "EnableOnboarding";
    private static final String SHARED_PREFERENCES_ENABLE_AD_PRICE_CALCULATOR = "EnableAdPriceCalculator";
    private static final String SHARED_PREFERENCES_USEFUL_LINKS = "useful_links";
    private static final String SHARED_PREFERENCES_FUELS = "fuels";
    /**
     * Name of the single preferences file that holds every key above.
     */
    private static final String SHARED_PREFERENCES_NAME_GLOBAL_APP_SETTINGS = "GlobalPrefs";
    private static final String SHARED_PREFERENCES_COUNTRY_ID = "countryId";

    /**
     * Everything here is static, so the class is never instantiated.
     */
    private SharedPreferencesStartupConfigFacade(){}

    /**
     * Public route to the GlobalPrefs operations, used by the nested helpers. It returns the same
     * thing as the private lookup below.
     */
    public static SharedPreferencesOperations getStartupOperations(RepositoryManager repositoryManager) {
        return getStartupSharedPreferencesOperations(repositoryManager);
    }

    /**
     * Returns an empty string until storeStartupConfig has saved a default country id.
     */
    public static String getCountryId(RepositoryManager repositoryManager) {
        return getStartupSharedPreferencesOperations(repositoryManager).get(SHARED_PREFERENCES_COUNTRY_ID, "");
    }

    /**
     * The operations object is fetched from the repository manager again on every call and is not
     * cached in this class.
     */
    private static SharedPreferencesOperations getStartupSharedPreferencesOperations(RepositoryManager repositoryManager) {
        return repositoryManager.getCarsSharedPreferences().getSharedPreferencesOperations(SHARED_PREFERENCES_NAME_GLOBAL_APP_SETTINGS);
    }

    /**
     * For each value, the in-memory config is updated before the value is persisted, so the
     * running app and the next cold start see the same settings. response.getConfig() and
     * config.getCountry() are dereferenced without checks, so both must be non-null.
     * loggedInUserManager is used only when the response carries a numeric user id.
     */
    public static void storeStartupConfig(RepositoryManager repositoryManager, AppConfig config, StartupResponse response, UserManager loggedInUserManager) {

        // These four starting values are used only when the feature list is null or empty. Ad
        // posting and ninja start enabled, while onboarding and the price calculator start
        // disabled.
        boolean enableAdPosting = true;// Assuming it as true in default
        boolean enableNinja = true;// Assuming it as true in default
        boolean enableOnboarding = false;
        boolean enableAdPriceCalculator = false;

        // A non-empty list replaces all four defaults. Example: ["ninja", "onboarding"] gives
        // adPosting true (no "disable_ad_insertion"), ninja true, onboarding true and calculator
        // false. The list ["onboarding"] turns ninja off, even though its default is on.
        if (response.getConfig().activeFeatures != null && !response.getConfig().activeFeatures.isEmpty()) {
            enableAdPosting = !response.getConfig().activeFeatures.contains("disable_ad_insertion");
            enableNinja = response.getConfig().activeFeatures.contains("ninja");
            enableOnboarding = response.getConfig().activeFeatures.contains("onboarding");
            enableAdPriceCalculator = response.getConfig().activeFeatures.contains("comperiabox");
        }

        // Store and apply latest values

        // Gatekeeper & ninja
        GatekeeperHelper.applyEnableAdPosting(config, enableAdPosting);
        // Persisting the flag lets GatekeeperHelper.getEnableAdPosting return it later. The other
        // three flags follow the same apply-then-store pair.
        GatekeeperHelper.storeEnableAdPosting(repositoryManager, enableAdPosting);
        GatekeeperHelper.applyEnableNinja(config, enableNinja);
        GatekeeperHelper.storeEnableNinja(repositoryManager, enableNinja);
        GatekeeperHelper.applyEnableOnboarding(config, enableOnboarding);
        GatekeeperHelper.storeEnableOnboarding(repositoryManager, enableOnboarding);
        GatekeeperHelper.applyEnableAdPriceCalculator(config, enableAdPriceCalculator);
        GatekeeperHelper.storeEnableAdPriceCalculator(repositoryManager, enableAdPriceCalculator);

        // Useful links
        UsefulLinksHelper.applyUsefulLinks(config, response.getConfig().usefulLinks);
        // The list is written as JSON under useful_links. The same list object is also placed in
        // the in-memory config.
        UsefulLinksHelper.storeUsefulLinks(repositoryManager, response.getConfig().usefulLinks);

        // Fuels
        FuelHelper.applyFuels(config, response.getConfig().fuels);
        // Fuels follow the same JSON scheme as useful links, under the fuels key.
        FuelHelper.storeFuels(repositoryManager, response.getConfig().fuels);

        // User stuff
        TocAgreementHelper.applyTocAgreement(config, response.getConfig().tocAgreement);
        // Agreement texts are stored as plain strings. Their getters return an empty string while
        // nothing is stored.
        TocAgreementHelper.storeTocAgreement(repositoryManager, response.getConfig().tocAgreement);
        NewsletterAgreementHelper.applyNewsletterAgreement(config, response.getConfig().newsletterAgreement);
        NewsletterAgreementHelper.storeNewsletterAgreement(repositoryManager, response.getConfig().newsletterAgreement);

        // Overwrites any earlier country id with the server's default. getCountryId reads it back.
        getStartupSharedPreferencesOperations(repositoryManager).put(SHARED_PREFERENCES_COUNTRY_ID, response.getConfig().defaultCountryId);

        // When the id is empty or null, the current user's id and dealer flag are left as they
        // are.
        if (!TextUtils.isEmpty(response.getNumericUserId())) {
            loggedInUserManager.getLoggedInUserManager().setNumericUserId(response.getNumericUserId());
            loggedInUserManager.getLoggedInUserManager().setIsDealer(response.isDealer());
        }

    }

    /**
     * Flags here go to the current country's gatekeeper config. The defaults used by the getters
     * (ad posting and ninja true, onboarding and price calculator false) match the starting values
     * in storeStartupConfig, so a missing key reads the same as an empty feature list.
     */
    @SuppressWarnings("Duplicates")
    public static class GatekeeperHelper {

        public static void storeEnableAdPosting(RepositoryManager repositoryManager, boolean value) {
            saveEnableAdPosting(repositoryManager, value);
        }

        public static void storeEnableAdPriceCalculator(
                RepositoryManager repositoryManager,
                boolean value
        ) {
            saveEnableAdPriceCalculator(repositoryManager, value);
        }

        public static void storeEnableNinja(RepositoryManager repositoryManager, boolean value) {
            saveEnableNinja(repositoryManager, value);
        }

        public static void storeEnableOnboarding(
                RepositoryManager repositoryManager,
                boolean value
        ) {
            saveEnableOnboarding(repositoryManager, value);
        }

        public static void applyEnableAdPosting(AppConfig appConfig, boolean value) {
            updateEnableAdPostingInMemory(appConfig, value);
        }

        public static void applyEnableAdPriceCalculator(AppConfig appConfig, boolean value) {
            updateEnableAdPriceCalculator(appConfig, value);
        }

        public static void applyEnableNinja(AppConfig appConfig, boolean value) {
            updateEnableNinja(appConfig, value);
        }

        public static boolean getEnableAdPosting(RepositoryManager repositoryManager) {
            // True when the flag was never stored.
            return getStartupOperations(repositoryManager).get(SHARED_PREFERENCES_ENABLE_AD_POSTING, true);
        }

        public static boolean getEnableAdPriceCalculator(RepositoryManager repositoryManager) {
            return getStartupOperations(repositoryManager).get(SHARED_PREFERENCES_ENABLE_AD_PRICE_CALCULATOR, false);
        }

        public static boolean getEnableNinja(RepositoryManager repositoryManager) {
            return getStartupOperations(repositoryManager).get(SHARED_PREFERENCES_ENABLE_NINJA, true);
        }

        public static boolean getEnableOnboarding(RepositoryManager repositoryManager) {
            return getStartupOperations(repositoryManager).get(SHARED_PREFERENCES_ENABLE_ONBOARDING, false);
        }

        public static void applyEnableOnboarding(AppConfig appConfig, boolean value) {
            updateEnableOnboarding(appConfig, value);
        }

        private static void saveEnableAdPosting(RepositoryManager repositoryManager, boolean value) {
            getStartupOperations(repositoryManager).put(SHARED_PREFERENCES_ENABLE_AD_POSTING, value);
        }

        private static void saveEnableAdPriceCalculator(
                RepositoryManager repositoryManager,
                boolean value
        ) {
            getStartupOperations(repositoryManager).put(SHARED_PREFERENCES_ENABLE_AD_PRICE_CALCULATOR, value);
        }

        private static void saveEnableNinja(RepositoryManager repositoryManager, boolean value) {
            getStartupOperations(repositoryManager).put(SHARED_PREFERENCES_ENABLE_NINJA, value);
        }

        private static void saveEnableOnboarding(RepositoryManager repositoryManager, boolean value) {
            getStartupOperations(repositoryManager).put(SHARED_PREFERENCES_ENABLE_ONBOARDING, value);
        }

        private static void updateEnableAdPostingInMemory(AppConfig config, boolean value) {
            // The new flag is set directly on the gatekeeper config of the current country, so any
            // code holding that config object sees it straight away.
            config.getCountry().getGatekeeperConfig().setEnableAdPosting(value);
        }

        private static void updateEnableAdPriceCalculator(AppConfig config, boolean value) {
            config.getCountry().getGatekeeperConfig().setEnableAdPriceCalculator(value);
        }

        private static void updateEnableNinja(AppConfig config, boolean value) {
            config.getCountry().getGatekeeperConfig().setEnableNinja(value);
        }

        private static void updateEnableOnboarding(AppConfig config, boolean value) {
            config.getCountry().getGatekeeperConfig().setEnableOnboarding(value);
        }
    }

    /**
     * Unlike the gatekeeper flags, the agreement text is kept in the country's remote config.
     */
    @SuppressWarnings("Duplicates")
    public static class TocAgreementHelper {

        public static void storeTocAgreement(RepositoryManager repositoryManager, String value) {
            saveTocAgreement(repositoryManager, value);
        }

        public static void applyTocAgreement(AppConfig appConfig, String value) {
            updateTocInMemory(appConfig, value);
        }

        public static String getTocAgreement(RepositoryManager repositoryManager) {
            // Empty string when no agreement has been stored yet.
            return getStartupOperations(repositoryManager).get(SHARED_PREFERENCES_TOC_AGREEMENT, "");
        }

        private static void saveTocAgreement(RepositoryManager repositoryManager, String value) {
            getStartupOperations(repositoryManager).put(SHARED_PREFERENCES_TOC_AGREEMENT, value);
        }

        private static void updateTocInMemory(AppConfig config, String value) {
            config.getCountry().getRemoteConfig().setTocAgreement(value);
        }
    }

    /**
     * Same store, apply and get pattern as TocAgreementHelper, under the newsletterAgreement key.
     */
    @SuppressWarnings("Duplicates")
    public static class NewsletterAgreementHelper {

        public static void storeNewsletterAgreement(
                RepositoryManager repositoryManager,
                String value
        ) {
            saveNewsletterAgreement(repositoryManager, value);
        }

        public static void applyNewsletterAgreement(AppConfig appConfig, String value) {
            updateNewsletterAgreementInMemory(appConfig, value);
        }

        public static String getNewsletterAgreement(RepositoryManager repositoryManager) {
            return getStartupOperations(repositoryManager).get(SHARED_PREFERENCES_NEWSLETTER_AGREEMENT, "");
        }

        private static void saveNewsletterAgreement(
                RepositoryManager repositoryManager,
                String value
        ) {
            getStartupOperations(repositoryManager).put(SHARED_PREFERENCES_NEWSLETTER_AGREEMENT, value);
        }

        private static void updateNewsletterAgreementInMemory(AppConfig config, String value) {
            config.getCountry().getRemoteConfig().setNewsletterAgreement(value);
        }

    }

    /**
     * Keeps the useful-links list as a JSON array string, because the preferences layer here
     * stores only simple values.
     */
    @Instrumented
    @SuppressWarnings("Duplicates")
    public static class UsefulLinksHelper {
        public static void storeUsefulLinks(
                RepositoryManager repositoryManager,
                ArrayList<Config.UsefulLink> value
        ) {
            saveUsefulLinks(repositoryManager, value);
        }

        public static void applyUsefulLinks(AppConfig appConfig, ArrayList<Config.UsefulLink> value) {
            updateUsefulLinksInMemory(appConfig, value);
        }

        public static List<Config.UsefulLink> getUsefulLinks(RepositoryManager repositoryManager) {
            List<Config.UsefulLink> usefulLinks;
            // An empty result covers both a missing key and an empty stored string. In that case a
            // new empty list is returned instead of parsing.
            String usefulLinksJson = getStartupOperations(repositoryManager).get(SHARED_PREFERENCES_USEFUL_LINKS, "");
            if (!TextUtils.isEmpty(usefulLinksJson)) {
                // The TypeToken subclass keeps the element type Config.UsefulLink, so Gson builds
                // UsefulLink objects rather than generic maps. If null was stored, Gson wrote the
                // text "null", which is not empty, so parsing runs and returns null.
                usefulLinks = (List) GsonInstrumentation.fromJson(new Gson(), usefulLinksJson, new TypeToken<List<Config.UsefulLink>>() {
                }.getType());
            } else {
                usefulLinks = new ArrayList<>();
            }
            return usefulLinks;
        }

        private static void saveUsefulLinks(
                RepositoryManager repositoryManager,
                List<Config.UsefulLink> value
        ) {
            // Serialization uses the same list type as getUsefulLinks, so a stored string reads
            // back as the same element type.
            String json = GsonInstrumentation.toJson(new Gson(), value, new TypeToken<List<Config.UsefulLink>>() {
            }.getType());
            getStartupOperations(repositoryManager).put(SHARED_PREFERENCES_USEFUL_LINKS, json);
        }

        private static void updateUsefulLinksInMemory(AppConfig config, List<Config.UsefulLink> value) {
            // Replaces the remote-config list with the given object, not a copy.
            config.getCountry().getRemoteConfig().setUsefulLinks(value);
        }
    }

    /**
     * Mirrors UsefulLinksHelper for the fuels list, stored as JSON under the fuels key.
     */
    @Instrumented
    @SuppressWarnings ("Duplicates")
    public static class FuelHelper {

        public static void storeFuels(RepositoryManager repositoryManager, ArrayList<Config.Fuels> value) {
            saveFuels(repositoryManager, value);
        }

        public static void applyFuels(AppConfig appConfig, ArrayList<Config.Fuels> value) {
            updateFuelsInMemory(appConfig, value);
        }

        public static List<Config.Fuels> getFuels(RepositoryManager repositoryManager) {
            List<Config.Fuels> fuels;
            // Missing and empty values both lead to a new empty list.
            String fuelsJson = getStartupOperations(repositoryManager).get(SHARED_PREFERENCES_FUELS, "");
            if (!TextUtils.isEmpty(fuelsJson)) {
                fuels = (List) GsonInstrumentation.fromJson(new Gson(), fuelsJson, new TypeToken<List<Config.Fuels>>() {
                }.getType());
            } else {
                fuels = new ArrayList<>();
            }
            return fuels;
        }

        private static void saveFuels(RepositoryManager repositoryManager, List<Config.Fuels> value) {
            // The generic type given here must match the one in getFuels, or the stored JSON would
            // not read back as Config.Fuels elements.
            String json = GsonInstrumentation.toJson(new Gson(), value, new TypeToken<List<Config.Fuels>>() {
            }.getType());
            getStartupOperations(repositoryManager).put(SHARED_PREFERENCES_FUELS, json);
        }

        private static void updateFuelsInMemory(AppConfig config, List<Config.Fuels> value) {
            // The remote config keeps a reference to the same list passed to applyFuels.
            config.getCountry().getRemoteConfig().setFuels(value);
        }
    }

}
