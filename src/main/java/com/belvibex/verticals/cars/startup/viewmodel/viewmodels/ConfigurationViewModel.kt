/*
 * Builds one Country at construction from fixed market settings plus values read from
 * SharedPreferencesStartupConfigFacade, and reads the Config from the cached startup response.
 * Both reads run once, in the property initializers. Later changes in storage are seen only
 * through updateRemoteConfiguration, which refreshes config and countryId. The other remote and
 * gatekeeper values keep what they had at construction. Country itself is never replaced, so
 * everything holding it sees the countryId update.
 */
package com.belvibex.verticals.cars.startup.viewmodel.viewmodels

import android.content.Context
import com.belvibex.verticals.base.data.config.Config
import com.belvibex.verticals.cars.startup.model.repository.StartupRepositoryManager
import com.belvibex.verticals.cars.startup.model.repository.datasources.file.StartupFileFacade
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesStartupConfigFacade
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.ApplicationConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.Country
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.GatekeeperConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.PostAdConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.RemoteConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.TrackersConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.trackers.NewRelicConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.configuration.trackers.NinjaConfig
import java.util.Locale
import javax.inject.Inject

/**
 * Builds the market's Country from its fixed settings and the startup values stored by the last
 * start, and keeps the startup Config of the cached startup response.
 */
class ConfigurationViewModel @Inject constructor(
    context: Context,
    private val repositoryManager: StartupRepositoryManager
) {

    /**
     * Every gatekeeper flag is read from storage except enableTutorial, which keeps
     * GatekeeperConfig's default of false. NinjaConfig gets the application context rather than
     * the injected context, so it does not hold on to an activity.
     */
    val country: Country = Country(
        locale = Locale("pl", "PL"),
        deeplinkScheme = "autoportal",
        startupMinimumVersion = STARTUP_MINIMUM_VERSION,
        defaultListType = DEFAULT_LIST_TYPE,
        trackersConfig = TrackersConfig(
            newRelicConfig = NewRelicConfig(token = ""),
            ninjaConfig = NinjaConfig(context.applicationContext, "pl")
        ),
        postAdConfig = PostAdConfig(market = "otomoto", grossNetPriceOption = true, negotiablePriceOption = true),
        applicationConfig = ApplicationConfig(locationToolVersion = 6.0),
        remoteConfig = RemoteConfig(
            countryId = SharedPreferencesStartupConfigFacade.getCountryId(repositoryManager),
            usefulLinks = SharedPreferencesStartupConfigFacade.UsefulLinksHelper.getUsefulLinks(repositoryManager),
            fuels = SharedPreferencesStartupConfigFacade.FuelHelper.getFuels(repositoryManager),
            tocAgreement = SharedPreferencesStartupConfigFacade.TocAgreementHelper.getTocAgreement(repositoryManager),
            newsletterAgreement = SharedPreferencesStartupConfigFacade.NewsletterAgreementHelper.getNewsletterAgreement(repositoryManager)
        ),
        gatekeeperConfig = GatekeeperConfig(
            enableAdPosting = SharedPreferencesStartupConfigFacade.GatekeeperHelper.getEnableAdPosting(repositoryManager),
            enableNinja = SharedPreferencesStartupConfigFacade.GatekeeperHelper.getEnableNinja(repositoryManager),
            enableOnboarding = SharedPreferencesStartupConfigFacade.GatekeeperHelper.getEnableOnboarding(repositoryManager),
            enableAdPriceCalculator = SharedPreferencesStartupConfigFacade.GatekeeperHelper.getEnableAdPriceCalculator(repositoryManager)
        )
    )

    /**
     * The Config of the cached startup response; null until a startup response has been cached.
     */
    var config: Config? = StartupFileFacade.getStartupFromCache(repositoryManager)?.config
        /**
         * Private setter: only updateRemoteConfiguration changes config after construction.
         */
        private set

    /**
     * Re-reads the Config after a new startup response has been cached.
     */
    fun updateRemoteConfiguration() {
        // Yields null when no startup response is cached, replacing any earlier Config.
        config = StartupFileFacade.getStartupFromCache(repositoryManager)?.config
        // Only countryId is refreshed here. Useful links, fuels, agreements and gatekeeper flags
        // stay as read at construction and change only with a new ConfigurationViewModel.
        country.remoteConfig.countryId = SharedPreferencesStartupConfigFacade.getCountryId(repositoryManager)
    }

    /**
     * Fixed market settings copied into Country.startupMinimumVersion and Country.defaultListType
     * at construction.
     */
    private companion object {
        const val STARTUP_MINIMUM_VERSION = 1
        const val DEFAULT_LIST_TYPE = 3
    }
}
