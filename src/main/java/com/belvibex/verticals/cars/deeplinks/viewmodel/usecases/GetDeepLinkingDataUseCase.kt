/*
 * Resolves a deep link URL into a DeepLinkingRedirection. It first rewrites the country's custom
 * scheme to https. It then asks DeepLinkingModel for the link's data, passing the device token and
 * HTTP config. Each response is mapped in order: an analytics event is logged when the response
 * carries an error, the response's type and data are packed into an entity, and
 * GetDeepLinkingRedirectionUseCase picks the redirection.
 */
package com.belvibex.verticals.cars.deeplinks.viewmodel.usecases

import android.content.Context
import android.text.TextUtils
import com.belvibex.tracking.annotation.EventType
import com.belvibex.tracking.implementation.EventTracker
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.cars.deeplinks.model.models.DeepLinkingModel
import com.belvibex.verticals.cars.deeplinks.model.repository.datasources.retrofit.responses.DeepLinkingResponse
import com.belvibex.verticals.cars.deeplinks.viewmodel.entities.DeepLinkingDataEntity
import com.belvibex.verticals.cars.deeplinks.viewmodel.usecases.redirections.DeepLinkingRedirection
import com.belvibex.verticals.cars.mvvm.viewmodel.CarsUseCase
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig
import io.reactivex.Observable
import javax.inject.Inject

class GetDeepLinkingDataUseCase @Inject constructor(
        private val appConfig: AppConfig,
        private val httpConfig: HttpConfig,
        private val deepLinkingModel: DeepLinkingModel,
        private val getDeepLinkingRedirectionUseCase: GetDeepLinkingRedirectionUseCase,
        private val context: Context,
        private val eventTracker: EventTracker
) : CarsUseCase {

  fun execute(deepLinkUrl: String): Observable<DeepLinkingRedirection> {
    return deepLinkingModel
            .getDeepLinkData(
                    transformCustomSchemeToHttps(deepLinkUrl),
                    UserManager.getDeviceToken(context),
                    httpConfig)
            .map { deepLinkingResponse: DeepLinkingResponse ->
              trackI2ServerError(deepLinkingResponse, deepLinkUrl)
              // The entity is null when the response lacks a type or data. It is still passed on,
              // together with the URL as received rather than its https form.
              val deepLinkingDataEntity = sanitizeResponse(deepLinkingResponse)
              getDeepLinkingRedirectionUseCase.execute(deepLinkingDataEntity, deepLinkUrl)
            }
  }

  /**
   * Only a response carrying a throwable is logged, and the event records the URL as received,
   * before any scheme rewrite.
   */
  private fun trackI2ServerError(deepLinkingResponse: DeepLinkingResponse, url: String) {
    if (deepLinkingResponse.throwable == null) return
    eventTracker.track("deeplink_error", EventType.EVENT, hashMapOf(
      "deeplink_url" to url,
      "deeplink_error_type" to "error_response_from_url_decoding_service",
    ))
  }

  private fun sanitizeResponse(deepLinkingResponse: DeepLinkingResponse): DeepLinkingDataEntity? {
    return safeLet(deepLinkingResponse.type,
            deepLinkingResponse.data,
            { type, data -> DeepLinkingDataEntity(type, data) })
  }

  /**
   * Runs block only when both values are non-null; otherwise it yields null.
   */
  private fun <T1 : Any, T2 : Any, R : Any> safeLet(first: T1?, second: T2?, block: (T1, T2) -> R?): R? {
    return if (first != null && second != null) block(first, second) else null
  }

  // Replaces the country's custom deep link scheme with "https"
  private fun transformCustomSchemeToHttps(deepLinkUrl: String): String {
      return (deepLinkUrl.takeIf { !TextUtils.isEmpty(it) } ?: return deepLinkUrl)
                  .let { url ->
                    appConfig.country.deeplinkScheme
                            .takeIf { !TextUtils.isEmpty(it) }
                            ?.takeIf { url.contains(it) }
                            ?.toRegex()
                            ?.replaceFirst(url, "https")
                  }
                  ?: deepLinkUrl
  }
}
