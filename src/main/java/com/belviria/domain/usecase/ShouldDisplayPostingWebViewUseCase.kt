package com.belviria.domain.usecase

import com.common.featureflag.providers.LaquesisProvider
import javax.inject.Inject

/**
 * The posting web-view experiment: true when posting and editing an ad go through the site's
 * posting form in a web view instead of the native screens. Only variant B, in either case, turns
 * it on; no variant gives false.
 */
class ShouldDisplayPostingWebViewUseCase @Inject constructor(private val provider: LaquesisProvider) {

    operator fun invoke(): Boolean = provider.getVariant(EXPERIMENT).equals("B", true)

    private companion object {
        private const val EXPERIMENT = "posting_webview"
    }
}
