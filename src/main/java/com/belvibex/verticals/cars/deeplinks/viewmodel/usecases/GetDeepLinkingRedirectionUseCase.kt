/*
 * Converts a deep link, already resolved into a DeepLinkingDataEntity, into the
 * DeepLinkingRedirection object that performs the navigation. execute passes the entity and URL to
 * getDeepLinkingRedirection. That method maps the entity's type string to a DeepLinkingType and
 * builds the matching redirection, first parsing the entity's JSON data into a type-specific
 * payload class with jsonToObject. A null entity falls back to opening the raw URL as a web
 * redirection. An unrecognised type is reported to analytics and then takes the same fallback.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases

import com.auth.usecase.IsUserDealerUseCase
import com.auth.usecase.IsUserLoggedUseCase
import com.fasterxml.jackson.databind.ObjectMapper
import com.belvibex.messaging.ui.conversation.entrypoint.ConversationEntryPoint
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.utils.util.Log
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingAdIdTitle
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingDataAdIdAlog
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingDataAdListing
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingDataConversationIdAlog
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingDataUrl
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingDataUserAd
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingUrl
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingUrlAlog
import com.belvibex.verticals.cars.deeplinks.viewmodel.entities.DeepLinkingDataEntity
import com.belvibex.verticals.cars.deeplinks.viewmodel.entities.DeepLinkingType
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdActivateRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdAnswerRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdConfirmRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdReactivateRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdRefreshRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdRemoveRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.AdsListingRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.DeactivateAdRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.DeepLinkingRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.MainRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.MultipayRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.MyAccountRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.MyAnswersRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.MyObservedRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.PostAdRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.RegisterRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.UserAdsListingRedirection
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.WebRedirection
import com.belvibex.verticals.cars.mvvm.viewmodel.CarsUseCase
import com.belvibex.verticals.cars.parameters.ParameterProvider
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import com.belvibex.verticals.cars.startup.viewmodel.handler.HomepageEntryPoint
import java.io.IOException
import javax.inject.Inject

/**
 * The constructor dependencies are not used for logic here; they are handed to the redirections
 * that need them. Seven go to AdsListingRedirection, conversationEntryPoint goes to
 * AdAnswerRedirection, homepageEntryPoint goes to MainRedirection, and eventTracker is used for
 * error reporting.
 */
class GetDeepLinkingRedirectionUseCase @Inject constructor(
    private val parametersController: ParametersController,
    private val parametersProvider: ParameterProvider,
    private val categoriesController: CategoriesController,
    private val paramFieldsController: ParamFieldsController,
    private val isUserLoggedUseCase: IsUserLoggedUseCase,
    private val isUserDealerUseCase: IsUserDealerUseCase,
    private val appConfig: AppConfig,
    private val eventTracker: EventTracker,
    private val conversationEntryPoint: ConversationEntryPoint,
    private val homepageEntryPoint: HomepageEntryPoint
) : CarsUseCase {

    companion object {
        /**
         * Log tag for payload parse failures in jsonToObject.
         */
        private const val TAG = "GetDeepLinkingRedirectionUseCase"
    }

    /**
     * Sends a "deeplink_error" analytics event that carries the URL that could not be mapped. It
     * is called only from the fallback branch for a non-null entity whose type is not handled.
     */
    private fun deepLinkTypeNotHandled(url: String) {
        val map = mapOf(
            "deeplink_error_type" to "error_in_view_redirection",
            "deeplink_url" to url
        )
        eventTracker.track("deeplink_error", EventType.EVENT, map)
    }

    /**
     * Chooses the redirection in two steps: it checks whether the entity is null, then branches on
     * the type found from its type string. Each branch that needs a payload parses it with its own
     * target class, so the same data string is read differently depending on the type.
     */
    private fun getDeepLinkingRedirection(
        url: String,
        deepLinkingResponse: DeepLinkingDataEntity?
    ): DeepLinkingRedirection = if (deepLinkingResponse != null) {
        // findType returns a nullable type, so an unknown string reaches the else branch below as
        // null, together with any type not listed.
        val type: DeepLinkingType? = DeepLinkingType.findType(deepLinkingResponse.type)
        when (type) {
            // The AD payload is read as DeepLinkingDataUrl. If parsing fails, AdRedirection still
            // gets built, but with a null payload.
            DeepLinkingType.AD -> AdRedirection(
                jsonToObject(
                    deepLinkingResponse,
                    DeepLinkingDataUrl::class.java
                )
            )
            DeepLinkingType.MAIN -> MainRedirection(homepageEntryPoint)
            // This is the only branch that needs controller and user-state dependencies, probably
            // to rebuild listing filters from the parsed DeepLinkingDataAdListing payload.
            DeepLinkingType.ADS_LISTING -> AdsListingRedirection(
                parametersController,
                parametersProvider,
                categoriesController,
                paramFieldsController,
                isUserLoggedUseCase,
                isUserDealerUseCase,
                appConfig,
                jsonToObject(deepLinkingResponse, DeepLinkingDataAdListing::class.java)
            )
            DeepLinkingType.ADS_USER -> UserAdsListingRedirection(
                jsonToObject(deepLinkingResponse, DeepLinkingDataUserAd::class.java)
            )
            // Branches without a payload, such as this one, MAIN, MY_ANSWERS, MY_OBSERVED,
            // MY_ACCOUNT and EDIT_AD, never parse the data field, so malformed data in them
            // produces no log entry.
            DeepLinkingType.POSTING_AD -> PostAdRedirection()
            // AD_CONFIRM and ADDING_CONFIRM, further down, both build AdConfirmRedirection from
            // the same payload class, so those two types lead to the same result.
            DeepLinkingType.AD_CONFIRM -> AdConfirmRedirection(
                jsonToObject(deepLinkingResponse, DeepLinkingDataAdIdAlog::class.java)
            )
            DeepLinkingType.AD_ACTIVATE -> AdActivateRedirection(
                jsonToObject(deepLinkingResponse, DeepLinkingDataAdIdAlog::class.java)
            )
            DeepLinkingType.AD_REMOVE -> AdRemoveRedirection(
                jsonToObject(deepLinkingResponse, DeepLinkingDataAdIdAlog::class.java)
            )
            DeepLinkingType.AD_REFRESH -> AdRefreshRedirection(
                jsonToObject(deepLinkingResponse, DeepLinkingDataAdIdAlog::class.java)
            )
            // AD_ANSWER reads the payload as a conversation id record instead of an ad id record.
            // It also gets the conversation entry point to open the thread.
            DeepLinkingType.AD_ANSWER -> AdAnswerRedirection(
                jsonToObject(
                    deepLinkingResponse,
                    DeepLinkingDataConversationIdAlog::class.java
                ), conversationEntryPoint
            )
            DeepLinkingType.MY_ANSWERS -> MyAnswersRedirection()
            DeepLinkingType.ADDING_CONFIRM -> AdConfirmRedirection(
                jsonToObject(deepLinkingResponse, DeepLinkingDataAdIdAlog::class.java)
            )
            DeepLinkingType.ACTIVATE_REMOVED_AD -> AdReactivateRedirection(
                jsonToObject(deepLinkingResponse, DeepLinkingDataAdIdAlog::class.java)
            )
            // DEACTIVATE_AD uses DeepLinkingAdIdTitle, a different class from the other ad-action
            // branches, which share DeepLinkingDataAdIdAlog.
            DeepLinkingType.DEACTIVATE_AD -> DeactivateAdRedirection(
                jsonToObject(deepLinkingResponse, DeepLinkingAdIdTitle::class.java)
            )
            DeepLinkingType.MY_OBSERVED -> MyObservedRedirection()
            DeepLinkingType.MULTI_PAY -> MultipayRedirection(
                jsonToObject(
                    deepLinkingResponse,
                    DeepLinkingUrlAlog::class.java
                )
            )
            // EDIT_AD has no redirection of its own and opens the same screen as MY_ACCOUNT.
            DeepLinkingType.MY_ACCOUNT, DeepLinkingType.EDIT_AD -> MyAccountRedirection()
            DeepLinkingType.ACCOUNT_REGISTER -> RegisterRedirection(
                jsonToObject(
                    deepLinkingResponse,
                    DeepLinkingUrl::class.java
                )
            )
            else -> {
                // Tracking runs before the fallback, so every unhandled type of a non-null entity
                // is recorded once per call.
                deepLinkTypeNotHandled(url)
                WebRedirection(url)
            }
        }
    } else {
        // A null entity falls back to the web without any analytics event, unlike an unknown type.
        WebRedirection(url)
    }

    /**
     * Deserialises the entity's data string with Jackson into the given class, creating a new
     * ObjectMapper on each call. Jackson's parse and mapping errors are IOException subtypes, so
     * malformed or mismatched JSON is logged and turned into null. The caller does not fall back
     * to the web in that case; it passes the null payload on to the redirection.
     */
    private fun <T : Any> jsonToObject(
        deepLinkingResponse: DeepLinkingDataEntity,
        classType: Class<T>
    ): T? {
        return try {
            val objectMapper = ObjectMapper()
            objectMapper.readValue(deepLinkingResponse.data, classType)
        } catch (e: IOException) {
            Log.e(TAG, "Unable to parse i2 returned data from DeepLink query", e)
            null
        }
    }

    /**
     * Public entry point. It takes the entity first and the URL second, the opposite of the
     * private method's parameter order, and otherwise just delegates.
     */
    fun execute(
        deepLinkingDataEntity: DeepLinkingDataEntity?,
        deepLinkUrl: String
    ): DeepLinkingRedirection {
        return getDeepLinkingRedirection(
            deepLinkUrl,
            deepLinkingDataEntity
        )
    }
}
